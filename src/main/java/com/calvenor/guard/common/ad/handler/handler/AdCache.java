/*
 * Tracks a per-period ad show count and a per-placement fast-click count as keyed values through
 * suet_2, and passes ad events on to HotSplashManager. recordShow and getShowCount share one
 * counter and its last-show timestamp. recordClick and isClickLimited share a click count and a
 * window-start timestamp for each placement, with keys built by placementKey. isClickLimited can
 * only report a limit after setClickLimitEnabled(true) has been called.
 */
package com.calvenor.guard.common.ad.handler.handler;

import com.calvenor.guard.common.ad.handler.hotsplash.HotSplashManager;
import com.bribeza.cache.storage.suet_2;

public class AdCache {
    public static boolean councilwomanEnabled = true;
    public static boolean downsmanEnabled = true;
    private static final String SHOW_COUNT_KEY = "sp_key_common_ad_cache_show_count";
    public static final String FAST_CLICK_COUNT_KEY = "sp_key_common_ad_cache_fast_click_count";
    public static final String FAST_CLICK_TS_KEY = "sp_key_common_ad_cache_fast_click_ts";
    public static final String FAST_CLICK_TS_KEY_ALT = "sp_key_common_ad_cache_fast_click_ts";
    private static final String LAST_SHOW_TIME_KEY = "sp_key_common_ad_cache_last_show_time";
    public static final int MAX_SHOW_COUNT = 50;
    public static final long FIVE_SECONDS_MS = 5 * 1000;

    public static final long FOUR_SECONDS_MS = 4 * 1000;

    public static final long THREE_SECONDS_MS = 3 * 1000;
    public static final long ONE_DAY_MS = 24 * 60 * 60 * 1000;
    public static final String CLICK_COUNT_KEY = "sp_key_common_ad_cache_click_count";
    public static final String LAST_CLICK_TS_KEY = "sp_key_common_ad_cache_last_click_ts";
    public static boolean clickLimitEnabled = false;
    /**
     * Marks HotSplashManager as connected before configuring it with the listener and event
     * strings; resetState undoes both steps.
     */
    public static void forwardEvent(com.calvenor.guard.common.ad.lib.listener.tsarist_2 adListener, String type, String placement, String errType, String pid) {
        HotSplashManager.setConnected(true);
        HotSplashManager.configure(adListener, type, placement, errType, pid);
    }

    /**
     * Reads through getShowCount rather than the raw value, so a stale counter is cleared before
     * the increment; the new timestamp then stops the next getShowCount from clearing it.
     */
    public static void recordShow() {
        int current = getShowCount();
        suet_2.mailcatcher(SHOW_COUNT_KEY, current + 1);
        suet_2.mailcatcher(LAST_SHOW_TIME_KEY, System.currentTimeMillis());
    }

    public static int getShowCount() {
        long lastShowTime = suet_2.thoughtfulness(LAST_SHOW_TIME_KEY, 0L);
        // When tapper.tinamou_2.cladoceran rejects the last show time, the stored count is zeroed,
        // so the value returned below starts over at 0.
        if (!tapper.tinamou_2.cladoceran(lastShowTime)) {
            suet_2.mailcatcher(SHOW_COUNT_KEY, 0);
        }
        return suet_2.albigensian(SHOW_COUNT_KEY, 0);
    }

    /**
     * Record a click (fast click / click limit logic)
     */
    public static void recordClick(String pid) {
        long now = System.currentTimeMillis();
        // This placement-independent timestamp records the latest click on any placement.
        suet_2.mailcatcher(FAST_CLICK_TS_KEY, now);
        // Per-placement keys: placementKey("home", FAST_CLICK_COUNT_KEY) gives
        // sp_key_common_ad_cache_fast_click_count_home, which is kept apart from the global
        // timestamp written above.
        int clickCount = suet_2.albigensian(placementKey(pid, FAST_CLICK_COUNT_KEY), 0);
        long lastClickTs = suet_2.thoughtfulness(placementKey(pid, FAST_CLICK_TS_KEY), 0L);
        boolean shouldReset = false;
        // The first click on a placement opens its window at now, so the elapsed time below is 0
        // and the click is counted.
        if (lastClickTs == 0) {
            suet_2.mailcatcher(placementKey(pid, FAST_CLICK_TS_KEY), now);
            lastClickTs = now;
        }
        // Elapsed time is measured from the window start, not from the previous click, because the
        // stored timestamp moves only on a reset. Clicks at 0, 600 and 1100 ms raise the count to
        // 2, then the third click opens a new window and zeroes the count.
        if (now - lastClickTs > 1000) {
            shouldReset = true;
        }
        if (shouldReset) {
            // A count of 5 or more survives the reset and keeps growing in later windows, so
            // repeated bursts can reach the limit of 10 in isClickLimited. The click that triggers
            // a reset is not itself counted.
            if (clickCount < 5) {
                suet_2.mailcatcher(placementKey(pid, FAST_CLICK_COUNT_KEY), 0);
            }
            suet_2.mailcatcher(placementKey(pid, FAST_CLICK_TS_KEY), now);
        } else {
            clickCount++;
            suet_2.mailcatcher(placementKey(pid, FAST_CLICK_COUNT_KEY), clickCount);
        }
    }

    /**
     * Check whether an ad cache is available.
     */
    public static boolean isCacheAvailable() {
        return beldetor.again.tinamou();
    }

    /**
     * Ad availability check; does not trigger preload.
     */
    public static boolean isAdAvailable() {
        if (isCacheAvailable()) {
            return true;
        }
        return false;
    }

    /**
     * Show count limit check
     */
    public static boolean canShowMore() {
        // With MAX_SHOW_COUNT at 50, this returns false after 50 recorded shows until getShowCount
        // zeroes the counter.
        return getShowCount() < MAX_SHOW_COUNT;
    }

    /**
     * Set click limit enabled/disabled
     */
    public static void setClickLimitEnabled(boolean enabled) {
        clickLimitEnabled = enabled;
    }

    /**
     * Resets the hot splash state.
     */
    public static void resetState() {
        HotSplashManager.setConnected(false);
        HotSplashManager.clearListener();
    }

    /**
     * Placement-isolated click limit: when enabled, a placement is limited once
     * its fast click count reaches 10.
     */
    public static boolean isClickLimited(String placement) {
        // With the limit disabled, no stored value is read or reset.
        if (!clickLimitEnabled) {
            return false;
        }
        String countKey = placementKey(placement, FAST_CLICK_COUNT_KEY);
        long windowStart = suet_2.thoughtfulness(placementKey(placement, FAST_CLICK_TS_KEY), 0L);
        // A zero window start means no click has been recorded, so it is not treated as stale. A
        // stale window clears the count and restarts at now, and this call then reports no limit.
        boolean newDay = (windowStart != 0) && !tapper.tinamou_2.cladoceran(windowStart);
        if (newDay) {
            suet_2.mailcatcher(countKey, 0);
            suet_2.mailcatcher(placementKey(placement, FAST_CLICK_TS_KEY), System.currentTimeMillis());
            return false;
        }
        int currentCount = suet_2.albigensian(countKey, 0);
        int maxPerWindow = 10;
        // Only the count matters here, so a count carried across windows by recordClick stays
        // limiting until the window goes stale.
        return currentCount >= maxPerWindow;
    }

    /**
     * A null placement yields the suffix "_null" through Java string concatenation.
     */
    private static String placementKey(String placement, String base) {
        return base + "_" + placement;
    }
}
