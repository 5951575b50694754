/*
 * Sends paid-revenue events of the two home banners to
 * com.calvenor.guard.common.ad.lib.ad.report.again.tsarist. Each call passes the context, the unit
 * id text, a scene name, a placement name, the network name "admob", the AdValue and the response
 * info.
 */
package com.calvenor.guard.common.ad;

import android.content.Context;

import androidx.annotation.StringRes;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.ResponseInfo;

public class HomeBannerTracker {

    /**
     * adId is a string resource id from AdUnitIds, not the unit id itself; getString turns it into
     * the text that is reported.
     */
    public static void reportHomeNormalPaid(Context context, @StringRes int adId, AdValue adValue, ResponseInfo responseInfo) {
        com.calvenor.guard.common.ad.lib.ad.report.again.tsarist(context, context.getResources().getString(adId), "ad_scenes_home_banner_normal",
                "banner_adb_home_normal", "admob", adValue, responseInfo);
    }

    public static void onHomeNormalClicked(Context context, @StringRes int adId) {

    }

    public static void reportHomeSpecialPaid(Context context, @StringRes int adId, AdValue adValue, ResponseInfo responseInfo) {
        com.calvenor.guard.common.ad.lib.ad.report.again.tsarist(context, context.getResources().getString(adId), "ad_scenes_home_banner_special",
                "banner_adb_home_special", "admob", adValue, responseInfo);
    }

    public static void onHomeSpecialClicked(Context context, @StringRes int adId) {

    }
}
