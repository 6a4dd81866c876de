/*
 * Pairs an operand with a location; accept dispatches to visitSelect, where RegistryNamer may
 * return a new SelectNode with the same location.
 */
package app.compiler.core.syntax.refresh.ast;

import app.compiler.core.syntax.refresh.ast.decl.Visitor;

public class SelectNode extends Node {
    public final Operand operand;
    public final Object location;

    public SelectNode(Operand operand, Object location) {
        this.operand = operand;
        this.location = location;
    }

    @Override
    public Node accept(Visitor visitor) {
        return visitor.visitSelect(this);
    }
}
