/*
 * A generic interface with no methods; Leaf lookups take it as their first argument.
 */
package app.parser.grammar.model.element;

public interface GrammarElement<T> {
}
