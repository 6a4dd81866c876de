/*
 * Declares an empty interface whose nested DefaultVisitor implementation adds no members.
 */
package app.core.engine.processing.visitor;

public interface BaseDialog {

    public static class DefaultVisitor implements BaseDialog {

    }
}
