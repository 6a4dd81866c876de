package app.compiler.core.syntax.refresh.ast.decl;

import app.compiler.core.syntax.refresh.ast.Callback;

public class RootNode extends Callback {
    @Override
    public Callback accept(BaseDialog visitor) {
        return visitor.visitRoot(this);
    }
}
