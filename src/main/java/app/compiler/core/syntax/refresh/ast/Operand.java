/*
 * The base type for what a SelectNode selects; Registry extends it.
 */
package app.compiler.core.syntax.refresh.ast;

public class Operand {
}
