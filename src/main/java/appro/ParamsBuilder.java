/*
 * Declares chainable setters that each return ParamsBuilder, so several values can be set in one
 * expression on this again-typed object.
 */
package appro;

import calnotix.again;

public interface ParamsBuilder extends again<cymelix.tinamou_2> {

    ParamsBuilder withEnabled(boolean enabled);

    ParamsBuilder withVisible(boolean visible);

    ParamsBuilder withName(String name);

    ParamsBuilder withCount(Integer count);

    ParamsBuilder withData(Object data);

    ParamsBuilder withExtra(Object data);

    ParamsBuilder withFlag(Boolean flag);
}
