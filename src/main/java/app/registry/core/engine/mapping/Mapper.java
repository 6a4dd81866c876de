/*
 * A generic interface with two type parameters and no methods; Lookup.transform returns one.
 */
package app.registry.core.engine.mapping;

public interface Mapper<A, B> {
}
