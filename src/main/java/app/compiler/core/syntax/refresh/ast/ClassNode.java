package app.compiler.core.syntax.refresh.ast;

import app.compiler.core.syntax.refresh.ast.decl.BaseDialog;

public class ClassNode extends Callback {
    public final Callback body;

    public ClassNode(Callback body) {
        this.body = body;
    }

    @Override
    public Callback accept(BaseDialog visitor) {
        return visitor.visitClass(this);
    }
}
