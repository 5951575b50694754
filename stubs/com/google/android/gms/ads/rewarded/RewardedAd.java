// Stand-in for Google Mobile Ads' RewardedAd (see FullScreenAd in stubs/): the user watches to the end,
// so the reward comes before the dismissal, unless a test says that the user closes it early.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenAd;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

public class RewardedAd extends FullScreenAd {
    /** False: the user closes the ad before its end, so it is dismissed without a reward. */
    public static boolean watchedToEnd = true;

    public static void load(Context context, String adUnitId, AdRequest adRequest, RewardedAdLoadCallback callback) {
        LoadAdError error = MobileAds.checkUnit(adUnitId);
        MobileAds.post(() -> {
            if (error != null) {
                callback.onAdFailedToLoad(error);
            } else {
                callback.onAdLoaded(new RewardedAd());
            }
        });
    }

    public void show(Activity activity, OnUserEarnedRewardListener listener) {
        show(activity, watchedToEnd ? () -> listener.onUserEarnedReward(new RewardItem()) : null);
    }
}
