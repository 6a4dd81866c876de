/*
 * An interface with no methods, so implementing it requires nothing.
 */
package app.Handle.DefaultVisitor.engine.syntax.Handle;

public interface Selector {
}
