/*
 * Empty base type: GrammarDefinition extends it, and BaseSelector.createElement returns it.
 */
package app.Handle.DefaultVisitor.engine.syntax.Handle;

public class GrammarElement {
}
