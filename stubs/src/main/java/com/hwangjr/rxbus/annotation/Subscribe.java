// Stand-in for RxBus's @Subscribe (see RxBus.java): marks a one-argument method that receives the
// events posted under its tags, on the given thread.
package com.hwangjr.rxbus.annotation;

import com.hwangjr.rxbus.thread.EventThread;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Subscribe {
    Tag[] tags();

    EventThread thread() default EventThread.MAIN_THREAD;
}
