/*
 * A generic interface with one type parameter and no methods.
 */
package app.core.engine.pipeline;

public interface Call<T> {
}
