/*
 * A generic interface with no methods; Lookup.open returns one.
 */
package app.registry.core.engine;

public interface Span<T> {
}
