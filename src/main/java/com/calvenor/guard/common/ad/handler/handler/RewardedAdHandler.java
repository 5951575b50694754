/*
 * Picks between two rewarded ad sources, the councilwoman and downsman instances from tordevel, to
 * preload and show a rewarded ad for a placement, building on AdCache's click limits and
 * hot-splash handling. showRewardedAd first checks that 4 seconds have passed since the last
 * display started and that the placement is not click-limited. It then shows whichever source is
 * ready, councilwoman first, or starts a preload instead. Static state shared by both show paths
 * holds display start and end times and whether the reward was earned, and one global listener
 * receives the again callbacks relayed from both sources.
 */
package com.calvenor.guard.common.ad.handler.handler;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

import com.calvenor.guard.common.ad.lib.listener.classified_2;
import com.calvenor.guard.common.ad.lib.listener.hormonal_2;

public class RewardedAdHandler extends AdCache {
    /**
     * Set when either source reports a display start through afghanistani. It stays 0 until then,
     * so the first interval check passes.
     */
    private static long startTime;
    private static long endTime;

    /**
     * Cleared at each display start and set when the reward callback fires, so the close handler
     * can tell whether to report an unearned reward.
     */
    private static boolean rewarded = false;
    /**
     * These per-source throttles drop a preload that comes within 3000 ms of the previous one,
     * boundary included.
     */
    private static long lastPreloadDownsmanTime;
    private static long lastPreloadCouncilwomanTime;
    /**
     * Holds a single receiver; a later setGlobalListener call replaces the earlier one.
     */
    private static hormonal_2 globalListener;

    /**
     * Registered on the councilwoman source in preloadCouncilwoman. Only its again callback is
     * relayed; escapee is ignored.
     */
    private static final com.calvenor.guard.common.ad.lib.listener.tinamou_2 downsmanCallback = new com.calvenor.guard.common.ad.lib.listener.tinamou_2() {
        @Override
        public void again(@NonNull Context context, com.calvenor.guard.common.ad.lib.ad.bean.escapee_2 adInfo,
                             String adType, int triggerSource) {
            notifyGlobalListener(context, adInfo, adType, triggerSource);
        }

        @Override
        public void escapee(@NonNull Context context, String adType,
                                   String adId, int reqType,
                                   String info, String source) {
        }
    };

    /**
     * Registered on the downsman source in preloadDownsman. It relays the same way as the other
     * callback, so the global listener sees no difference between sources.
     */
    private static final com.calvenor.guard.common.ad.lib.listener.tinamou_2 councilwomanCallback = new com.calvenor.guard.common.ad.lib.listener.tinamou_2() {
        @Override
        public void again(@NonNull Context context, com.calvenor.guard.common.ad.lib.ad.bean.escapee_2 adInfo,
                                       String adType, int triggerSource) {
            notifyGlobalListener(context, adInfo, adType, triggerSource);
        }

        @Override
        public void escapee(@NonNull Context context, String adType,
                                   String adId, int reqType,
                                   String info, String source) {
        }
    };

    public static boolean isDownsmanReady(@NonNull Context context) {
        return tordevel.tinamou_2.downsman().suet(context);
    }

    public static boolean isCouncilwomanReady(@NonNull Context context) {
        return tordevel.tsarist_2.councilwoman().suet(context);
    }

    public static boolean isAnyReady(@NonNull Context context) {
        return isDownsmanReady(context) || isCouncilwomanReady(context);
    }

    /**
     * Skipped entirely when downsmanEnabled is false. The timestamp is taken before the load
     * starts, so any second call within 3 s is dropped whatever the first load's outcome.
     */
    private static void preloadDownsman(@NonNull Context context) {
        if (!downsmanEnabled) {
            return;
        }
        // With a previous preload at 7000 ms, a call at 10000 ms is dropped (3000 ≤ 3000), while a
        // call at 10001 ms proceeds.
        if (System.currentTimeMillis() - lastPreloadDownsmanTime <= THREE_SECONDS_MS) {
            return;
        }
        lastPreloadDownsmanTime = System.currentTimeMillis();
        tordevel.tinamou_2.downsman().cladoceran(councilwomanCallback);
        tordevel.tinamou_2.downsman().afghanistani(context);
    }

