/*
 * Tests LeafLookup.findBoolean: it asks the direct leaf children in order and returns the first
 * non-null answer, without descending into nested components.
 */
package app.parser.grammar.Handle.grammar.GrammarElement;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import app.parser.grammar.model.Component;
import app.parser.grammar.model.callback.Callback;
import app.parser.grammar.model.element.GrammarElement;

public class LeafLookupTest {
    /**
     * A stub leaf whose findBoolean gives the fixed answer; its other lookups all return null.
     */
    private static Component.Leaf leaf(Boolean answer) {
        return new Component.Leaf() {
            public Boolean findBoolean(GrammarElement<?> e, Callback c) { return answer; }
            public String findString(GrammarElement<?> e, Callback c) { return null; }
            public Boolean findBooleanOther(GrammarElement<?> e, Callback c) { return null; }
            public Boolean findBooleanFromString(GrammarElement<?> e, Callback c) { return null; }
        };
    }

    @Test
    public void firstNonNullLeafAnswerWins() {
        Component parent = new Component();
        Component inner = new Component();
        inner.getChildren().add(leaf(Boolean.TRUE)); // a grandchild is not consulted
        parent.getChildren().add(inner);
        parent.getChildren().add(leaf(null));
        parent.getChildren().add(leaf(Boolean.FALSE));
        parent.getChildren().add(leaf(Boolean.TRUE));
        // The inner component's TRUE is never asked, the null leaf is skipped and FALSE is
        // returned, so the last TRUE is never reached.
        assertEquals(Boolean.FALSE, LeafLookup.findBoolean(null, parent, null));
    }
}
