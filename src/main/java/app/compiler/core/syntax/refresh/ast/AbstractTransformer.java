/*
 * Base for tree transformers; subclasses build replacement nodes through the stored Session.
 */
package app.compiler.core.syntax.refresh.ast;

public abstract class AbstractTransformer {
    protected final Session factory;

    protected AbstractTransformer(Session session) {
        this.factory = session;
    }
}
