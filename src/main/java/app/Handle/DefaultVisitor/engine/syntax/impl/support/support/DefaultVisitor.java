package app.Handle.DefaultVisitor.engine.syntax.impl.support.support;

import app.Handle.DefaultVisitor.engine.syntax.impl.support.GrammarMatcher;
import app.Handle.DefaultVisitor.engine.syntax.support.Callback;

/** What a successor's callback is visited with: the matcher, the head callback and its context. */
public class DefaultVisitor {
    public final GrammarMatcher matcher;
    public final Callback callback;
    public final Object context;

    public DefaultVisitor(GrammarMatcher matcher, Callback callback, Object context) {
        this.matcher = matcher;
        this.callback = callback;
        this.context = context;
    }
}
