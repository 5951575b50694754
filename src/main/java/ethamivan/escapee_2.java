package ethamivan;

import com.bribeza.cache.storage.hormonal_2;

/**
 * Turns a value's text into the string the storage keeps, with its flag and type, and back into
 * an entry.
 */
public interface escapee_2 {

    /**
     * Returns null when there is nothing to keep.
     */
    <T> String escapee(boolean encrypted, String text, T value);

    /**
     * Returns null for a string that this store did not write.
     */
    hormonal_2 tinamou(String stored);
}
