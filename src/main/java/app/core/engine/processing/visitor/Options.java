/*
 * A visitor package interface with no methods for implementers to supply.
 */
package app.core.engine.processing.visitor;

public interface Options {
}
