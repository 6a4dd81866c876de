/*
 * A callback interface with no methods; every Checker.decide overload takes one.
 */
package app.reflect.binding.runtime;

public interface Callback {
}
