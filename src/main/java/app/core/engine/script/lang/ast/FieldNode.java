/*
 * A node with one child; accept calls visitField and returns its boolean.
 */
package app.core.engine.script.lang.ast;

public class FieldNode extends Node {
    public Node child;

    @Override
    public boolean accept(Visitor visitor) {
        return visitor.visitField(this);
    }
}
