/*
 * A generic interface with one type parameter and no methods.
 */
package app.engine.runtime.core;

public interface Result<T> {
}
