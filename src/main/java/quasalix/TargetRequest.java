/*
 * Request builder with a single chainable target setter, completing with kotlin Unit rather than a
 * value.
 */
package quasalix;

import kotlin.Unit;

public interface TargetRequest extends calnotix.again<Unit> {
    TargetRequest target(String target);
}
