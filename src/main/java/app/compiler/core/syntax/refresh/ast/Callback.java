package app.compiler.core.syntax.refresh.ast;

import app.compiler.core.syntax.refresh.ast.decl.BaseDialog;

/** A tree node; accept hands it to the visitor method for its kind and returns that result. */
public abstract class Callback {
    public abstract Callback accept(BaseDialog visitor);
}
