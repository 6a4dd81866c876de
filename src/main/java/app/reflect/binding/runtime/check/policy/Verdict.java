/*
 * Two outcomes: INDETERMINATE is the only answer besides ALLOWED.
 */
package app.reflect.binding.runtime.check.policy;

public enum Verdict {
    ALLOWED,
    INDETERMINATE
}
