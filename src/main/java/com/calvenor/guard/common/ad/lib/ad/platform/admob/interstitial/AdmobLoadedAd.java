/*
 * Tracks one AdMob interstitial request for a placement. load stamps the start time and calls
 * InterstitialAd.load. On success the ad is wrapped in an AdmobInterstitial for the listener, kept
 * here so isLoaded turns true, and its latency is reported. On failure a no-fill or load-failed
 * report is sent and the listener is told. loadStartTime doubles as the loading flag, with 0
 * meaning no load in flight.
 */
package com.calvenor.guard.common.ad.lib.ad.platform.admob.interstitial;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.calvenor.guard.common.ad.lib.ad.platform.AdConstants;
import com.calvenor.guard.common.ad.lib.ad.report.AdReport;
import com.calvenor.guard.common.ad.lib.ad.report.AdReportCodes;
import com.calvenor.guard.common.ad.lib.listener.tinamou_2;

public class AdmobLoadedAd {

    private String placement;
    private String source;

    private String requestId;
    private int sortOrder;

    /**
     * Non-null only after a successful load or setAd, which makes isLoaded true.
     */
    private InterstitialAd ad;

    private long loadStartTime = 0L;

    public AdmobLoadedAd(String placement, String source, String requestId, int sortOrder) {
        this.placement = placement;
        this.source = source;
        this.requestId = requestId;
        this.sortOrder = sortOrder;
    }

    private void notifyLoaded(@NonNull Context context, InterstitialAd interstitialAd, String requestId, tinamou_2 loadListener) {
        // Each success builds a new AdmobInterstitial, stamped with this placement, source and
        // sort order and the given requestId.
        if (interstitialAd == null) {
            return;
        }
        AdmobInterstitial admobInterstitial = new AdmobInterstitial();
        admobInterstitial.revulse(interstitialAd, placement, source, sortOrder);
        admobInterstitial.setRequestId(requestId);
        if (loadListener != null) {
            loadListener.again(context, admobInterstitial, source, sortOrder);
        }
    }

    public boolean isLoaded() {
        return ad != null;
    }

    public boolean isLoading() {
        // E.g. a load started at 1000 and checked at 8000 gives 7000, so it is still loading; with
        // loadStartTime 0 the difference is the whole current time, so the result is false.
        return System.currentTimeMillis() - loadStartTime <= AdConstants.LOAD_TIMEOUT_MS;
    }

    public void setLoadStartTime(long loadStartTime) {
        this.loadStartTime = loadStartTime;
    }

    public void load(@NonNull Context context, String trigger, @NonNull tinamou_2 loadListener) {
        loadStartTime = System.currentTimeMillis();
        InterstitialAdLoadCallback callback = new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                StringBuilder builder = new StringBuilder();
                builder.append("admob loaded successful ==");
                builder.append(AdmobLoadedAd.this.source);
                builder.append(" ;;");
                builder.append(AdmobLoadedAd.this.placement);
                // The listener runs before ad is stored, so isLoaded is still false during that
                // call.
                notifyLoaded(context, interstitialAd, requestId, loadListener);
                ad = interstitialAd;
                // Latency is 0 if the start time was already cleared; resetting it afterwards ends
                // the loading state.
                AdReport.reportLoadSuccess("admob", context, placement, source, loadStartTime == 0 ? 0 : System.currentTimeMillis() - loadStartTime, requestId, trigger);
                loadStartTime = 0L;
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                // Only the no-fill code goes to the no-fill report; every other code counts as a
                // load failure.
                if (loadAdError != null && loadAdError.getCode() == AdReportCodes.noFill.code()) {
                    AdReport.reportNoFill("admob", context, placement, source, loadStartTime == 0 ? 0 : System.currentTimeMillis() - loadStartTime, requestId, trigger,
                            loadAdError.getMessage(), loadAdError.getCode());
                } else {
                    AdReport.reportLoadFailed("admob", context, placement, source, loadStartTime == 0 ? 0 : System.currentTimeMillis() - loadStartTime, requestId, trigger,
                            loadAdError.getMessage(), loadAdError.getCode());
                }
                // Clearing the start time lets the next load for this placement go ahead at once
                // instead of waiting out the timeout.
                loadStartTime = 0L;
                StringBuilder builder = new StringBuilder();
                builder.append("admob loaded failed ==");
                builder.append(AdmobLoadedAd.this.source);
                builder.append(" ;;");
                builder.append(AdmobLoadedAd.this.placement);
                builder.append(";;errorCode=");
                builder.append(loadAdError.getCode());
                builder.append(";;errorInfo==");
                builder.append(loadAdError.getMessage());
                builder.append(";;domain==");
                builder.append(loadAdError.getDomain());
                builder.append(";;");
                builder.append(String.valueOf(loadAdError.getResponseInfo()));
                if (loadListener != null) {
                    loadListener.escapee(context, source, placement, loadAdError.getCode(), loadAdError.getMessage(), loadAdError.getDomain());
                }
            }
        };
        AdRequest adRequest = new AdRequest.Builder().build();
        // The placement is used as the ad unit id, and the callback fires later, after this call
        // returns.
        InterstitialAd.load(context, placement, adRequest, callback);
    }

    public void setAd(InterstitialAd interstitialAd) {
        // Marks the entry as loaded and no longer loading in one step.
        this.ad = interstitialAd;
        this.loadStartTime = 0L;
    }

    public String getRequestId() {
        return requestId;
    }
}
