/*
 * Field or method annotation holding one string, recorded in class files but not visible to
 * reflection at runtime.
 */
package veldavo;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.FIELD, ElementType.METHOD})
@Retention(RetentionPolicy.CLASS)
public @interface escapee_2 {
    String value();
}
