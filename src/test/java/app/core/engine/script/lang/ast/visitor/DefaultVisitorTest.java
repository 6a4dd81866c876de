/*
 * Tests that a walk starting from a method node stops at the first visit that returns true.
 */
package app.core.engine.script.lang.ast.visitor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import app.core.engine.script.lang.ast.ForNode;
import app.core.engine.script.lang.ast.IfNode;
import app.core.engine.script.lang.ast.LoopNode;
import app.core.engine.script.lang.ast.MethodNode;

public class DefaultVisitorTest {
    @Test
    public void walkStopsAtFirstTrue() {
        // A one-element array, so the anonymous visitor can count into it.
        int[] fors = {0};
        DefaultVisitor visitor = new DefaultVisitor() {
            @Override
            public boolean visitIf(IfNode node) { return true; }

            @Override
            public boolean visitFor(ForNode node) { fors[0]++; return false; }
        };
        // Walk order: method, outer loop, first loop, its child for (count 1), then its next, the
        // if, which returns true. The walk ends there, so outer.next, the second for, is never
        // counted.
        LoopNode first = new LoopNode();
        first.child = new ForNode();
        first.next = new IfNode();
        LoopNode outer = new LoopNode();
        outer.child = first;
        outer.next = new ForNode();
        MethodNode method = new MethodNode();
        method.child = outer;
        assertTrue(method.accept(visitor));
        assertEquals(1, fors[0]); // the outer loop's next, after the true, is never visited
    }
}
