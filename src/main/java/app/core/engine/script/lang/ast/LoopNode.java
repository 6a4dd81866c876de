package app.core.engine.script.lang.ast;

public class LoopNode extends Node {
    public Node child, next;

    @Override
    public boolean accept(Visitable visitor) {
        return visitor.visitLoop(this);
    }
}
