package app.compiler.core.syntax.refresh.ast;

import app.compiler.core.syntax.refresh.ast.decl.BaseDialog;

public class SelectNode extends Callback {
    public final Operand operand;
    public final Object location;

    public SelectNode(Operand operand, Object location) {
        this.operand = operand;
        this.location = location;
    }

    @Override
    public Callback accept(BaseDialog visitor) {
        return visitor.visitSelect(this);
    }
}
