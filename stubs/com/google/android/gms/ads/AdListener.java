// Stand-in for Google Mobile Ads' AdListener (see MobileAds in stubs/).
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }

    public void onAdClicked() {
    }

    public void onAdImpression() {
    }

    public void onAdOpened() {
    }
}
