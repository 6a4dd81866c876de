/*
 * Compares a callback by identity with the one its Successor holds at the moment matches runs.
 */
package app.Handle.DefaultVisitor.engine.syntax.impl.support;

import app.Handle.DefaultVisitor.engine.syntax.impl.DefaultVisitor.Successor;
import app.Handle.DefaultVisitor.engine.syntax.support.Callback;

/** Accepts a callback that its successor already holds. */
public class GrammarMatcher {
    private final Successor next;

    public GrammarMatcher(Successor next) {
        this.next = next;
    }

    public boolean matches(Callback callback) {
        // This is reference equality: two nulls match, but an equal, separate callback object does
        // not.
        return next.callback == callback;
    }
}
