package dorratec;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

/**
 * Declares the code that replaces the marked method or constructor.
 */
@Documented
@Target({ElementType.METHOD, ElementType.CONSTRUCTOR})
public @interface Rewrite {

    /**
     * Code replacing the marked method
     */
    String replacement();

    /**
     * Additional Java import expressions needed by the replacement code
     */
    String[] imports() default {};

    /**
     * static method expressions, triggering a static import (import static class.method)
     */
    String[] staticImports() default {};
}
