package app.compiler.core.syntax.refresh.ast.decl;

import app.compiler.core.syntax.refresh.ast.Callback;
import app.compiler.core.syntax.refresh.ast.ClassNode;
import app.compiler.core.syntax.refresh.ast.FieldNode;
import app.compiler.core.syntax.refresh.ast.GroupNode;
import app.compiler.core.syntax.refresh.ast.SelectNode;

/** Visitor over the tree: each method returns the node that replaces the visited one. */
public interface BaseDialog {
    Callback visitGrammarSelector(GrammarSelector node);

    Callback visitSelect(SelectNode node);

    Callback visitModule(ModuleNode node);

    Callback visitWrapper(WrapperNode node);

    Callback visitGroup(GroupNode node);

    Callback visitField(FieldNode node);

    Callback visitClass(ClassNode node);

    Callback visitRoot(RootNode node);
}
