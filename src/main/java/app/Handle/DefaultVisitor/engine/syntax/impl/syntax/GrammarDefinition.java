/*
 * A GrammarElement subtype that adds no fields or methods.
 */
package app.Handle.DefaultVisitor.engine.syntax.impl.syntax;

import app.Handle.DefaultVisitor.engine.syntax.Handle.GrammarElement;

public class GrammarDefinition extends GrammarElement {
}
