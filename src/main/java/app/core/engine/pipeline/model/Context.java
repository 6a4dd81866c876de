/*
 * An interface in the pipeline model package that declares no methods.
 */
package app.core.engine.pipeline.model;

public interface Context {
}
