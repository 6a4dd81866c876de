/*
 * A boolean visitor over the script tree: each node's accept calls the method for its kind and
 * passes the boolean back. visitBreak, visitContinue and visitEmpty take no node argument.
 */
package app.core.engine.script.lang.ast;

public interface Visitor {
    boolean visitBlock(BlockNode node);

    boolean visitLoop(LoopNode node);

    boolean visitMethod(MethodNode node);

    boolean visitBinary(BinaryNode node);

    boolean visitCall(CallNode node);

    boolean visitBaseDialog(BaseDialog node);

    boolean visitArray(ArrayNode node);

    boolean visitField(FieldNode node);

    boolean visitBranch(BranchNode node);

    boolean visitClass(ClassNode node);

    boolean visitType(TypeNode node);

    boolean visitBreak();

    boolean visitIf(IfNode node);

    boolean visitFor(ForNode node);

    boolean visitContinue();

    boolean visitEmpty();
}
