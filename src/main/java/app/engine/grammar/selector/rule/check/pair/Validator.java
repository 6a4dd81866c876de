package app.engine.grammar.selector.rule.check.pair;

/** A pair is well formed when both of its names are non-empty. */
public final class Validator {
    private Validator() {
    }

    public static boolean matches(String first, String second) {
        return first != null && !first.isEmpty() && second != null && !second.isEmpty();
    }
}
