/*
 * Holds the name that RegistryNamer.visit copies into the registries it names.
 */
package app.compiler.core.syntax.refresh.ast.decl;

public class NamedNode {
    public final String name;

    public NamedNode(String name) {
        this.name = name;
    }
}
