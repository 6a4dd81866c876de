/*
 * Gets and sets one Payload and leaves how it is stored to implementers.
 */
package app.core.engine.processing.visitor;

import app.core.engine.processing.Payload;

public interface PayloadHolder {
    void setPayload(Payload payload);

    Payload getPayload();
}
