/*
 * Declares two chainable setters, each returning ParamsSetter for call chaining.
 */
package appro;

import calnotix.again;

public interface ParamsSetter extends again<cymelix.tinamou_2> {

    ParamsSetter withName(String name);

    ParamsSetter withExtra(Object data);

}
