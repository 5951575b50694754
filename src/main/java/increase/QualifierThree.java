/*
 * javax.inject qualifier for parameters, methods and fields, used to distinguish same-typed
 * injected bindings.
 */
package increase;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

import javax.inject.Qualifier;

@Qualifier
@Target({ElementType.PARAMETER, ElementType.METHOD, ElementType.FIELD})
public @interface QualifierThree {
}
