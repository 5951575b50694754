/*
 * Singleton manager for ad type 110000 that builds a reward platform object only when an
 * injection's tinamou() is 110001 and tapper.escapee_2.again accepts its classified(), then passes
 * seven injection values to it.
 */
package com.calvenor.guard.common.ad.lib.ad.manager;

public class RewardAdManager extends tavel_2 {


    private static RewardAdManager instance;

    public static synchronized RewardAdManager getInstance() {
        if (instance == null) {
            instance = new RewardAdManager();
        }
        return instance;
    }

    public RewardAdManager() {
        super(110000);
    }

    @Override
    public com.calvenor.guard.common.ad.lib.ad.platform.escapee_2 graceless(injection.AdUnit adInjection) {
        com.calvenor.guard.common.ad.lib.ad.platform.escapee_2 adPlatform = null;

        // 仅支持 AdMob 激励广告
        if (adInjection.tinamou() == 110001) {
            // For any other tinamou() value or a rejected classified(), adPlatform stays null and
            // the method returns null.
            if (tapper.escapee_2.again(adInjection.classified())) {
                adPlatform = new com.calvenor.guard.common.ad.lib.ad.platform.admob.reward.again();
            }
        }
        if (adPlatform == null) {
            return null;
        }
        // Each injection getter feeds exactly one platform method, for example classified() to
        // graceless and tinamou() to methodism, so a new injection field needs its own call here.
        adPlatform.graceless(adInjection.classified());
        adPlatform.albigensian(adInjection.tsarist());
        adPlatform.methodism(adInjection.tinamou());
        adPlatform.retentively(adInjection.tavel());
        adPlatform.cladoceran(adInjection.again());
        adPlatform.tremble(adInjection.hormonal());
        adPlatform.revulse(adInjection.escapee());
        return adPlatform;
    }
}
