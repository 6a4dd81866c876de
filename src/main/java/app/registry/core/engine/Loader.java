/*
 * A generic interface with no methods; Lookup.load returns one.
 */
package app.registry.core.engine;

public interface Loader<T> {
}
