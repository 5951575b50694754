/*
 * Singleton manager for ad type 200000 that builds a platform only for injections whose tinamou()
 * is 200001 and whose classified() passes tapper.escapee_2.again.
 */
package com.calvenor.guard.common.ad.lib.ad.manager;

public class InterstitialAdManager extends AbstractAdManager {

    private static InterstitialAdManager instance;

    public static synchronized InterstitialAdManager getInstance() {
        if (instance == null) {
            instance = new InterstitialAdManager();
        }

        return instance;
    }

    public InterstitialAdManager() {
        super(200000);
    }

    @Override
    public com.calvenor.guard.common.ad.lib.ad.platform.escapee_2 graceless(injection.AdUnit adInjection) {
        com.calvenor.guard.common.ad.lib.ad.platform.admob.interstitial.classified_2 adPlatform = null;

        // 仅支持 AdMob 插屏广告
        if (adInjection.tinamou() == 200001) {
            if (tapper.escapee_2.again(adInjection.classified())) {
                adPlatform = new com.calvenor.guard.common.ad.lib.ad.platform.admob.interstitial.classified_2();
            }
        }

        if (adPlatform == null) {
            return null;
        }

        // The concrete platform is passed to fillPlatformAd together with its injection to produce the
        // returned platform.
        return fillPlatformAd(adPlatform, adInjection);
    }
}
