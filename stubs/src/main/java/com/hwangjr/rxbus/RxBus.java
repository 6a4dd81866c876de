// Stand-in for RxBus (com.hwangjr.rxbus): an event bus that delivers each posted event to the
// registered objects' @Subscribe methods whose tags include the post's tag and whose parameter
// accepts the event. MAIN_THREAD subscribers run on the main looper, at once when the post is made
// there. (RxBus 2.0.1 is served, but it delivers MAIN_THREAD events later, through the main
// looper's queue, which the screens' post-then-act steps do not expect.)
package com.hwangjr.rxbus;

import android.os.Handler;
import android.os.Looper;

import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class RxBus {

    private static final RxBus INSTANCE = new RxBus();

    /** Registered object → its subscriber methods. */
    private final Map<Object, List<Method>> subscribers = new LinkedHashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static RxBus get() {
        return INSTANCE;
    }

    /** Registers the object's @Subscribe methods (those of its class and superclasses); again is a no-op. */
    public void register(Object target) {
        List<Method> methods = new ArrayList<>();
        for (Class<?> c = target.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Method m : c.getDeclaredMethods()) {
                if (m.isAnnotationPresent(Subscribe.class)) {
                    if (m.getParameterTypes().length != 1) {
                        throw new IllegalArgumentException("@Subscribe method must take one argument: " + m);
                    }
                    m.setAccessible(true);
                    methods.add(m);
                }
            }
        }
        synchronized (subscribers) {
            subscribers.putIfAbsent(target, methods);
        }
    }

    /** Stops deliveries to the object; an object never registered is ignored. */
    public void unregister(Object target) {
        synchronized (subscribers) {
            subscribers.remove(target);
        }
    }

    /** Delivers the event to every subscriber listening on the tag; callable from any thread. */
    public void post(String tag, Object event) {
        List<Map.Entry<Object, List<Method>>> snapshot;
        synchronized (subscribers) {
            snapshot = new ArrayList<>(subscribers.entrySet());
        }
        for (Map.Entry<Object, List<Method>> entry : snapshot) {
            for (Method m : entry.getValue()) {
                if (listensOn(m, tag) && m.getParameterTypes()[0].isInstance(event)) {
                    deliver(entry.getKey(), m, event);
                }
            }
        }
    }

    private static boolean listensOn(Method m, String tag) {
        for (Tag t : m.getAnnotation(Subscribe.class).tags()) {
            if (t.value().equals(tag)) {
                return true;
            }
        }
        return false;
    }

    private void deliver(Object target, Method m, Object event) {
        Runnable call = () -> {
            synchronized (subscribers) {
                if (!subscribers.containsKey(target)) {
                    return; // unregistered before a posted delivery ran
                }
            }
            try {
                m.invoke(target, event);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            } catch (InvocationTargetException e) {
                Throwable cause = e.getCause();
                if (cause instanceof RuntimeException) {
                    throw (RuntimeException) cause;
                }
                throw new IllegalStateException(cause);
            }
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            call.run();
        } else {
            mainHandler.post(call);
        }
    }
}
