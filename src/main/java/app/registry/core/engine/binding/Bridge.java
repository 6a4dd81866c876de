/*
 * An interface with no methods; Lookup.scan returns one.
 */
package app.registry.core.engine.binding;

public interface Bridge {
}
