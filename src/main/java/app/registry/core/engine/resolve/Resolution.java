/*
 * An interface with no methods; Lookup.locate returns one.
 */
package app.registry.core.engine.resolve;

public interface Resolution {
}
