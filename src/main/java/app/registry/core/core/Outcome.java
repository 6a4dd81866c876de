/*
 * A generic interface with no methods; Lookup.decide returns one.
 */
package app.registry.core.core;

public interface Outcome<T> {
}
