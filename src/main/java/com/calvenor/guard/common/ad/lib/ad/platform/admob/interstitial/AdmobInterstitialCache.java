/*
 * Holds, per placement, the AdmobLoadedAd for the latest load request, so the platform can tell
 * whether a placement is loading or loaded. create replaces entries, and remove deletes them when
 * the request matches.
 */
package com.calvenor.guard.common.ad.lib.ad.platform.admob.interstitial;

import java.util.HashMap;
import java.util.Map;

public class AdmobInterstitialCache {

    /**
     * Null until the first create, with at most one entry per placement.
     */
    public static Map<String, AdmobLoadedAd> entries;

    static AdmobLoadedAd getEntry(String placement) {
        if (entries == null) {
            return null;
        }
        return entries.get(placement);
    }

    public static boolean isLoading(String placement) {
        AdmobLoadedAd loadedAd = getEntry(placement);
        if (loadedAd == null) {
            return false;
        }
        return loadedAd.isLoading();
    }

    /**
     * An entry with a stored requestId is removed only if it equals the given one; an entry
     * without one is removed regardless.
     */
    public static void remove(String placement, String requestId) {
        if (entries == null) {
            return;
        }
        if (!entries.containsKey(placement)) {
            return;
        }
        AdmobLoadedAd loadedAd = entries.get(placement);
        if (loadedAd.getRequestId() != null) {
            if (loadedAd.getRequestId().equals(requestId)) {
                entries.remove(placement);
            }
            return;
        }
        entries.remove(placement);
    }

    public static boolean isLoaded(String placement) {
        AdmobLoadedAd loadedAd = getEntry(placement);
        if (loadedAd == null) {
            return false;
        }
        return loadedAd.isLoaded();
    }

    public static AdmobLoadedAd create(String placement, String source, String requestId, int sortOrder) {
        if (entries == null) {
            entries = new HashMap<>();
        } else {
            // Any earlier entry for the placement is discarded, even one that is still loading.
            entries.remove(placement);
        }
        AdmobLoadedAd loadedAd = new AdmobLoadedAd(placement, source, requestId, sortOrder);
        entries.put(placement, loadedAd);
        return loadedAd;
    }

}
