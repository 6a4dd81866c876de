/*
 * An interface in the paging params package that declares no methods.
 */
package app.paging.params;

public interface Cursor {
}
