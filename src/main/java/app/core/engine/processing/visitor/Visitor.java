/*
 * Single-method contract for visitors that take Options and a Callback and may throw
 * VisitException.
 */
package app.core.engine.processing.visitor;

import app.core.engine.processing.Callback;
import app.core.engine.processing.VisitException;

public interface Visitor {
	void visit(Options options,Callback callback) throws VisitException;
}
