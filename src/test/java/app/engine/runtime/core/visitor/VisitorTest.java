/*
 * Tests that DefaultVisitor.visitTask passes the task on to visitCallback and returns that call's
 * result unchanged.
 */
package app.engine.runtime.core.visitor;

import static org.junit.Assert.assertSame;

import org.junit.Test;

import app.engine.runtime.core.Callback;
import app.engine.runtime.core.Context;
import app.engine.runtime.core.Nodes;
import app.engine.runtime.core.Request;
import app.engine.runtime.core.Result;

public class VisitorTest {
    @Test
    public void visitTaskHandsOffToVisitCallback() {
        Result<Object> done = new Result<Object>() { };
        Nodes.Task task = new Nodes.Task() { };
        Visitor visitor = new Visitor.DefaultVisitor() {
            @Override
            public Result<?> visitCallback(Request req, Callback value, Context ctx) {
                // Returns done only when the task itself arrives as the callback value, so any
                // other argument fails the assertSame below.
                return value == task ? done : null;
            }
        };
        assertSame(done, visitor.visitTask(null, task, null, null, null));
    }
}
