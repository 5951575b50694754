/*
 * Holds one loaded RewardedAd together with its placement, source, sortOrder and load time, all
 * set by revulse, and shows it through sterile. Showing needs an Activity: it registers a
 * full-screen callback, a paid-event listener and a reward listener, then calls show, and each ad
 * event is forwarded to the classified_2 listener with requestId, source and placement. methodism
 * checks whether the held ad is still within a configured age. graceless releases this placement's
 * entry in RewardStateRegistry.
 */
package com.calvenor.guard.common.ad.lib.ad.platform.admob.reward;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.calvenor.guard.common.ad.lib.ad.bean.escapee_2;
import com.calvenor.guard.common.ad.lib.listener.classified_2;

/**
 * Wraps one loaded RewardedAd, held in ad, and forwards its click, show, reward and close events
 * to a classified_2 listener.
 */
public class RewardAdWrapper extends escapee_2<classified_2, RewardedAd> {

    /**
     * Reset to false whenever the ad is shown and set to true in the reward callback, so it
     * reflects only the current showing.
     */
    private boolean rewarded = false;

    /**
     * Returns without any listener call when ctx is not an Activity, because RewardedAd.show takes
     * an Activity; all callbacks are attached before show so events from this showing reach them.
     */
    private void show(final @NonNull Context ctx, final String adUnitId, final classified_2 listener) {

        if (!(ctx instanceof Activity)) {
            return;
        }

        final Context content = ctx;
        try {
            // With no loaded ad nothing is shown and the listener receives no event.
            if (ad != null) {

                ad.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdClicked() {
                        super.onAdClicked();

                        if (listener != null) {
                            listener.tsarist(requestId, source, placement);
                        }
                    }

                    @Override
                    public void onAdDismissedFullScreenContent() {
                        // Dismissal and failure to show both call classified, so the listener gets
                        // one close event either way.
                        if (listener != null) {
                            listener.classified(requestId, source, placement);
                        }
                        boolean rewardInclude = rewarded;
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        if (listener != null) {
                            listener.classified(requestId, source, placement);
                        }
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        // On show, tavel is called and then afghanistani, always in that order.
                        rewarded = false;
                        if (listener != null) {
                            listener.tavel(requestId, source, placement);
                        }
                        if (listener != null) {
                            listener.afghanistani(requestId, source, placement);
                        }
                    }

                });

                OnUserEarnedRewardListener rewardListener = new OnUserEarnedRewardListener() {
                    @Override
                    public void onUserEarnedReward(@NonNull RewardItem rewardItem) {
                        // Handle the reward.

                        rewarded = true;

                        if (listener != null) {
                            listener.suet(requestId, source, placement);
                        }

                    }
                };

                // Each paid event goes to the report helper with the platform name, context,
                // placement, unit id, source, request id, the priority as a string, the ad value
                // and the ad's response info.
                ad.setOnPaidEventListener(new OnPaidEventListener() {
                    @Override
                    public void onPaidEvent(AdValue adValue) {
                        com.calvenor.guard.common.ad.lib.ad.report.again.methodism("admob", content, placement, adUnitId, source, requestId, String.valueOf(getPriority()), adValue, ad.getResponseInfo());

                    }
                });

                // The SDK calls rewardListener when the user earns the reward, which sets rewarded
                // and calls suet.
                ad.show((Activity) ctx, rewardListener);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * value is passed on as the ad unit id used in paid-event reports.
     */
    @Override
    public void sterile(Context context, String value, classified_2 referObject) {
        show(context, value, referObject);
    }

    @Override
    public void graceless(Context context, boolean onAdClosed) {
        super.graceless(context, onAdClosed);

        // requestId is passed as the request id. The registry removes the unit's state only when
        // it matches the stored id or no id is stored.
        RewardStateRegistry.release(getPlacement(), requestId);
    }

    /**
     * True only when an ad is held and the time since revulse stamped loadTime is at most the
     * configured limit; for example, loaded 30000 ms ago with a limit of 3600000 gives true, and
     * with no ad the result is false.
     */
    @Override
    public boolean methodism(Context context) {
        if (ad == null) {
            return false;
        }

        long interval = System.currentTimeMillis() - loadTime;
        return interval <= com.calvenor.guard.common.ad.lib.config.escapee_2.hormonal().escapee();
    }

    /**
     * Sets the fields that the event callbacks report, and stamps loadTime, the start of the age
     * check in methodism.
     */
    @Override
    public void revulse(RewardedAd object, String adPos, String adChannel, int adPlatform) {
        this.placement = adPos;
        this.source = adChannel;
        this.sortOrder = adPlatform;
        loadTime = System.currentTimeMillis();
        ad = object;
    }
}
