package com.calvenor.guard.common.ad;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

/**
 * Static holder for the summary-screen banners. adListener receives the events forwarded from both
 * AdViews' listeners.
 */
public class SummaryBannerAd extends com.calvenor.guard.common.ad.handler.handler.escapee_2 {

    static AdListener adListener;
    static AdView specialAdView;
    static AdView normalAdView;

    private static long lastLoadTime;

    public static void loadAds(Activity activity) {
    }

    /**
     * Width spans the full display in dp: 1080 px at density 2.75 gives 392 dp (truncated from
     * 392.7). The SDK picks the height for the current orientation.
     */
    public static AdSize createAdSize(@NonNull Activity activity) {
        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;
        int adWidth = (int) (widthPixels / density);
        (new StringBuilder()).append("banner ad with=").append(adWidth);
        return AdSize.getCurrentOrientationInlineAdaptiveBannerAdSize(activity.getBaseContext(), adWidth);
    }

    public static void showNormalAd(@NonNull final Activity activity, @NonNull final ViewGroup viewGroup) {
    }

    /**
     * Same rule as the home banner: only views whose tag is false are destroyed. Loaded views stay
     * in the static fields for reuse.
     */
    public static void destroyAds() {
        if (SummaryBannerAd.specialAdView != null && !(boolean) SummaryBannerAd.specialAdView.getTag()) {
            SummaryBannerAd.specialAdView.destroy();
            SummaryBannerAd.specialAdView = null;
        }
        if (SummaryBannerAd.normalAdView != null && !(boolean) SummaryBannerAd.normalAdView.getTag()) {
            SummaryBannerAd.normalAdView.destroy();
            SummaryBannerAd.normalAdView = null;
        }
    }
}
