/*
 * An immutable tag holding only the name its constructor stores.
 */
package app.Handle.DefaultVisitor.engine.syntax.markup;

public class Tag {
    public final String name;

    public Tag(String name) {
        this.name = name;
    }
}
