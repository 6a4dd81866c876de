package app.compiler.core.syntax.refresh.ast.decl;

import app.compiler.core.syntax.refresh.ast.Callback;

public class WrapperNode extends Callback {
    public final Callback inner;

    public WrapperNode(Callback inner) {
        this.inner = inner;
    }

    @Override
    public Callback accept(BaseDialog visitor) {
        return visitor.visitWrapper(this);
    }
}
