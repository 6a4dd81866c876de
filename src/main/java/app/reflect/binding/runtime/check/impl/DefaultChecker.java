package app.reflect.binding.runtime.check.impl;

import app.reflect.binding.runtime.Callback;
import app.reflect.binding.runtime.check.policy.Checker;
import app.reflect.binding.runtime.check.policy.Verdict;
import app.reflect.binding.runtime.meta.TypeRef;

/**
 * This class implements default rules for binding verification.
 * This implementation is defined as follows:<br>
 * * a callback requested by name is always allowed to run.<br>
 * * a callback requested through a parent callback is always allowed to run.<br>
 * * any other callback gets an indeterminate verdict.<br>
 * A shared instance is available as {@link #INSTANCE}.
 */
public final class DefaultChecker extends Checker
{
	private static final long serialVersionUID = 1L;
	
	/**
	 * The shared instance of the default checker.
	 */
	public static final DefaultChecker INSTANCE = new DefaultChecker();
	
	/**
	 * A callback requested by name is always allowed.
	 */
	@Override
	public Verdict decide(TypeRef<?> clazz, Callback callback, String name)
	{
		// No argument is read, so null or unknown names and types are allowed too.
		return Verdict.ALLOWED;
	}

	/**
	 * A callback requested through a parent callback is always allowed.
	 */
	@Override
	public Verdict decide(TypeRef<?> clazz, Callback callback, Callback parentCallback)
	{
		// The parent callback is never inspected, so a callback reached through any chain of
		// parents gets the same verdict as its root.
		return Verdict.ALLOWED;
	}

	/**
	 * The default checker makes no decision here and leaves it
	 * as indeterminate.
	 */
	@Override
	public Verdict decide(TypeRef<?> clazz, Callback callback)
	{
		// Also ignores its arguments, null included.
		return Verdict.INDETERMINATE;
	}
}
