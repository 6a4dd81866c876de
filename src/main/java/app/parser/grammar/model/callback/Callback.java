/*
 * A callback interface with no methods, passed through to each Leaf lookup.
 */
package app.parser.grammar.model.callback;

public interface Callback {
}
