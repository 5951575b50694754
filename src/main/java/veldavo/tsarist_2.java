/*
 * Deprecated method annotation holding a string array, recorded in class files but not visible to
 * reflection at runtime.
 */
package veldavo;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target({ElementType.METHOD})
@Deprecated
public @interface tsarist_2 {
    String[] value();
}
