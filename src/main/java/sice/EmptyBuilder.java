/*
 * Fixes calnotix.again to neandertal.tsarist_2 and adds no methods of its own.
 */
package sice;

public interface EmptyBuilder extends calnotix.again<neandertal.tsarist_2> {

}
