/*
 * Wraps one loaded AdMob interstitial with its placement, source, sort order and load time, and
 * shows it. revulse fills it after a load, methodism decides whether it is still usable, and
 * sterile shows it from an Activity. The full-screen callbacks report click, return after click,
 * show, dismiss, show failure and paid events, and forward them to the show listener. graceless
 * clears the placement's loading entry from AdmobInterstitialCache and, unless the cache is to
 * continue, keeps an expired copy in AdCacheManager.
 */
package com.calvenor.guard.common.ad.lib.ad.platform.admob.interstitial;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.calvenor.guard.common.ad.lib.ad.bean.escapee_2;
import com.calvenor.guard.common.ad.lib.ad.manager.AdCacheManager;
import com.calvenor.guard.common.ad.lib.ad.report.again;
import com.calvenor.guard.common.ad.lib.ad.report.AdReport;
import com.calvenor.guard.common.ad.lib.listener.ActivityLifecycleHelper;
import com.calvenor.guard.common.ad.lib.listener.tsarist_2;

import java.util.Objects;

public class AdmobInterstitial extends escapee_2<tsarist_2, InterstitialAd> {

    /**
     * Time of the latest click, 0 when no return-after-click report is pending.
     */
    private long clickTime;

    /**
     * Milliseconds from show to dismiss, set at dismiss and copied into the expired entry.
     */
    private long showDuration;

    /**
     * Set when the ad goes full screen; showAd resets it to 0, so a dismiss without a show
     * computes no new duration.
     */
    private long showTime;

    public long getShowTime() {
        return showTime;
    }

    public void setShowTime(long showTime) {
        this.showTime = showTime;
    }

    public long getShowDuration() {
        return showDuration;
    }

    public void setShowDuration(long showDuration) {
        this.showDuration = showDuration;
    }

    @Override
    public void revulse(InterstitialAd interstitialAd, String placement, String source, int sortOrder) {
        this.placement = placement;
        this.source = source;
        this.sortOrder = sortOrder;
        loadTime = System.currentTimeMillis();
        ad = interstitialAd;
    }

    @Override
    public void graceless(Context context, boolean continueCache) {
        // The cache drops the entry only if its requestId matches this ad's, so a newer load for
        // the same placement is left alone.
        AdmobInterstitialCache.remove(getPlacement(), requestId);
        // With continueCache true the ad is only released from the loading cache, and no expired
        // copy is kept.
        if (continueCache) {
            return;
        }
        if (ad == null) {
            return;
        }
        // keep the loaded ad as an expired copy
        AdmobInterstitialEntry expiredAd = new AdmobInterstitialEntry();
        // The copy shares this InterstitialAd and carries a source marked as expired.
        expiredAd.copyFrom(this);
        AdCacheManager.getInstance().cacheAd(context, expiredAd);
    }

    @Override
    public boolean methodism(Context context) {
        if (!super.methodism(context)) {
            return false;
        }
        if (ad == null) {
            return false;
        }
        // E.g. with a configured limit of 3600000 ms, an ad loaded 3600001 ms ago is no longer
        // usable.
        return System.currentTimeMillis() - loadTime <= com.calvenor.guard.common.ad.lib.config.escapee_2.hormonal().escapee();
    }

    @Override
    public void sterile(Context context, String trigger, tsarist_2 showListener) {
        // InterstitialAd.show needs an Activity, so any other context throws here before anything
        // is shown.
        if (!(context instanceof Activity)) {
            throw new ClassCastException("Ad show must use activity context");
        }
        showAd((Activity) context, trigger, showListener);
    }

    private void showAd(@NonNull Activity activity, String trigger, tsarist_2 showListener) {
        Objects.requireNonNull(activity);
        if (ad == null) {
            return;
        }
        // Cleared for each show so that show and click times from an earlier show are not reused.
        showTime = 0;
        clickTime = 0L;
        ad.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdClicked() {
                super.onAdClicked();
                clickTime = System.currentTimeMillis();
                AdReport.reportClick("admob", activity.getApplicationContext(), placement, source, requestId, String.valueOf(getPriority()), trigger);
                if (showListener != null) {
                    showListener.tsarist(requestId, source, placement);
                }
                // After a click, waits for the app to come back to the foreground, reports the
                // time away, then unregisters.
                ActivityLifecycleHelper.register(activity.getApplication(), new ActivityLifecycleHelper.ForegroundCallback() {
                    @Override
                    public void onForeground(Activity activity) {
                        // The foregrounded activity shadows the outer one here; e.g. a click at
                        // 1000 and a return at 6000 reports 5000 ms.
                        if (clickTime > 0 && System.currentTimeMillis() > clickTime) {
                            AdReport.reportReturnAfterClick("admob", activity.getApplicationContext(), placement, source, requestId, String.valueOf(getPriority()), trigger, System.currentTimeMillis() - clickTime);
                            clickTime = 0L;
                        }
                        ActivityLifecycleHelper.unregister(activity.getApplication());
                    }

                    @Override
                    public void onBackground() {
                        // ignore
                    }
                });
            }

            @Override
            public void onAdDismissedFullScreenContent() {
                super.onAdDismissedFullScreenContent();
                // Only a show that set showTime gives a new duration; e.g. shown at 2000 and
                // dismissed at 9500 gives 7500 ms.
                if (showTime > 0 && showTime < System.currentTimeMillis()) {
                    showDuration =
                            System.currentTimeMillis() - showTime;
                }
                AdReport.reportDismiss("admob", activity.getApplicationContext(), placement, source, getRequestId(), String.valueOf(getPriority()), showDuration, trigger);
                if (showListener != null) {
                    showListener.classified(requestId, source, placement);
                }
            }

            @Override
            public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                super.onAdFailedToShowFullScreenContent(adError);
                AdReport.reportShowFailed("admob", activity.getApplicationContext(), placement, source, requestId, String.valueOf(getPriority()), trigger, adError.getCode(), adError.getMessage());
                if (showListener != null) {
                    showListener.onAdShowFailed(requestId, source, placement, adError.getCode(), adError.getMessage());
                }
            }

            @Override
            public void onAdImpression() {
                super.onAdImpression();
            }

            @Override
            public void onAdShowedFullScreenContent() {
                super.onAdShowedFullScreenContent();
                showTime = System.currentTimeMillis();
                AdReport.reportShow("admob", activity.getApplicationContext(), placement, source, getRequestId(), String.valueOf(getPriority()), trigger);
                if (showListener != null) {
                    showListener.tavel(requestId, source, placement);
                }
            }
        });
        ad.setOnPaidEventListener(new OnPaidEventListener() {
            @Override
            public void onPaidEvent(AdValue adValue) {
                // Reports the paid value together with the ad's response info.
                again.reportInterstitial("admob", activity.getApplicationContext(), placement, trigger, source, requestId, String.valueOf(getPriority()), adValue, ad.getResponseInfo());
            }
        });
        try {
            // A destroyed or finishing activity skips the show, and no listener callback follows.
            if (activity.isDestroyed() || activity.isFinishing()) {
                return;
            }
            ad.show(activity);
        } catch (Exception e) {
            e.printStackTrace();
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }
}
