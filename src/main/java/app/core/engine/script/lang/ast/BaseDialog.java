/*
 * A node with one child; accept calls visitBaseDialog and returns its boolean.
 */
package app.core.engine.script.lang.ast;

public class BaseDialog extends Node {
    public Node child;

    @Override
    public boolean accept(Visitor visitor) {
        return visitor.visitBaseDialog(this);
    }
}
