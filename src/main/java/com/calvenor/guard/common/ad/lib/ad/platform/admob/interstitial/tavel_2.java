/*
 * An AdMob interstitial platform variant whose source and placement getters return its inherited
 * source and placement fields.
 */
package com.calvenor.guard.common.ad.lib.ad.platform.admob.interstitial;

public class tavel_2 extends AdmobInterstitialPlatform {

    @Override
    public String suet() {
        return this.source;
    }

    @Override
    public String hormonal() {
        return this.placement;
    }
}
