/*
 * A reflect core model interface with no methods for implementers to supply.
 */
package app.reflect.core.model;

public interface Options {
}
