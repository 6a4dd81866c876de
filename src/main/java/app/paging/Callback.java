/*
 * An interface in the paging package that declares no methods.
 */
package app.paging;

public interface Callback {
}
