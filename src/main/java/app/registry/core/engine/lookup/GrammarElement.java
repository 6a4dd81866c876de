/*
 * A generic interface with no methods; most Lookup methods take one first.
 */
package app.registry.core.engine.lookup;

public interface GrammarElement<T> {
}
