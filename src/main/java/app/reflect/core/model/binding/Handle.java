/*
 * An interface in the binding package that declares no methods.
 */
package app.reflect.core.model.binding;

public interface Handle {
}
