/*
 * Tests that validatePair throws only when both checks match, here for two equal non-empty
 * strings.
 */
package app.engine.grammar.selector.rule.check.pair;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import org.junit.Test;

public class PairGrammarSelectorTest {
    @Test
    public void throwsMismatchOnlyWhenValidatorAndRuleBothMatch() {
        PairGrammarSelector selector = new PairGrammarSelector();
        selector.validatePair("a", "b"); // Validator matches, Rule does not
        selector.validatePair("", "");   // Rule would match, Validator does not
        try {
            selector.validatePair("a", "a");
            fail();
        } catch (RuntimeException e) {
            // assertSame requires the shared MISMATCH instance itself, not a new exception.
            assertSame(GrammarSelector.MISMATCH, e);
        }
    }
}
