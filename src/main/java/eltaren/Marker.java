/*
 * Field annotation with no elements and runtime retention, so reflective code can check whether a
 * field carries it.
 */
package eltaren;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({
        ElementType.FIELD
})
public @interface Marker {
}
