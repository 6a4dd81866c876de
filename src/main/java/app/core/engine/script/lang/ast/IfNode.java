/*
 * A node with no fields; accept calls visitIf and returns its answer.
 */
package app.core.engine.script.lang.ast;

public class IfNode extends Node {
    @Override
    public boolean accept(Visitor visitor) {
        return visitor.visitIf(this);
    }
}
