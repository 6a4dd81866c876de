/*
 * A node with only a next link; accept calls visitBlock.
 */
package app.core.engine.script.lang.ast;

public class BlockNode extends Node {
    public Node next;

    @Override
    public boolean accept(Visitor visitor) {
        return visitor.visitBlock(this);
    }
}
