package app.Handle.DefaultVisitor.engine.syntax.support;

import app.Handle.DefaultVisitor.engine.syntax.impl.support.support.DefaultVisitor;

public interface Callback {
    boolean isDone();

    void step();

    /** Returns the callback that takes this one's place after the visit. */
    Callback visit(DefaultVisitor visitor);
}
