/*
 * A tree of components, each with its own list of children. Leaf subclasses answer four lookups
 * for a grammar element, and LeafLookup scans a parent's direct Leaf children for the first
 * non-null answer.
 */
package app.parser.grammar.model;

import java.util.ArrayList;
import java.util.List;

import app.parser.grammar.model.callback.Callback;
import app.parser.grammar.model.element.GrammarElement;

public class Component {
    private final List<Component> children = new ArrayList<>();

    public List<Component> getChildren() {
        // Returns the live list rather than a copy, so callers add and remove children through it.
        return children;
    }

    /** A component that answers lookups for a grammar element; null means no answer. */
    public abstract static class Leaf extends Component {
        public abstract Boolean findBoolean(GrammarElement<?> element, Callback callback);

        public abstract String findString(GrammarElement<?> element, Callback callback);

        public abstract Boolean findBooleanOther(GrammarElement<?> element, Callback callback);

        public abstract Boolean findBooleanFromString(GrammarElement<?> element, Callback callback);
    }
}
