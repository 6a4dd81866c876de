/*
 * An interface with no methods; Lookup.sample returns one.
 */
package app.registry.core.engine.text;

public interface Token {
}
