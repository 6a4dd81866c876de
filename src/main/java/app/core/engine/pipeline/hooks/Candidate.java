/*
 * An interface in the hooks package that declares no methods.
 */
package app.core.engine.pipeline.hooks;

public interface Candidate {
}
