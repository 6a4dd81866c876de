/*
 * A node with no fields; accept dispatches to visitGroup.
 */
package app.compiler.core.syntax.refresh.ast;

import app.compiler.core.syntax.refresh.ast.decl.Visitor;

public class GroupNode extends Node {
    @Override
    public Node accept(Visitor visitor) {
        return visitor.visitGroup(this);
    }
}
