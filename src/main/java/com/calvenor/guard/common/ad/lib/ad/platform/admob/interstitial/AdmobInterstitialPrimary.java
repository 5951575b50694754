package com.calvenor.guard.common.ad.lib.ad.platform.admob.interstitial;

/**
 * Uses the fields set on the base class as they are.
 */
public class AdmobInterstitialPrimary extends AdmobInterstitialPlatform {

    @Override
    public String getSource() {
        return this.source;
    }

    @Override
    public String getPlacement() {
        return this.placement;
    }
}
