package app.compiler.core.syntax.refresh.ast.decl;

import app.compiler.core.syntax.refresh.ast.Node;
import app.compiler.core.syntax.refresh.ast.ClassNode;
import app.compiler.core.syntax.refresh.ast.FieldNode;
import app.compiler.core.syntax.refresh.ast.GroupNode;
import app.compiler.core.syntax.refresh.ast.SelectNode;

/** Visitor over the tree: each method returns the node that replaces the visited one. */
public interface Visitor {
    Node visitGrammarSelector(GrammarSelector node);

    Node visitSelect(SelectNode node);

    Node visitModule(ModuleNode node);

    Node visitWrapper(WrapperNode node);

    Node visitGroup(GroupNode node);

    Node visitField(FieldNode node);

    Node visitClass(ClassNode node);

    Node visitRoot(RootNode node);
}
