/*
 * Runtime-retained annotation for types and other annotations, so reflection can read it; both
 * attributes default to empty strings.
 */
package app.parser.grammar.Handle.grammar.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.ANNOTATION_TYPE, ElementType.TYPE})
public @interface Handle {
    String localName() default "";

    String namespace() default "";
}
