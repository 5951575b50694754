/*
 * Holds no members, and its private constructor blocks any instance.
 */
package com.bribeza.cache.storage;

public final class StorageUtils {
    private StorageUtils() {
    }
}
