/*
 * A node whose accept dispatches to visitGrammarSelector, which RegistryNamer answers by throwing
 * Error.
 */
package app.compiler.core.syntax.refresh.ast.decl;

import app.compiler.core.syntax.refresh.ast.Node;

public class GrammarSelector extends Node {
    @Override
    public Node accept(Visitor visitor) {
        return visitor.visitGrammarSelector(this);
    }
}
