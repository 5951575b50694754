/*
 * Holds two process-wide summary banners in static fields, a special one and a normal one, and
 * loads whichever one AdCache's isAdAvailable() selects. loadAds builds each AdView on first use
 * together with its listener classes. Those listeners set the view's tag to true on load and
 * forward events to the shared adListener slot. showNormalAd either attaches a loaded normal
 * banner or parks SummaryBannerAd$NormalLoadListener and starts a load, and destroyAds frees only
 * the views that have not loaded.
 */
package com.calvenor.guard.common.ad;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class SummaryBannerAd extends com.calvenor.guard.common.ad.handler.handler.AdCache {

    /**
     * One slot shared by both banners' listeners; showNormalAd fills it and NormalLoadListener
     * empties it after its load.
     */
    static AdListener adListener;
    /**
     * Built lazily by loadAds and kept across calls until destroyAds drops a view that has not
     * loaded.
     */
    static AdView specialAdView;
    static AdView normalAdView;

    /**
     * Wall-clock time of the last call to loadAds that was not dropped, used for throttling.
     */
    private static long lastLoadTime;

    /**
     * Loads the banner for the VPN state: the special one while connected, else the normal one. A
     * call within three seconds of the last is dropped.
     */
    public static void loadAds(Activity activity) {
        if (System.currentTimeMillis() - lastLoadTime < THREE_SECONDS_MS) {
            return;
        }
        // Only accepted calls update the stamp, so repeated dropped calls do not push the window
        // forward.
        lastLoadTime = System.currentTimeMillis();
        if (isAdAvailable()) {
            if (specialAdView == null) {
                specialAdView = createAdView(activity, AdUnitIds.summaryBannerSpecUnitId());
                specialAdView.setAdListener(new SummaryBannerAd$SpecialListener());
                specialAdView.setOnPaidEventListener(new SummaryBannerAd$SpecialPaidListener(activity));
            }
            // The loader is called whether or not this view has loaded before.
            spark.escapee_2.escapee.escapee(specialAdView);
        } else {
            if (normalAdView == null) {
                normalAdView = createAdView(activity, AdUnitIds.summaryBannerUnitId());
                normalAdView.setAdListener(new SummaryBannerAd$NormalListener());
                normalAdView.setOnPaidEventListener(new SummaryBannerAd$NormalPaidListener(activity));
            }
            spark.escapee_2.escapee.escapee(normalAdView);
        }
    }

    /** Moves the banner into the container, unless it is there already. */
    static void attach(AdView adView, ViewGroup container) {
        if (adView.getParent() != container) {
            // The banner is detached from its old parent first, since a View can have only one
            // parent; the container is then emptied so it holds only this banner.
            if (adView.getParent() != null) {
                ((ViewGroup) adView.getParent()).removeView(adView);
            }
            container.removeAllViews();
            container.addView(adView);
        }
    }

    private static AdView createAdView(Activity activity, int unitId) {
        AdView adView = new AdView(activity);
        // false until loaded, so destroyAds drops it and the show waits for it
        adView.setTag(false);
        adView.setAdUnitId(activity.getString(unitId));
        adView.setAdSize(createAdSize(activity));
        return adView;
    }

    /**
     * Width in dp is the screen width in pixels divided by the density, truncated: 1080 px at
     * density 2.75 is 392.7, so 392 dp. The height comes from the adaptive size for the current
     * orientation.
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

    /**
     * Shows the normal banner in viewGroup once it is loaded; until then a one-shot listener waits
     * for the load.
     */
    public static void showNormalAd(@NonNull final Activity activity, @NonNull final ViewGroup viewGroup) {
        // If the banner is not built or not loaded, the show is parked in adListener and a load is
        // requested; loadAds drops the request if it accepted another call within
        // THREE_SECONDS_MS.
        if (normalAdView == null || !(boolean) normalAdView.getTag()) {
            adListener = new SummaryBannerAd$NormalLoadListener(activity, viewGroup);
            loadAds(activity);
            return;
        }
        attach(normalAdView, viewGroup);
        viewGroup.setVisibility(View.VISIBLE);
    }

    public static void destroyAds() {
        // Only views that have not loaded are destroyed and nulled; loaded ones stay in place for
        // reuse by showNormalAd.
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
