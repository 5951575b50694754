/*
 * Marker annotation for parameters and fields that has no elements; it is kept in class files but
 * cannot be read by reflection at run time.
 */
package dorratec;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.CLASS)
@Target({ElementType.PARAMETER, ElementType.FIELD})
public @interface Injected {}
