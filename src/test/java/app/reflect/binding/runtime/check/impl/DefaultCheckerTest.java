/*
 * Tests DefaultChecker.INSTANCE.decide: a callback with a name or with a parent is ALLOWED, and
 * one with neither is INDETERMINATE.
 */
package app.reflect.binding.runtime.check.impl;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import app.reflect.binding.runtime.Callback;
import app.reflect.binding.runtime.check.policy.Verdict;

public class DefaultCheckerTest {
    @Test
    public void allowsByNameAndParentLeavesTheRestOpen() {
        Callback cb = new Callback() { };
        assertEquals(Verdict.ALLOWED, DefaultChecker.INSTANCE.decide(null, cb, "name"));
        assertEquals(Verdict.ALLOWED, DefaultChecker.INSTANCE.decide(null, cb, cb));
        assertEquals(Verdict.INDETERMINATE, DefaultChecker.INSTANCE.decide(null, cb));
    }
}
