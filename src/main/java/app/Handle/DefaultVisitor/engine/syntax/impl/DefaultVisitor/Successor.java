/*
 * Holds the callback that GrammarMatcher compares against by identity.
 */
package app.Handle.DefaultVisitor.engine.syntax.impl.DefaultVisitor;

import app.Handle.DefaultVisitor.engine.syntax.support.Callback;

public class Successor {
    public Callback callback;
}
