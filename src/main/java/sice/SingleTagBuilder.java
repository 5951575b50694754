/*
 * Fixes calnotix.again to neandertal.tinamou_2; tag returns SingleTagBuilder, so calls can be
 * chained.
 */
package sice;

public interface SingleTagBuilder extends calnotix.again<neandertal.tinamou_2> {
    SingleTagBuilder tag(String tag);
}
