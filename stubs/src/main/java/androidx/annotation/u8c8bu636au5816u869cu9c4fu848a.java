// Stand-in for a hidden-name androidx.annotation annotation (not in the served androidx.annotation):
// a documentation marker on parameters, like @Nullable, with no effect at run time.
package androidx.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target({ElementType.METHOD, ElementType.PARAMETER, ElementType.FIELD, ElementType.LOCAL_VARIABLE})
public @interface u8c8bu636au5816u869cu9c4fu848a {
}
