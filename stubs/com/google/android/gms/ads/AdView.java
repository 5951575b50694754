// Stand-in for Google Mobile Ads' AdView, a banner (see MobileAds in stubs/). loadAd fills it at once
// for any non-empty unit id: loaded, impression, then the paid event, on the main thread.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    private String adUnitId;
    private AdListener adListener;
    private OnPaidEventListener paidListener;
    private boolean loading;

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdSize(AdSize adSize) {
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void setOnPaidEventListener(OnPaidEventListener paidListener) {
        this.paidListener = paidListener;
    }

    public ResponseInfo getResponseInfo() {
        return new ResponseInfo();
    }

    public boolean isLoading() {
        return loading;
    }

    public void loadAd(AdRequest adRequest) {
        loading = true;
        LoadAdError error = MobileAds.checkUnit(adUnitId);
        MobileAds.post(() -> {
            loading = false;
            if (error != null) {
                if (adListener != null) {
                    adListener.onAdFailedToLoad(error);
                }
                return;
            }
            if (adListener != null) {
                adListener.onAdLoaded();
                adListener.onAdImpression();
            }
            if (paidListener != null) {
                paidListener.onPaidEvent(AdValue.SHOWN);
            }
        });
    }

    public void pause() {
    }

    public void destroy() {
        adListener = null;
        paidListener = null;
    }
}
