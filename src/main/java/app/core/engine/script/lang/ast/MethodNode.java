/*
 * A node with one child; accept calls visitMethod and returns its boolean.
 */
package app.core.engine.script.lang.ast;

public class MethodNode extends Node {
    public Node child;

    @Override
    public boolean accept(Visitor visitor) {
        return visitor.visitMethod(this);
    }
}
