/*
 * Loads AdMob rewarded ads for one platform entry and uses the entry's placement as the ad unit
 * ID. tinamou hands off to the inner Loader. The Loader skips empty unit IDs and any unit for
 * which RewardStateRegistry reports an ad or a load in flight; otherwise it creates a load state,
 * flags the unit as loading and starts the request. On success the ad and a fresh request ID go
 * into the load state, and notifyLoaded wraps the ad with this platform's settings for the
 * listener. On failure the listener gets AdMob's code, message and domain, and the loading flag is
 * cleared in both cases.
 */
package com.calvenor.guard.common.ad.lib.ad.platform.admob.reward;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.calvenor.guard.common.ad.lib.ad.platform.escapee_2;
import com.calvenor.guard.common.ad.lib.listener.tinamou_2;

import java.util.UUID;

public class again extends escapee_2 {


    private Loader loader = new Loader();

    private void notifyLoaded(final @NonNull Context context, String adPos, RewardedAd rewardedAd, String requestId, tinamou_2 adLoadListener) {

        // A null ad leaves nothing to hand over, so the listener is not called.
        if (rewardedAd == null) {
            return;
        }
        RewardAdWrapper hold = new RewardAdWrapper();

        // Copies the platform's placement, source and sort order onto the wrapper, then its
        // priority, weight and ratio; the ratio becomes the wrapper's expiry in minutes.
        hold.revulse(rewardedAd, hormonal(), suet(), tsarist());

        hold.setPriority(tavel());

        hold.setRequestId(requestId);
        hold.setWeight(ablactate());
        hold.setExpireMinutes(again());

        if (adLoadListener != null) {
            // The listener receives the wrapper together with the platform's source and sort
            // order.
            adLoadListener.again(context, hold, suet(), tsarist());
        }
    }

    @Override
    public String hormonal() {
        return placement;
    }

    @Override
    public String suet() {
        return source;
    }

    @Override
    public void tinamou(@NonNull Context context, tinamou_2 adLoadListener, String adPos) {
        // The placement string is passed as the ad unit ID, so an empty placement makes load
        // return without sending a request.
        loader.load(context, adPos, hormonal(), adLoadListener);
    }


    private class Loader {

        private void load(Context ctx, String adPos, String adUnitId, final @NonNull tinamou_2 adLoadListener) {

            // With no unit ID there is no request and no callback.
            if (TextUtils.isEmpty(adUnitId)) {
                return;
            }
            try {
                // A unit that already holds an ad, or one with a request in flight, returns here
                // without calling the listener.
                if (RewardStateRegistry.hasAd(adUnitId)) {
                    StringBuilder sb = new StringBuilder();
                    sb.append("admob reward is loaded==");
                    sb.append(suet());
                    sb.append(" ;;");
                    sb.append(adUnitId);
                    return;
                }

                if (RewardStateRegistry.isLoading(adUnitId)) {
                    StringBuilder sb = new StringBuilder();
                    sb.append("admob reward is loading==");
                    sb.append(suet());
                    sb.append(" ;;");
                    sb.append(adUnitId);
                    return;
                }


                // A new ID is made for each request; it is stored with the ad and passed to the
                // wrapper, so both carry the same value.
                final String requestId = UUID.randomUUID().toString();
                final RewardLoadState loadState = RewardStateRegistry.create(ctx, adUnitId);
                AdRequest adRequest = new AdRequest.Builder().build();

                // Sets the flag and its start time before the request goes out, so a second load
                // for this unit that reaches the isLoading check above returns early.
                RewardStateRegistry.updateLoading(adUnitId, true, System.currentTimeMillis());

                final Context context = ctx;
                final String adUnitIdFinal = adUnitId;
                final String adPosFinal = adPos;

                final RewardedAdLoadCallback adLoadCallback = new RewardedAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull RewardedAd rewardedAd) {
                        {
                            StringBuilder sb = new StringBuilder();
                            sb.append("admob loaded successful ==");
                            sb.append(suet());
                            sb.append(" ;;");
                            sb.append(adUnitIdFinal);

                        }

                        // If an ad reached the registry for this unit in the meantime, the new one
                        // is neither stored nor delivered.
                        if (!RewardStateRegistry.hasAd(adUnitIdFinal)) {
                            loadState.setAd(rewardedAd);
                            loadState.setRequestId(requestId);
                            notifyLoaded(context, adPosFinal, rewardedAd, requestId, adLoadListener);
                        }

                        // The flag is cleared whether or not this ad was kept.
                        RewardStateRegistry.updateLoading(adUnitIdFinal, false,0);
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        super.onAdFailedToLoad(loadAdError);
                        {
                            StringBuilder sb = new StringBuilder();
                            sb.append("admob loaded failed ==");
                            sb.append(suet());
                            sb.append(" ;;");
                            sb.append(adUnitIdFinal);
                            sb.append(";;errorCode=");
                            sb.append(loadAdError.getMessage());
                            sb.append(";;;;domain==");
                            sb.append(loadAdError.getDomain());
                        }

                        // Clears the flag before the listener runs, so a retry made from the
                        // listener is not turned away as still loading.
                        RewardStateRegistry.updateLoading(adUnitIdFinal, false,0);

                        if (adLoadListener != null) {
                            // The listener gets this platform's source and placement plus AdMob's
                            // numeric code, message and domain.
                            adLoadListener.escapee(context, suet(), hormonal(), loadAdError.getCode(), loadAdError.getMessage(), loadAdError.getDomain());
                        }

                        loadAdError.getCode();
                        com.calvenor.guard.common.ad.lib.ad.report.escapee_2.escapee.again();
                    }

                };

                {
                    StringBuilder sb = new StringBuilder();
                    sb.append("admob start load==");
                    sb.append(suet());
                    sb.append(" ;;");
                    sb.append(adUnitId);
                }
                loadState.loadAd(context, adUnitId, adRequest, adLoadCallback);

            } catch (Exception e) {
                e.printStackTrace();
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }

    }

}
