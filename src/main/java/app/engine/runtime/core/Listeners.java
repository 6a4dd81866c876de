/*
 * An interface holding only a nested Listener interface that has no methods.
 */
package app.engine.runtime.core;

public interface Listeners {
    interface Listener {
    }
}
