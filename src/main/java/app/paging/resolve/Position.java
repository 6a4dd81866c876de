/*
 * An interface in the paging resolve package that declares no methods.
 */
package app.paging.resolve;

public interface Position {
}
