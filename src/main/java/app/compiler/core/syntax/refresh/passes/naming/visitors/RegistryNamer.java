/*
 * Renames select nodes whose operand is a registry with an empty name to the name of a given
 * declaration. visit stores that declaration's name in the text field and then dispatches the
 * node. Class and wrapper nodes hand off to their body or inner node, and select nodes are rebuilt
 * through the factory. Grammar selector, module, group, field and root nodes throw Error.
 */
package app.compiler.core.syntax.refresh.passes.naming.visitors;

import app.compiler.core.syntax.refresh.ast.AbstractTransformer;
import app.compiler.core.syntax.refresh.ast.ClassNode;
import app.compiler.core.syntax.refresh.ast.FieldNode;
import app.compiler.core.syntax.refresh.ast.GroupNode;
import app.compiler.core.syntax.refresh.ast.Node;
import app.compiler.core.syntax.refresh.ast.Operand;
import app.compiler.core.syntax.refresh.ast.Registry;
import app.compiler.core.syntax.refresh.ast.SelectNode;
import app.compiler.core.syntax.refresh.ast.Session;
import app.compiler.core.syntax.refresh.ast.decl.GrammarSelector;
import app.compiler.core.syntax.refresh.ast.decl.ModuleNode;
import app.compiler.core.syntax.refresh.ast.decl.NamedNode;
import app.compiler.core.syntax.refresh.ast.decl.RootNode;
import app.compiler.core.syntax.refresh.ast.decl.Visitor;
import app.compiler.core.syntax.refresh.ast.decl.WrapperNode;

class RegistryNamer extends AbstractTransformer
        implements Visitor {
    /**
     * Name from the latest visit call, read by visitSelect; null until visit first runs, and
     * overwritten by each later call.
     */
    private String text;

    RegistryNamer(Session session) {
        super(session);
    }

    @Override
    public Node visitGrammarSelector(GrammarSelector grammarSelector) {
        throw new Error();
    }

    // Gives a registry operand with an empty name the name stored by visit.
    @Override
    public Node visitSelect(SelectNode visitedNode) {
        Operand value = visitedNode.operand;
        if (!(value instanceof Registry)) {
            return visitedNode;
        }
        Registry registry = (Registry) value;
        // A registry already named, say "x", keeps its select node; an empty one under a source
        // named "foo" becomes Registry("foo", same scope).
        if (!registry.name.equals("")) {
            return visitedNode;
        }
        // Builds a new select with the original scope and location rather than changing the
        // visited node.
        return factory.createSelect(new Registry(text,
                registry.scope),
                visitedNode.location);
    }

    @Override
    public Node visitModule(ModuleNode moduleNode) {
        throw new Error();
    }

    @Override
    public Node visitWrapper(WrapperNode node) {
        // Returns the inner node's result in place of the wrapper itself.
        return node.inner.accept(this);
    }

    @Override
    public Node visitGroup(GroupNode groupNode) {
        throw new Error();
    }

    @Override
    public Node visitField(FieldNode fieldNode) {
        throw new Error();
    }

    @Override
    public Node visitClass(ClassNode classNode) {
        // Only the body's result is returned, so the class node is not part of what comes back.
        return classNode.body.accept(this);
    }

    public Node visit(NamedNode source,
            Node node) {
        // Must be set before dispatch, since visitSelect reads it during the traversal.
        text = source.name;
        return node.accept(this);
    }

    @Override
    public Node visitRoot(RootNode rootNode) {
        throw new Error();
    }
}
