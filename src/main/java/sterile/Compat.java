/*
 * Documented annotation for types and methods. CLASS retention keeps it in class files but hides
 * it from runtime reflection. It is applied to its own declaration, and both boolean flags default
 * to false.
 */
package sterile;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.CLASS)
@Target({
        ElementType.TYPE, ElementType.METHOD
})
@Compat
public @interface Compat {
    boolean emulated() default false;

    boolean serializable() default false;
}
