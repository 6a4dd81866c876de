/*
 * A node with one child; accept calls visitClass and returns its boolean.
 */
package app.core.engine.script.lang.ast;

public class ClassNode extends Node {
    public Node child;

    @Override
    public boolean accept(Visitor visitor) {
        return visitor.visitClass(this);
    }
}
