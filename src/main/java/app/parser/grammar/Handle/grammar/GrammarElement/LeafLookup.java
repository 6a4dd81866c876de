/*
 * Four static lookups share one pattern: walk parent's children in list order, skip any child that
 * is not a Leaf, pass element and callback to the Leaf method of the same name, and return the
 * first non-null answer.
 */
package app.parser.grammar.Handle.grammar.GrammarElement;

import app.parser.grammar.model.element.GrammarElement;
import app.parser.grammar.model.callback.Callback;
import app.parser.grammar.model.Component;
import app.parser.grammar.model.Component.Leaf;

/**
 * Each lookup scans only the direct children of parent, not deeper descendants, and consults
 * only Leaf children.
 */
public class LeafLookup {
    public static Boolean findBoolean(GrammarElement<?> element, Component parent, Callback callback) {
        for (Component child : parent.getChildren()) {
            if (child instanceof Leaf) {
                Boolean result = ((Leaf) child).findBoolean(element, callback);
                // The first non-null result ends the scan, so when several Leaf children answer,
                // the earliest child wins, even when its answer is Boolean.FALSE.
                if (result != null) {
                    return result;
                }
            }
        }
        // Null means no Leaf child answered, including when parent has no children or none of them
        // is a Leaf.
        return null;
    }

    public static String findString(GrammarElement<?> element, Component parent, Callback callback) {
        for (Component child : parent.getChildren()) {
            if (child instanceof Leaf) {
                String hitValue = ((Leaf) child).findString(element, callback);
                // An empty string counts as an answer here, since only null lets the scan
                // continue.
                if (hitValue != null) {
                    return hitValue;
                }
            }
        }
        return null;
    }

    public static Boolean findBooleanOther(GrammarElement<?> element, Component parent, Callback callback) {
        for (Component child : parent.getChildren()) {
            if (child instanceof Leaf) {
                Boolean result = ((Leaf) child).findBooleanOther(element, callback);
                if (result != null) {
                    return result;
                }
            }
        }
        return null;
    }

    public static Boolean findBooleanFromString(GrammarElement<?> element, Component parent, Callback callback) {
        for (Component child : parent.getChildren()) {
            if (child instanceof Leaf) {
                Boolean result = ((Leaf) child).findBooleanFromString(element, callback);
                if (result != null) {
                    return result;
                }
            }
        }
        return null;
    }
}
