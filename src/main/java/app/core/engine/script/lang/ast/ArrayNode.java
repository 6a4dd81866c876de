package app.core.engine.script.lang.ast;

public class ArrayNode extends Node {
    public Node child;

    @Override
    public boolean accept(Visitable visitor) {
        return visitor.visitArray(this);
    }
}
