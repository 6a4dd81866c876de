package app.compiler.core.syntax.refresh.ast;

/** The compile session; transformers build their new nodes through it. */
public class Session {
    public SelectNode createSelect(Operand operand, Object location) {
        return new SelectNode(operand, location);
    }
}
