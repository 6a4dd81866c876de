/*
 * Groups two nested interfaces, Key and Entry, that declare no methods.
 */
package app.reflect.core.core;

public interface Registry {
    interface Key {
    }

    interface Entry {
    }
}
