/*
 * Base for pair checks: subclasses validate two names and may throw the shared MISMATCH instance.
 */
package app.engine.grammar.selector.rule.check.pair;

public abstract class GrammarSelector {
    protected static final RuntimeException MISMATCH = new IllegalArgumentException("grammar pair mismatch");

    protected abstract void validatePair(String first, String second);
}
