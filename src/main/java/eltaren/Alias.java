/*
 * Runtime field annotation with two optional strings, name and value, both empty by default;
 * reflection can read them from a field.
 */
package eltaren;

import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Inherited
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Alias {
    String name() default "";

    String value() default "";
}
