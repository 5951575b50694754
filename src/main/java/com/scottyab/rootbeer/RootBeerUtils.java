/*
 * Holds no members; the private constructor blocks instantiation.
 */
package com.scottyab.rootbeer;

public final class RootBeerUtils {

    /**
     * Not instantiable.
     */
    private RootBeerUtils() {

    }
}
