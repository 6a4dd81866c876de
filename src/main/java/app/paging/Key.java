/*
 * A paging interface with no methods for implementers to supply.
 */
package app.paging;

public interface Key {
}
