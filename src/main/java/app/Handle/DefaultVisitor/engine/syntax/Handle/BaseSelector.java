package app.Handle.DefaultVisitor.engine.syntax.Handle;

import app.Handle.DefaultVisitor.engine.syntax.markup.Tag;
import app.Handle.DefaultVisitor.engine.syntax.support.Callback;

public abstract class BaseSelector {
    /** The node this selector works on. */
    protected Object node;
    protected Callback callback;

    protected abstract void apply();

    /** The grammar element for a tag, or null when the tag makes none. */
    protected abstract GrammarElement createElement(Tag tag);

    public void setCallback(Callback callback) {
        this.callback = callback;
    }
}
