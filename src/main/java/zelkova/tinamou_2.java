package zelkova;

import android.content.Context;

/**
 * Keeps the user's answer to the ad consent form across restarts.
 */
public class tinamou_2 {
    private static final String PREFS = "ad_consent";
    private static final String KEY_CAN_REQUEST_ADS = "can_request_ads";

    public static void escapee(Context context, boolean canRequestAds) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putBoolean(KEY_CAN_REQUEST_ADS, canRequestAds).apply();
    }
}
