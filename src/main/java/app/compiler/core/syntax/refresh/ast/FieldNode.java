package app.compiler.core.syntax.refresh.ast;

import app.compiler.core.syntax.refresh.ast.decl.BaseDialog;

public class FieldNode extends Callback {
    @Override
    public Callback accept(BaseDialog visitor) {
        return visitor.visitField(this);
    }
}
