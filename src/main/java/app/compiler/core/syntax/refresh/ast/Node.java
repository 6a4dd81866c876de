package app.compiler.core.syntax.refresh.ast;

import app.compiler.core.syntax.refresh.ast.decl.Visitor;

/** A tree node; accept hands it to the visitor method for its kind and returns that result. */
public abstract class Node {
    public abstract Node accept(Visitor visitor);
}
