/*
 * Singleton interstitial manager of type 100000 that turns an ad position into a platform ad only
 * when the position's tinamou() is 100001 and tapper.escapee_2.again accepts its classified()
 * value.
 */
package com.calvenor.guard.common.ad.lib.ad.manager;

public class classified_2 extends AbstractAdManager {
    private static classified_2 instance = null;
    private com.calvenor.guard.common.ad.lib.ad.helper.AdTimer helper;

    public classified_2(int type) {
        super(type);
    }

    public classified_2() {
        this(100000);
    }

    /**
     * Made on the first call; the method lock makes concurrent first calls share one instance.
     */
    public static synchronized classified_2 getInstance() {
        if (instance == null) {
            instance = new classified_2();
        }
        return instance;
    }

    private int loadConfigValue() {
        return com.calvenor.guard.common.ad.lib.config.escapee_2.hormonal().tinamou().tinamou();
    }

    /**
     * Returns null for any other position; otherwise creates the interstitial class from the admob
     * package and fills it through fillPlatformAd.
     */
    @Override
    public com.calvenor.guard.common.ad.lib.ad.platform.escapee_2 graceless(injection.AdUnit positionInfo) {
        com.calvenor.guard.common.ad.lib.ad.platform.escapee_2 platformAd = null;
        if (positionInfo.tinamou() == 100001) {
            boolean isValid = tapper.escapee_2.again(positionInfo.classified());
            if (isValid) {
                platformAd = new com.calvenor.guard.common.ad.lib.ad.platform.admob.interstitial.tavel_2();
            }
        }

        if (platformAd == null) {
            return null;
        }
        return fillPlatformAd(platformAd, positionInfo);
    }
}
