/*
 * An interface in the pipeline package that declares no methods.
 */
package app.core.engine.pipeline;

public interface Request {
}
