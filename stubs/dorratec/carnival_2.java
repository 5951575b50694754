package dorratec;

import com.google.errorprone.annotations.Modifier;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

/** Stand-in for Error Prone's required-modifiers meta-annotation: the modifiers an annotated element must carry. */
@Target(ElementType.ANNOTATION_TYPE)
public @interface carnival_2 {
    Modifier[] modifier() default {};
}
