/*
 * Marker for types, constructors and methods with source retention: the compiler drops it, so it
 * never reaches class files or reflection.
 */
package eltaren;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.SOURCE)
@Target({
        ElementType.TYPE, ElementType.CONSTRUCTOR, ElementType.METHOD
})
public @interface Internal {

}
