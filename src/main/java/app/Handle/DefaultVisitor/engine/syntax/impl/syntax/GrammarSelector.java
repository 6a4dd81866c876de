/*
 * Turns a "grammar" tag into a GrammarDefinition and, when applied, builds a GrammarMatcher over
 * the handle's successor to drive its callbacks. apply stores the matcher on the handle, steps the
 * handle's callback if the matcher rejects it, and then lets a visitor holding the matcher, that
 * callback and the context rewrite the successor's callback.
 */
package app.Handle.DefaultVisitor.engine.syntax.impl.syntax;

import app.Handle.DefaultVisitor.engine.syntax.Handle.BaseSelector;
import app.Handle.DefaultVisitor.engine.syntax.Handle.GrammarElement;
import app.Handle.DefaultVisitor.engine.syntax.Handle.Selector;
import app.Handle.DefaultVisitor.engine.syntax.support.Callback;
import app.Handle.DefaultVisitor.engine.syntax.markup.Tag;
import app.Handle.DefaultVisitor.engine.syntax.impl.DefaultVisitor.Successor;
import app.Handle.DefaultVisitor.engine.syntax.impl.support.GrammarMatcher;
import app.Handle.DefaultVisitor.engine.syntax.impl.support.support.DefaultVisitor;

public class GrammarSelector extends BaseSelector
implements Selector
{
    @Override
    protected void apply() {
        // node must be a Handle, or the cast throws ClassCastException.
        Handle head = (Handle) node;
        GrammarMatcher matcher = new GrammarMatcher(head.next);

        // The matcher is stored even when the callback is already done, so head.matcher is always
        // set after apply.
        head.matcher = matcher;
        if (!head.callback.isDone()){
            // advance the callback unless the matcher accepts it as is
            if (!matcher.matches(head.callback)){
                head.callback.step();
            }
            Successor next = head.next;
            Callback nextCallback = next.callback;
            // The successor's callback is replaced by whatever visit returns, and is left as is
            // when it is null.
            if (nextCallback != null) {
                next.callback = nextCallback.visit(new DefaultVisitor(matcher,head.callback,head.context));
            }
        }
    }
    @Override
    protected GrammarElement createElement(Tag tag) {
        // Any other tag name yields null, and a null tag name would throw NullPointerException
        // here.
        if (tag.name.equals("grammar")){
            return new GrammarDefinition();
        }
        return null;
    }

    // intentionally ignores the callback
    @Override
    public final void setCallback(Callback callback) {
    }
}
