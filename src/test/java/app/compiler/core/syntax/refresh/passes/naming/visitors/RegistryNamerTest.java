/*
 * Tests RegistryNamer.visit. A registry with an empty name, reached through a wrapper and a class
 * node around a select, takes the named node's name and keeps its scope and the select's location.
 * A registry that already has a name comes back as the very same select.
 */
package app.compiler.core.syntax.refresh.passes.naming.visitors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.junit.Test;

import app.compiler.core.syntax.refresh.ast.ClassNode;
import app.compiler.core.syntax.refresh.ast.Registry;
import app.compiler.core.syntax.refresh.ast.SelectNode;
import app.compiler.core.syntax.refresh.ast.Session;
import app.compiler.core.syntax.refresh.ast.decl.NamedNode;
import app.compiler.core.syntax.refresh.ast.decl.WrapperNode;

public class RegistryNamerTest {
    @Test
    public void emptyRegistryGetsTheNameThroughWrapperAndClass() {
        Object scope = new Object();
        SelectNode select = new SelectNode(new Registry("", scope), "loc");
        // The result is cast to SelectNode, so visit must return a select rather than the wrapper
        // it was given.
        SelectNode out = (SelectNode) new RegistryNamer(new Session())
                .visit(new NamedNode("users"), new WrapperNode(new ClassNode(select)));
        Registry renamed = (Registry) out.operand;
        assertEquals("users", renamed.name);
        // Identity checks: the scope object is carried over, not replaced.
        assertSame(scope, renamed.scope);
        assertSame("loc", out.location);
    }

    @Test
    public void namedRegistryIsLeftAsIs() {
        SelectNode select = new SelectNode(new Registry("orders", null), "loc");
        // assertSame means no new node is built when the registry already has a name.
        assertSame(select, new RegistryNamer(new Session()).visit(new NamedNode("users"), select));
    }
}