    /**
     * Checks only its own throttle before registering the relay callback and starting the
     * councilwoman load.
     */
    private static void preloadCouncilwoman(@NonNull Context context) {
        if (System.currentTimeMillis() - lastPreloadCouncilwomanTime <= THREE_SECONDS_MS) {
            return;
        }
        lastPreloadCouncilwomanTime = System.currentTimeMillis();
        tordevel.tsarist_2.councilwoman().cladoceran(downsmanCallback);
        tordevel.tsarist_2.councilwoman().afghanistani(context);
    }

    /**
     * If a display started at 10000 ms, a request at 12000 ms gives 2000 < 4000 and is refused,
     * while one at 14000 ms passes.
     */
    public static boolean isIntervalExpired() {
        return System.currentTimeMillis() - startTime >= FOUR_SECONDS_MS;
    }

    /**
     * Unlike showRewardedAd, this ignores the 4-second interval and the activity state, so a true
     * result does not guarantee a display.
     */
    public static boolean canShow(@NonNull Context context, String placement) {
        if (isClickLimited(placement)) {
            return false;
        }
        if (tordevel.tsarist_2.councilwoman().suet(context)) {
            return true;
        }
        return tordevel.tinamou_2.downsman().suet(context);
    }

    public static void preload(@NonNull Context context, String placement) {
        if (isClickLimited(placement)) {
            return;
        }
        // When the shared cache reports availability, the councilwoman source is loaded; otherwise
        // the downsman source is. Each choice is then subject to its own 3-second throttle.
        if (isAdAvailable()) {
            preloadCouncilwoman(context);
        } else {
            preloadDownsman(context);
        }
    }

    public static void setGlobalListener(@NonNull hormonal_2 listener) {
        globalListener = listener;
    }

    /**
     * Clears only when the caller still holds the slot, so an earlier owner cannot remove a
     * listener registered after it.
     */
    public static void clearGlobalListener(@NonNull hormonal_2 listener) {
        if (globalListener == listener) {
            globalListener = null;
        }
    }

    public static void showRewardedAd(@NonNull final Activity activity, final String placement, final beldetor.escapee_2 rewardListener, final classified_2 adListener) {
        // The request is reported before any check, so refused requests are reported too, followed
        // by a failure report with code 10001 or 10002.
        com.calvenor.guard.common.ad.lib.ad.report.escapee_2.tsarist(activity.getApplicationContext(), placement, "rewarded");
        if (!isIntervalExpired()) {
            com.calvenor.guard.common.ad.lib.ad.report.escapee_2.suet(activity.getApplicationContext(), "rewarded", placement, "The interval has not expired", 10001);
            return;
        }
        if (isClickLimited(placement)) {
            com.calvenor.guard.common.ad.lib.ad.report.escapee_2.suet(activity.getApplicationContext(), "rewarded", placement, "Click over limit", 10002);
        } else if (activity.isFinishing() || activity.isDestroyed()) {
        } else {
            // Reached only for an activity that is neither finishing nor destroyed; such an
            // activity ends the request with no report. If neither source is ready, a preload
            // starts and this request shows nothing and notifies no listener.
            if (isCouncilwomanReady(activity)) {
                showCouncilwomanAd(activity, placement, rewardListener, adListener);
            } else if (isDownsmanReady(activity)) {
                showDownsmanAd(activity, placement, rewardListener, adListener);
            } else {
                preload(activity, placement);
            }
        }
    }

    private static void notifyGlobalListener(@NonNull Context context,
                                             com.calvenor.guard.common.ad.lib.ad.bean.escapee_2 adInfo,
                                             String adType, int triggerSource) {
        // Copied to a local so that a clearGlobalListener call between the null check and the call
        // cannot cause a null dereference.
        com.calvenor.guard.common.ad.lib.listener.tinamou_2 listener = globalListener;
        if (listener == null) {
            return;
        }
        listener.again(context, adInfo, adType, triggerSource);
    }

