/*
 * A mutable holder of a successor, a matcher, a callback and a context; the last three are what a
 * DefaultVisitor carries.
 */
package app.Handle.DefaultVisitor.engine.syntax.impl.syntax;

import app.Handle.DefaultVisitor.engine.syntax.impl.DefaultVisitor.Successor;
import app.Handle.DefaultVisitor.engine.syntax.impl.support.GrammarMatcher;
import app.Handle.DefaultVisitor.engine.syntax.support.Callback;

public class Handle {
    public Successor next;
    public GrammarMatcher matcher;
    public Callback callback;
    public Object context;
}
