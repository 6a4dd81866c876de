/*
 * An interface with no methods; Lookup.route takes it in place of a Sink.
 */
package app.registry.core.engine.flow;

public interface Lens {
}
