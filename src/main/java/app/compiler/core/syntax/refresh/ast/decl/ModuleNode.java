/*
 * A node with no fields; accept dispatches to visitModule and returns its replacement.
 */
package app.compiler.core.syntax.refresh.ast.decl;

import app.compiler.core.syntax.refresh.ast.Node;

public class ModuleNode extends Node {
    @Override
    public Node accept(Visitor visitor) {
        return visitor.visitModule(this);
    }
}
