/*
 * Runtime field annotation with one optional string; because the element is named value, it can be
 * written as @Named("x").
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
public @interface Named{
	 String value() default "";
}
