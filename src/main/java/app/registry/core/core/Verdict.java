/*
 * An interface with no methods; Lookup.check returns one.
 */
package app.registry.core.core;

public interface Verdict {
}
