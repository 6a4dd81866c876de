/*
 * A node wrapping one body node; accept dispatches to visitClass, which RegistryNamer answers by
 * visiting the body.
 */
package app.compiler.core.syntax.refresh.ast;

import app.compiler.core.syntax.refresh.ast.decl.Visitor;

public class ClassNode extends Node {
    public final Node body;

    public ClassNode(Node body) {
        this.body = body;
    }

    @Override
    public Node accept(Visitor visitor) {
        return visitor.visitClass(this);
    }
}
