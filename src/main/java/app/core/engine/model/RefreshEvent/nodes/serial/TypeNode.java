/*
 * An interface with no methods that extends Serializable for its implementers.
 */
package app.core.engine.model.RefreshEvent.nodes.serial;

public interface TypeNode extends java.io.Serializable {
}
