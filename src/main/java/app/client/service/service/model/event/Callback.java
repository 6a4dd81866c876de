/*
 * An empty class with no state and no behaviour.
 */
package app.client.service.service.model.event;

public class Callback {
}
