/*
 * Gives every node kind a default traversal that returns true once any visited subtree returns
 * true, so a subclass that overrides one visit method can search a whole script tree for a match.
 * Nodes with two links descend into child first and then next, and the || short-circuit means next
 * is never visited once child reports a hit. The break, continue and empty visits answer false.
 */
package app.core.engine.script.lang.ast.visitor;

import app.core.engine.script.lang.ast.ArrayNode;
import app.core.engine.script.lang.ast.BaseDialog;
import app.core.engine.script.lang.ast.BinaryNode;
import app.core.engine.script.lang.ast.BlockNode;
import app.core.engine.script.lang.ast.BranchNode;
import app.core.engine.script.lang.ast.CallNode;
import app.core.engine.script.lang.ast.ClassNode;
import app.core.engine.script.lang.ast.FieldNode;
import app.core.engine.script.lang.ast.ForNode;
import app.core.engine.script.lang.ast.IfNode;
import app.core.engine.script.lang.ast.LoopNode;
import app.core.engine.script.lang.ast.MethodNode;
import app.core.engine.script.lang.ast.Visitor;
import app.core.engine.script.lang.ast.TypeNode;

/**
 * Visits the child nodes in turn and stops as soon as one of them returns true.
 */
public abstract class DefaultVisitor implements Visitor {
    @Override
    public boolean visitBlock(BlockNode visitedNode) {
        // Only the next link is followed here; it must be non-null, since accept is called on it
        // directly.
        return visitedNode.next.accept(this);
    }

    @Override
    public boolean visitLoop(LoopNode loopNode) {
        // Example: if the loop body returns true, the node after the loop is skipped and true
        // passes up to the caller.
        return loopNode.child.accept(this)
                || loopNode.next.accept(this);
    }

    @Override
    public boolean visitMethod(MethodNode methodNode) {
        return methodNode.child.accept(this);
    }

    @Override
    public boolean visitBinary(BinaryNode binaryNode) {
        return binaryNode.child.accept(this)
                || binaryNode.next.accept(this);
    }

    @Override
    public boolean visitCall(CallNode callNode) {
        return callNode.child.accept(this);
    }

    @Override
    public boolean visitBaseDialog(BaseDialog baseDialog) {
        return baseDialog.child.accept(this);
    }

    @Override
    public boolean visitArray(ArrayNode arrayNode) {
        return arrayNode.child.accept(this);
    }

    @Override
    public boolean visitField(FieldNode fieldNode) {
        return fieldNode.child.accept(this);
    }

    @Override
    public boolean visitBranch(BranchNode branchNode) {
        return branchNode.child.accept(this)
                || branchNode.next.accept(this);
    }

    @Override
    public boolean visitClass(ClassNode classNode) {
        return classNode.child.accept(this);
    }

    @Override
    public boolean visitType(TypeNode typeNode) {
        return typeNode.child.accept(this)
                || typeNode.next.accept(this);
    }

    /**
     * Break, continue and empty receive no node, so there is nothing to descend into and they add
     * no match.
     */
    @Override
    public boolean visitBreak() {
        return false;
    }

    @Override
    public boolean visitIf(IfNode node) {
        return false;
    }

    @Override
    public boolean visitFor(ForNode forNode) {
        return false;
    }

    @Override
    public boolean visitContinue() {
        return false;
    }

    @Override
    public boolean visitEmpty() {
        return false;
    }
}
