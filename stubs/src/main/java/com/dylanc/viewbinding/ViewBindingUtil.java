// Stand-in for ViewBindingKTX's ViewBindingUtil (com.dylanc.viewbinding; no registry serves it):
// inflates the ViewBinding class named by the caller's generic type argument, found on the
// caller's generic superclass chain, through the binding's static inflate method.
package com.dylanc.viewbinding;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public final class ViewBindingUtil {

    private ViewBindingUtil() {
    }

    /** For an activity: BindingClass.inflate(inflater). */
    public static <VB> VB inflateWithGeneric(Activity activity, LayoutInflater inflater) {
        return invoke(bindingClass(activity.getClass()), new Class<?>[]{LayoutInflater.class}, inflater);
    }

    /** For a fragment: BindingClass.inflate(inflater, container, attachToParent). */
    public static <VB> VB inflateWithGeneric(Fragment fragment, LayoutInflater inflater, ViewGroup container, boolean attachToParent) {
        return invoke(bindingClass(fragment.getClass()),
                new Class<?>[]{LayoutInflater.class, ViewGroup.class, boolean.class}, inflater, container, attachToParent);
    }

    /** The first type argument, walking up from the caller's class, that is a ViewBinding class. */
    private static Class<?> bindingClass(Class<?> owner) {
        for (Class<?> c = owner; c != null && c != Object.class; c = c.getSuperclass()) {
            Type type = c.getGenericSuperclass();
            if (type instanceof ParameterizedType) {
                for (Type arg : ((ParameterizedType) type).getActualTypeArguments()) {
                    if (arg instanceof Class && isViewBinding((Class<?>) arg)) {
                        return (Class<?>) arg;
                    }
                }
            }
        }
        throw new IllegalArgumentException("no ViewBinding type argument on " + owner.getName());
    }

    private static boolean isViewBinding(Class<?> c) {
        for (Class<?> k = c; k != null; k = k.getSuperclass()) {
            for (Class<?> i : k.getInterfaces()) {
                if (i.getName().equals("androidx.viewbinding.ViewBinding")) {
                    return true;
                }
            }
        }
        return false;
    }

    @SuppressWarnings("unchecked")
    private static <VB> VB invoke(Class<?> binding, Class<?>[] types, Object... args) {
        try {
            Method inflate = binding.getMethod("inflate", types);
            return (VB) inflate.invoke(null, args);
        } catch (NoSuchMethodException | IllegalAccessException e) {
            throw new IllegalStateException("cannot inflate " + binding.getName(), e);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            throw cause instanceof RuntimeException ? (RuntimeException) cause : new IllegalStateException(cause);
        }
    }
}
