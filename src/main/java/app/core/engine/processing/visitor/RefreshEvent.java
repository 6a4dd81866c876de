/*
 * Defines an event contract that carries a Payload and has handle and accept operations.
 * DefaultVisitor is a base implementation that stores one Payload and leaves both operations
 * empty.
 */
package app.core.engine.processing.visitor;

import app.core.engine.processing.Callback;
import app.core.engine.processing.Payload;
import app.core.engine.processing.VisitException;

public interface RefreshEvent extends PayloadHolder {

	public static class DefaultVisitor implements RefreshEvent {

		/**
		 * Null until the one-argument constructor or setPayload assigns it; subclasses can read it
		 * directly.
		 */
		protected Payload payload;

		public DefaultVisitor() {

		}

		@Override
		public void setPayload(Payload payload) {
			this.payload = payload;
		}

		@Override
		public Payload getPayload() {
			return this.payload;
		}

		public DefaultVisitor(Payload payload) {
			this.payload = payload;
		}

		/**
		 * Does nothing here; subclasses override it to add behaviour.
		 */
		@Override
		public void handle(Handle handle) throws VisitException {

		}

		@Override
		public void accept(Visitor visitor, Callback callback) throws VisitException {

		}
	}

	void handle(Handle handle) throws VisitException;

	void accept(Visitor visitor, Callback callback) throws VisitException;
}
