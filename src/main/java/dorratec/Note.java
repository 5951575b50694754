/*
 * Annotation for methods that holds one optional string, kept in class files but not at run time.
 */
package dorratec;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target({ElementType.METHOD})
public @interface Note {

    // Defaults to an empty string, so a bare @Note is allowed.
    String value() default "";
}
