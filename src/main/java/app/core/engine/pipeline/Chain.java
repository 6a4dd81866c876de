/*
 * A pipeline interface with no methods for implementers to supply.
 */
package app.core.engine.pipeline;

public interface Chain {
}
