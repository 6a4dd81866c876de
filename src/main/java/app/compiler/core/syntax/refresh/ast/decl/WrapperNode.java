/*
 * Wraps one inner node; accept dispatches to visitWrapper, which in RegistryNamer returns the
 * inner node's result in its place.
 */
package app.compiler.core.syntax.refresh.ast.decl;

import app.compiler.core.syntax.refresh.ast.Node;

public class WrapperNode extends Node {
    public final Node inner;

    public WrapperNode(Node inner) {
        this.inner = inner;
    }

    @Override
    public Node accept(Visitor visitor) {
        return visitor.visitWrapper(this);
    }
}
