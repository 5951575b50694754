/*
 * A lazily built, process-wide map from an ad key to a loader of type T, filled by register and
 * read by get.
 */
package com.calvenor.guard.common.ad.lib.ad.platform;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class AdPlatformRegistry<T> {

    private Map<String, T> entries;

    private static AdPlatformRegistry instance;

    public synchronized static AdPlatformRegistry getInstance() {
        if (instance == null) {
            instance = new AdPlatformRegistry();
        }
        return instance;
    }

    public void register(String ad, T loader) {
        if (entries == null) {
            entries = new HashMap<>();
        }
        // The first loader registered for a key wins, and later ones are ignored.
        if (entries.containsKey(ad)) {
            return;
        }
        entries.put(ad, loader);
    }

    /**
     * The context is not used; the result is null if nothing is registered yet or the key is
     * absent.
     */
    public T get(Context context, String ad) {
        if (entries == null || !entries.containsKey(ad)) {
            return null;
        }
        return entries.get(ad);
    }
}
