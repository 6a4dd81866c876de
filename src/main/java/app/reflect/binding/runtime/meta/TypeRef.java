/*
 * A generic interface with no methods; Checker.decide takes it as the type.
 */
package app.reflect.binding.runtime.meta;

public interface TypeRef<T> {
}
