/*
 * An interface in the paging model package that declares no methods.
 */
package app.paging.model;

public interface Item {
}
