/*
 * The three abstract decide overloads differ only in their extra argument, which is a name, a
 * parent callback or nothing. Each returns a Verdict that is either ALLOWED or INDETERMINATE.
 */
package app.reflect.binding.runtime.check.policy;

import java.io.Serializable;

import app.reflect.binding.runtime.Callback;
import app.reflect.binding.runtime.meta.TypeRef;

/** Decides whether a callback may be bound for a type. */
public abstract class Checker implements Serializable {
    private static final long serialVersionUID = 1L;

    protected Checker() {
    }

    public abstract Verdict decide(TypeRef<?> clazz, Callback callback, String name);

    public abstract Verdict decide(TypeRef<?> clazz, Callback callback, Callback parentCallback);

    public abstract Verdict decide(TypeRef<?> clazz, Callback callback);
}
