package app.compiler.core.syntax.refresh.ast.decl;

import app.compiler.core.syntax.refresh.ast.Callback;

public class GrammarSelector extends Callback {
    @Override
    public Callback accept(BaseDialog visitor) {
        return visitor.visitGrammarSelector(this);
    }
}
