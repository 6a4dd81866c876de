/*
 * A node with child and next links; accept calls visitBinary.
 */
package app.core.engine.script.lang.ast;

public class BinaryNode extends Node {
    public Node child, next;

    @Override
    public boolean accept(Visitor visitor) {
        return visitor.visitBinary(this);
    }
}
