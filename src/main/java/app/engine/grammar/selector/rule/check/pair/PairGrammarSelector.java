/*
 * Pair validation throws MISMATCH when both Validator.matches and Rule.matches return true.
 */
package app.engine.grammar.selector.rule.check.pair;

public class PairGrammarSelector extends GrammarSelector {
    @Override
    protected void validatePair(String first, String second) {
        // Short-circuit: Rule.matches runs only if Validator.matches is true.
        if (Validator.matches(first,second) && Rule.matches(first,second)) {
            throw MISMATCH;
        }
    }
}
