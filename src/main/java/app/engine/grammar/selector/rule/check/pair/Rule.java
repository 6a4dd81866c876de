package app.engine.grammar.selector.rule.check.pair;

/** The rule holds when both names are the same. */
public final class Rule {
    private Rule() {
    }

    public static boolean matches(String first, String second) {
        return first.equals(second);
    }
}
