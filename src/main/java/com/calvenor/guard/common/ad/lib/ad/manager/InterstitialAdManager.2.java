package com.calvenor.guard.common.ad.lib.ad.manager;

/**
 * Interstitial manager whose platform ads are created only for position type 100001.
 */
public class InterstitialAdManager extends AbstractAdManager {
    private static InterstitialAdManager instance = null;
    private com.calvenor.guard.common.ad.lib.ad.helper.escapee_2 helper;

    public InterstitialAdManager(int type) {
        super(type);
    }

    public InterstitialAdManager() {
        // The default type passed to super(type) is 100000.
        this(100000);
    }

    public static synchronized InterstitialAdManager getInstance() {
        if (instance == null) {
            instance = new InterstitialAdManager();
        }
        return instance;
    }

    private int loadConfigValue() {
        return com.calvenor.guard.common.ad.lib.config.escapee_2.hormonal().tinamou().tinamou();
    }

    @Override
    public com.calvenor.guard.common.ad.lib.ad.platform.escapee_2 graceless(injection.escapee_2 positionInfo) {
        com.calvenor.guard.common.ad.lib.ad.platform.escapee_2 platformAd = null;
        // Other types, or an id rejected by tapper.escapee_2.again, return null.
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
