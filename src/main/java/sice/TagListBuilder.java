/*
 * Fixes calnotix.again to neandertal.hormonal_2; both setters return TagListBuilder for chaining.
 */
package sice;

import java.util.List;

public interface TagListBuilder extends calnotix.again<neandertal.hormonal_2> {
    TagListBuilder tag(String tag);
    TagListBuilder tags(List<String> tag);
}