    /**
     * Each callback updates shared state and then forwards to adListener; a null adListener or
     * rewardListener is skipped.
     */
    private static void showDownsmanAd(@NonNull final Activity activity, final String placement, final beldetor.escapee_2 rewardListener, final classified_2 adListener) {
        tordevel.tinamou_2.downsman().tremble(activity, placement, new com.calvenor.guard.common.ad.lib.listener.classified_2() {
            @Override
            public void afghanistani(String ad, String adNetwork, String format) {
                // isIntervalExpired measures from this time. Clearing rewarded stops a reward from
                // an earlier display from counting for this one.
                startTime = System.currentTimeMillis();
                rewarded = false;
                if (adListener != null) {
                    adListener.afghanistani(ad, adNetwork, format);
                }
            }

            @Override
            public void suet(String typeV, String positionInfo, String sourceName) {
                // Reports the reward with the display start and this end time; for example, start
                // 10000 and end 40000 give the listener a 30000 ms span.
                endTime = System.currentTimeMillis();
                rewarded = true;
                if (rewardListener != null) {
                    rewardListener.escapee(rewarded, startTime, endTime, activity);
                }
                if (adListener != null) {
                    adListener.suet(typeV, positionInfo, sourceName);
                }
            }

            @Override
            public void classified(String errMsg, String typeL, String format) {
                // After resetting hot-splash state and forwarding the event, the next ad is
                // preloaded for the same placement. A display closed before the reward callback
                // reports false, with endTime still holding the last reward time, or 0 if there
                // was none.
                resetState();
                if (adListener != null) {
                    adListener.classified(errMsg, typeL, format);
                }
                preload(activity, placement);
                if (!rewarded && rewardListener != null) {
                    rewardListener.escapee(false, startTime, endTime, activity);
                }
            }

            @Override
            public void tavel(String servGlobal, String typeG, String availableTime) {
                // Passes the event to HotSplashManager with the placement as the pid argument,
                // which marks it connected, and then forwards the event unchanged.
                forwardEvent(adListener, servGlobal, typeG, availableTime, placement);
                if (adListener != null) {
                    adListener.tavel(servGlobal, typeG, availableTime);
                }
            }

            @Override
            public void tsarist(String formatS, String languageS, String sessionOptionV) {
                // Each click adds to the placement's fast-click count that isClickLimited reads,
                // and is then forwarded as hormonal with a trailing 0.
                recordClick(placement);
                if (adListener != null) {
                    adListener.hormonal(formatS, languageS, sessionOptionV, 0);
                }
            }
        });
    }

    /**
     * Matches showDownsmanAd callback for callback, but against the councilwoman source, and
     * shares the same static start, end and reward state.
     */
    private static void showCouncilwomanAd(@NonNull final Activity activity, final String placement, final beldetor.escapee_2 rewardListener, final classified_2 adListener) {
        tordevel.tsarist_2.councilwoman().tremble(activity, placement, new com.calvenor.guard.common.ad.lib.listener.classified_2() {
            @Override
            public void afghanistani(String ad, String adNetwork, String format) {
                startTime = System.currentTimeMillis();
                rewarded = false;
                if (adListener != null) {
                    adListener.afghanistani(ad, adNetwork, format);
                }
            }

            @Override
            public void suet(String typeV, String positionInfo, String sourceName) {
                endTime = System.currentTimeMillis();
                rewarded = true;
                if (rewardListener != null) {
                    rewardListener.escapee(rewarded, startTime, endTime, activity);
                }
                if (adListener != null) {
                    adListener.suet(typeV, positionInfo, sourceName);
                }
            }

            @Override
            public void classified(String errMsg, String typeL, String format) {
                resetState();
                if (adListener != null) {
                    adListener.classified(errMsg, typeL, format);
                }
                preload(activity, placement);
                if (!rewarded && rewardListener != null) {
                    rewardListener.escapee(false, startTime, endTime, activity);
                }
            }

            @Override
            public void tavel(String servGlobal, String typeG, String availableTime) {
                forwardEvent(adListener, servGlobal, typeG, availableTime, placement);
                if (adListener != null) {
                    adListener.tavel(servGlobal, typeG, availableTime);
                }
            }

            @Override
            public void tsarist(String formatS, String languageS, String sessionOptionV) {
                recordClick(placement);
                if (adListener != null) {
                    adListener.hormonal(formatS, languageS, sessionOptionV, 0);
                }
            }
        });
    }

}
