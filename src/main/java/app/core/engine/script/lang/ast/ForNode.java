/*
 * A node with no fields; accept calls visitFor and returns its answer.
 */
package app.core.engine.script.lang.ast;

public class ForNode extends Node {
    @Override
    public boolean accept(Visitor visitor) {
        return visitor.visitFor(this);
    }
}
