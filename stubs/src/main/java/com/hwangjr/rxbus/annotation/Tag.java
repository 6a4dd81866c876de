// Stand-in for RxBus's @Tag (see RxBus.java): one tag a subscriber listens on.
package com.hwangjr.rxbus.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({})
public @interface Tag {
    String value();
}
