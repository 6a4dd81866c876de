/*
 * A node with one child; accept calls visitArray and returns its boolean.
 */
package app.core.engine.script.lang.ast;

public class ArrayNode extends Node {
    public Node child;

    @Override
    public boolean accept(Visitor visitor) {
        return visitor.visitArray(this);
    }
}
