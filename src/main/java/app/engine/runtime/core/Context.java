/*
 * A runtime core interface with no methods for implementers to supply.
 */
package app.engine.runtime.core;

public interface Context {
}
