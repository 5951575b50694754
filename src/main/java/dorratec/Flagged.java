/*
 * Marker annotation for methods; because no Retention is declared, it gets the default CLASS
 * retention.
 */
package dorratec;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@Documented
@Target({ElementType.METHOD})
public @interface Flagged {}
