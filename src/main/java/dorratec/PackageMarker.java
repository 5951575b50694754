/*
 * Marker annotation for package declarations, kept in class files only and carrying no values.
 */
package dorratec;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target({ElementType.PACKAGE})
public @interface PackageMarker {}
