/*
 * An operand with a name and a scope; RegistryNamer gives an empty-named one a name through a new
 * copy.
 */
package app.compiler.core.syntax.refresh.ast;

public class Registry extends Operand {
    public final String name;
    public final Object scope;

    public Registry(String name, Object scope) {
        this.name = name;
        this.scope = scope;
    }
}
