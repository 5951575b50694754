package dorratec;

import com.google.errorprone.annotations.Modifier;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Identifies the fields, parameters and local variables as 'final'
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD, ElementType.PARAMETER, ElementType.LOCAL_VARIABLE})
@carnival_2(modifier = Modifier.FINAL)
public @interface FinalVariable {}
