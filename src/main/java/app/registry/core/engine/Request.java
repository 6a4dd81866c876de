/*
 * An interface with no methods; Lookup.route and Lookup.open take it first.
 */
package app.registry.core.engine;

public interface Request {
}
