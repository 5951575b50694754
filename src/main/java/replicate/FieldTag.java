/*
 * A field annotation with an optional string value. Source retention means the compiler discards
 * it.
 */
package replicate;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 标注成员变量
 */
@Retention(RetentionPolicy.SOURCE)
@Target(ElementType.FIELD)
public @interface FieldTag {
  String value() default "";
}
