/*
 * Fixes calnotix.again to neandertal.again; tag returns TagBuilder, so calls can be chained.
 */
package sice;

public interface TagBuilder extends calnotix.again<neandertal.again> {
    TagBuilder tag(String tag);
}
