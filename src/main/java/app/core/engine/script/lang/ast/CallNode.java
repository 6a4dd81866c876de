/*
 * Call node in the syntax tree, whose visitors receive it through visitCall.
 */
package app.core.engine.script.lang.ast;

public class CallNode extends Node {
    public Node child;

    @Override
    public boolean accept(Visitor visitor) {
        return visitor.visitCall(this);
    }
}
