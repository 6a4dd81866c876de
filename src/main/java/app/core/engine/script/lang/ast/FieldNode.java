package app.core.engine.script.lang.ast;

public class FieldNode extends Node {
    public Node child;

    @Override
    public boolean accept(Visitable visitor) {
        return visitor.visitField(this);
    }
}
