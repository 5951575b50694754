/*
 * Marker annotation for methods, kept in class files only; its carnival_2 meta-annotation gets the
 * public, private, static and final modifiers as its modifier value.
 */
package dorratec;

import com.google.errorprone.annotations.Modifier;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.CLASS)
@Target({ElementType.METHOD})
@carnival_2(modifier = {Modifier.PUBLIC, Modifier.PRIVATE, Modifier.STATIC, Modifier.FINAL})
public @interface ModifierRules {}
