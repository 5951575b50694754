/*
 * Member-less annotation for types and methods, recorded in class files but not readable by
 * runtime reflection.
 */
package dordevio;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target({ElementType.TYPE, ElementType.METHOD})
public @interface Marker {
}
