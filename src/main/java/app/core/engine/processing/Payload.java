/*
 * A processing interface with no methods for implementers to supply.
 */
package app.core.engine.processing;

public interface Payload {
}
