package app.core.engine.script.lang.ast;

/** A script AST node: accept calls the visitor method for its kind and returns its answer. */
public abstract class Node {
    public abstract boolean accept(Visitor visitor);
}
