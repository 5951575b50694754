/*
 * Static map from ad unit id to RewardLoadState. create makes the map on first use and replaces
 * any existing entry with a fresh state. release removes an entry only when the request ids agree.
 * Queries return false or null for unknown units.
 */
package com.calvenor.guard.common.ad.lib.ad.platform.admob.reward;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class RewardStateRegistry {

    /**
     * Null until the first create, so each reader checks for null first.
     */
    private static Map<String, RewardLoadState> states;

    public static RewardLoadState create(Context ctx, String adUnitId) {

        if (states == null) {
            states = new HashMap<String, RewardLoadState>();
        } else {
            states.remove(adUnitId);
        }

        RewardLoadState nativeLoadState = newState();
        states.put(adUnitId, nativeLoadState);
        return nativeLoadState;
    }

    public static void release(String adUnitId, String requestId) {
        if (states == null || !states.containsKey(adUnitId)) {
            return;
        }
        RewardLoadState loadState = states.get(adUnitId);
        boolean allow = true;
        // Example: stored id a with release(unit, b) keeps the entry; with no stored id the entry
        // is removed for any requestId, including null.
        if (loadState.getRequestId() != null && !loadState.getRequestId().equals(requestId)) {
            allow = false;
        }
        if (allow) {
            states.remove(adUnitId);
        }
    }

    private static RewardLoadState newState() {
        return new RewardLoadState();
    }

    public static boolean isLoading(String adUnitId) {
        RewardLoadState state = get(adUnitId);
        if (state == null) {
            return false;
        }
        return state.isLoading();
    }

    /**
     * Does nothing for an unknown unit, so create must run before loading is recorded; the put
     * writes the same object back.
     */
    public static void updateLoading(String adUnitId, boolean loading, long time) {
        RewardLoadState state = get(adUnitId);
        if (state == null) {
            return;
        }
        state.setLoading(loading, time);
        states.put(adUnitId, state);
    }

    public static RewardLoadState get(String adUnitId) {
        if (states == null) {
            return null;
        }
        return states.get(adUnitId);
    }

    public static boolean hasAd(String adUnitId) {
        RewardLoadState state = get(adUnitId);
        if (state == null) {
            return false;
        }
        return state.hasAd();
    }

}
