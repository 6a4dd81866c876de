/*
 * A generic paging interface with one type parameter and no methods.
 */
package app.paging;

public interface Page<T> {
}
