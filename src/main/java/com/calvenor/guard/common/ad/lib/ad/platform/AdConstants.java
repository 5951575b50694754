/*
 * Shared limits and key suffixes for the ad platform code; the load timeout is read by
 * AdmobLoadedAd.isLoading to decide whether a placement's load is still in progress.
 */
package com.calvenor.guard.common.ad.lib.ad.platform;

/**
 * Common constants for ad platforms.
 */
public class AdConstants {
    /**
     * In milliseconds; a load started 9000 ms ago still counts as loading and blocks a new
     * request, while one started 10001 ms ago does not.
     */
    public static final int LOAD_TIMEOUT_MS = 10000;
    public static final int MAX_RETRY = 4;

    public static final int STATE_1 = 1;

    public static final int STATE_3 = 3;

    public static final int PRIORITY_1 = 1;
    public static final int PRIORITY_2 = 2;
    public static final int PRIORITY_2_ALT = 2;
    public static final int PRIORITY_3 = 3;

    public static final double DEFAULT_RATIO = 0.01d;

    public static final double DEFAULT_MULTIPLIER = 2d;

    public static final String INTERSTITIAL_BTN_SUFFIX = "_interstitial_btn";
    public static final String INTERSTITIAL_IMG_SUFFIX = "_interstitial_img";
    public static final String NATIVE_SUFFIX = "_native";

    public static final String SHOW_COUNT_SUFFIX = "_show_count";
    public static final String LAST_SHOW_TIME_SUFFIX = "_last_show_time";
    public static final String CLICK_COUNT_SUFFIX = "_click_count";

    public static String KEY_PUSH_BEAN = "key_push_bean";

    public static final String OBSERVE_PACKAGE_INSTALL_SUFFIX = "observe_package_install_subfix";

    public static final String SPLASH_SUFFIX = "_splash";
}
