// Stand-in for a hidden-name androidx.annotation annotation (not in the served androidx.annotation):
// a documentation marker on methods and parameters, like @NonNull, with no effect at run time.
package androidx.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target({ElementType.METHOD, ElementType.PARAMETER, ElementType.FIELD, ElementType.LOCAL_VARIABLE})
public @interface u8846u6c94u71a9u7f5cu6071u73d5u56a5u852au6e1fu6aa1u6ea9u6e72 {
}
