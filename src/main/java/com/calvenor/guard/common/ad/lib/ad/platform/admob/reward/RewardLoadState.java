/*
 * Per-ad-unit load record kept by RewardStateRegistry: a loading flag with its start time, a
 * request id and an optional RewardedAd. loadAd only starts an SDK load; it does not store the
 * result, so the caller's callback must call setAd and setLoading.
 */
package com.calvenor.guard.common.ad.lib.ad.platform.admob.reward;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

public class RewardLoadState {

    private RewardedAd ad;

    private boolean loading = false;

    private long loadTime = 0;

    private String requestId;

    /**
     * The flag counts only within 10000 ms of the time given to setLoading; for example,
     * setLoading(true, t) checked 12000 ms later returns false.
     */
    public boolean isLoading() {
        // a loading flag older than 10 seconds is treated as stale
        long loadInterval = 10000L;
        if (System.currentTimeMillis() - loadTime > loadInterval) {
            return false;
        }
        return loading;
    }

    public void setAd(RewardedAd ad) {
        this.ad = ad;
    }

    public String getRequestId() {
        return requestId;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public void setLoading(boolean loading, long time) {
        this.loading = loading;
        this.loadTime = time;
    }

    public boolean hasAd() {
        return ad != null;
    }

    public void loadAd(@NonNull Context context, String adUnitId, AdRequest adRequest, RewardedAdLoadCallback loadCb) {
        // Load a new rewarded ad
        RewardedAd.load(context, adUnitId, adRequest, loadCb);
    }
}
