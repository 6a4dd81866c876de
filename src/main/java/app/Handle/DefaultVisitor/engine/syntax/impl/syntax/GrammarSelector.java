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
        // node must be a Handle; any other node type makes this cast throw.
        Handle _head = (Handle) node;
        GrammarMatcher _selector = new GrammarMatcher(_head.next);

        // Stored even when the callback is already done.
        _head.selector = _selector;
        if (!_head.callback.isDone()){
            // advance the callback unless the matcher accepts it as is
            if (!_selector.matches(_head.callback)){
                _head.callback.step();
            }
            // Runs after any step, so the visitor receives the advanced head callback.
            Successor _next = _head.next;
            Callback _callback = _next.callback;
            if (_callback != null) {
                // The result of visit replaces the successor's callback; a null callback is left
                // as is.
                _next.callback = _callback.visit(new DefaultVisitor(_selector,_head.callback,_head.context));
            }
        }
    }
    @Override
    protected GrammarElement createElement(Tag _t) {
        // Every tag but "grammar" yields null.
        if (_t.name.equals("grammar")){
            return new GrammarDefinition();
        }
        return null;
    }

    // intentionally ignores the callback
    @Override
    public final void setCallback(Callback callback) {
    }
}
