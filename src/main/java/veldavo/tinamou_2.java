/*
 * Marker annotation for fields, retained at runtime so reflection can see it, and itself annotated
 * with dorratec.carnival_2 naming Modifier.FINAL.
 */
package veldavo;

import com.google.errorprone.annotations.Modifier;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import dorratec.carnival_2;

@Target({ElementType.FIELD})
@carnival_2(modifier = Modifier.FINAL)
@Retention(RetentionPolicy.RUNTIME)
public @interface tinamou_2 {}
