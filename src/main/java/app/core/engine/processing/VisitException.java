/*
 * A checked exception carrying only a message, so callers must declare or catch it.
 */
package app.core.engine.processing;

public class VisitException extends Exception {
    public VisitException(String message) {
        super(message);
    }
}
