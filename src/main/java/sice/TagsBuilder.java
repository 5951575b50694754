/*
 * Fixes calnotix.again to neandertal.escapee_2; tag and tags both return TagsBuilder for chaining.
 */
package sice;

import java.util.List;

public interface TagsBuilder extends calnotix.again<neandertal.escapee_2> {
    TagsBuilder tag(String tag);
    TagsBuilder tags(List<String> tag);
}
