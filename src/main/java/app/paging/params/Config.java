/*
 * A paging params interface with no methods for implementers to supply.
 */
package app.paging.params;

public interface Config {
}
