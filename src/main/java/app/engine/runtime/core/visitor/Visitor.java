/*
 * Declares a visitor over the engine's node kinds, where each visit method takes the request, the
 * visited value and the context, and most also take a listener and Result holders. DefaultVisitor
 * is a base to extend: every method returns null except visitTask, which hands the task to
 * visitCallback, so overriding visitCallback also changes how tasks are handled.
 */
package app.engine.runtime.core.visitor;

import app.engine.runtime.core.Callback;
import app.engine.runtime.core.Context;
import app.engine.runtime.core.Listeners.Listener;
import app.engine.runtime.core.Nodes.Branch;
import app.engine.runtime.core.Nodes.Handle;
import app.engine.runtime.core.Nodes.Inner;
import app.engine.runtime.core.Nodes.Node;
import app.engine.runtime.core.Nodes.Task;
import app.engine.runtime.core.Nodes.Tree;
import app.engine.runtime.core.Request;
import app.engine.runtime.core.Result;

public interface Visitor {

    /**
     * Along with visitInner, this is one of only two methods that receive a circularDetected
     * holder next to the main Result holder.
     */
    Result<?> visitCall(Request req, Node value, Context ctx, Result<Object> result, Listener listener, Result<Object> circularDetected);

    /**
     * This is the only visit method with no listener or Result holder.
     */
    Result<?> visitCallback(Request req, Callback value, Context ctx);

    Result<?> visitBranch(Request req, Branch value, Context ctx, Listener listener, Result<Object> entry);

    /**
     * Here entry comes before listener, the reverse of visitBranch, visitHandle, visitTree and
     * visitTask, so callers must match positions carefully.
     */
    Result<?> visitInner(Request req, Inner value, Context ctx, Result<Object> entry, Listener listener, Result<Object> circularDetected);

    Result<?> visitHandle(Request req, Handle value, Context ctx, Listener listener, Result<Object> entry);

    Result<?> visitTree(Request req, Tree value, Context ctx, Listener listener, Result<Object> entry);

    Result<?> visitTask(Request req, Task value, Context ctx, Listener listener, Result<Object> entry);

    /**
     * A bare instance returns null from every method, including visitTask through visitCallback,
     * so callers must handle null.
     */
    class DefaultVisitor implements Visitor{

        @Override
        public Result<?> visitCall(Request req, Node value, Context ctx, Result<Object> result, Listener listener, Result<Object> circularDetected) {
            return null;
        }

        @Override
        public Result<?> visitCallback(Request req, Callback value, Context ctx) {
            return null;
        }

        @Override
        public Result<?> visitBranch(Request req, Branch value, Context ctx, Listener listener, Result<Object> entry) {
            return null;
        }

        @Override
        public Result<?> visitInner(Request req, Inner value, Context ctx, Result<Object> entry, Listener listener, Result<Object> circularDetected) {
            return null;
        }

        @Override
        public Result<?> visitHandle(Request req, Handle value, Context ctx, Listener listener, Result<Object> entry) {
            return null;
        }

        @Override
        public Result<?> visitTree(Request req, Tree value, Context ctx, Listener listener, Result<Object> entry) {
            return null;
        }

        @Override
        public Result<?> visitTask(Request req, Task value, Context ctx, Listener listener, Result<Object> entry) {
            // Task is accepted where a Callback is expected, so it must be a Callback subtype;
            // listener and entry are not passed on.
            return visitCallback(req, value, ctx);
        }
    }
}
