/*
 * Coordinates interstitial ads from three sources: tordevel.again.sterile(),
 * tordevel.escapee_2.crust() and AdCacheManager. The preload methods hand a shared static listener
 * to one of the two tordevel sources and start a load, each throttled to one request per 3 s. A
 * load result from either source goes through dispatchLoaded or dispatchFailed to the one-shot
 * listeners registered with addListener. The show methods first report the request, then check the
 * 5 s show interval, the click limit and, in one variant, the show cap. They show the first ready
 * source in a fixed order or fall back to a preload. Each show wraps the caller's listener so that
 * shared static state (lastShowTime, show and click records, HotSplashManager suppression) is
 * updated before each event is passed on.
 */
package com.calvenor.guard.common.ad.handler.handler;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

import com.calvenor.guard.common.ad.handler.hotsplash.HotSplashManager;
import com.calvenor.guard.common.ad.lib.ad.manager.AdCacheManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Every field and method here is static, so all callers in the process share the same timestamps
 * and the same pending listener list.
 */
public class InterstitialHandler extends AdCache {
    // Time of the last primary preload request
    private static long lastLoadTime = 0L;
    // Time of the last secondary preload request
    private static long lastRequestTime = 0L;
    /**
     * Handed to the primary source by preloadPrimary. Both callbacks only relay to the dispatch
     * methods, so primary results reach the same pending listeners as secondary ones.
     */
    private static com.calvenor.guard.common.ad.lib.listener.tinamou_2 primaryListener = new com.calvenor.guard.common.ad.lib.listener.tinamou_2() {
        @Override
        public void again(@NonNull Context context, com.calvenor.guard.common.ad.lib.ad.bean.escapee_2 ad, String adId, int preloadResult) {
            InterstitialHandler.dispatchLoaded(context,ad,adId,preloadResult);
        }

        @Override
        public void escapee(@NonNull Context context, String advisionId, String adId, int preloadResult, String type, String recentAdId) {
            InterstitialHandler.dispatchFailed(context, advisionId,  adId,  preloadResult,  type,  recentAdId);
        }
    };
    /**
     * Handed to the secondary source by preloadSecondary. It relays exactly as primaryListener
     * does, so a pending listener is told about whichever source answers first and is then
     * dropped.
     */
    private static com.calvenor.guard.common.ad.lib.listener.tinamou_2 secondaryListener = new com.calvenor.guard.common.ad.lib.listener.tinamou_2() {
        @Override
        public void again(@NonNull Context context, com.calvenor.guard.common.ad.lib.ad.bean.escapee_2 ad, String adId, int preloadResult) {
            InterstitialHandler.dispatchLoaded(context,ad,adId,preloadResult);
        }

        @Override
        public void escapee(@NonNull Context context, String advisionId, String adId, int preloadResult, String type, String recentAdId) {
            InterstitialHandler.dispatchFailed(context, advisionId,  adId,  preloadResult,  type,  recentAdId);
        }
    };
    // Time the last interstitial was shown
    private static long lastShowTime = 0;
    // One-shot listeners notified and removed on the next load result
    private static java.util.List<com.calvenor.guard.common.ad.lib.listener.tinamou_2> pendingListeners;

    /**
     * Does nothing when isClickLimited(Id) holds, which is the check the show methods report as
     * "Click over limit". Otherwise it loads one source, chosen by isAdAvailable().
     */
    public static void preload(@NonNull Context context, String Id) {
        if (!isClickLimited(Id)) {
            if (isAdAvailable()) {
                preloadPrimary(context, Id);
            } else {
                preloadSecondary(context, Id);
            }
        }
    }

    public static void preloadPrimary(@NonNull Context context, String adId) {
        // The test is strict. After a request at t=10000, a call at 12500 gives 2500, which is
        // skipped, and a call at 13001 gives 3001, which proceeds. Since lastLoadTime starts at 0,
        // the first call always passes.
        if ((System.currentTimeMillis() - lastLoadTime) > (long)3000 ) {
            // The timestamp is set before the request starts, so a load that fails still blocks a
            // repeat for the next 3 s.
            lastLoadTime = System.currentTimeMillis();
            // cladoceran receives primaryListener before afghanistani is called with the context.
            // Keep that order, because the results this listener relays are what feed the pending
            // listeners.
            tordevel.again.sterile().cladoceran(primaryListener);
            tordevel.again.sterile().afghanistani(context);

        }    }

    public static void preloadSecondary(@NonNull Context context, String Id) {
        // Secondary preloads also need the councilwomanEnabled flag. They use their own
        // timestamp, so they are throttled apart from primary preloads.
        if (councilwomanEnabled){
        // The throttle rule is the same as in preloadPrimary, with lastRequestTime. When
        // councilwomanEnabled is false, nothing happens and the timestamp stays unchanged.
        if ((System.currentTimeMillis() - lastRequestTime) > (long)3000) {
            lastRequestTime = System.currentTimeMillis();
            tordevel.escapee_2.crust().cladoceran(secondaryListener);
            tordevel.escapee_2.crust().afghanistani(context);



        }
    }
    }
    /**
     * The checks run in priority order and stop at the first true, so a later source is not
     * queried once an earlier one is ready.
     */
    public static boolean hasAnyReady(@NonNull Context context) {
        if (isPrimaryReady(context)) {
            return true;
        } else if (isSecondaryReady(context)) {
            return true;}
        else if (isTertiaryReady(context)) {
            return true;
        }
        return false;
    }

    public static boolean isPrimaryReady(@NonNull Context context) {
        return tordevel.again.sterile().suet(context);
    }

    public static boolean isSecondaryReady(@NonNull Context context) {
        return tordevel.escapee_2.crust().suet(context);
    }
    public static boolean isTertiaryReady(@NonNull Context context) {
        return AdCacheManager.getInstance().hasAvailableAd(context);
    }

    /**
     * The test is inclusive. With a show at t=20000, a call at 25000 gives exactly 5000 and is
     * allowed, while 24999 is refused. The initial 0 lets the first show through.
     */
    public static boolean canShowNow() {
        long now = System.currentTimeMillis();
        return (now - lastShowTime) >= 5 * 1000;
    }
    /**
     * This runs the same three checks in the same order as hasAnyReady.
     */
    public static boolean isAnyReady(@NonNull Context context) {
        if (isPrimaryReady(context)) {
            return true;
        } else if (isSecondaryReady(context)) {
            return true;}
        else if (isTertiaryReady(context)) {
            return true;
        }
        return false;
    }
    /**
     * A click-limited Id returns false before any source is asked. Readiness here uses
     * thoughtfulness rather than suet and leaves out the AdCacheManager source, so this can be
     * false while hasAnyReady is true.
     */
    public static boolean isReady(@NonNull Context context,String Id) {
        if (isClickLimited(Id)){return false;}
        if (tordevel.again.sterile().thoughtfulness(context)) {
            return true;
        } else if (tordevel.escapee_2.crust().thoughtfulness(context)) {
            return true;
        }
        return false;
    }
    public static void showInterstitial(@NonNull Activity activity,String Id, final com.calvenor.guard.common.ad.lib.listener.tsarist_2 listener) {
        // The report is made before any gate, so rejected requests are counted too.
        com.calvenor.guard.common.ad.lib.ad.report.escapee_2.tsarist(activity.getApplicationContext(),Id,"interstitial");
        // The interval is checked before the click limit, so a request failing both is reported as
        // 10001 only.
        if (!canShowNow()) {
            com.calvenor.guard.common.ad.lib.ad.report.escapee_2.suet(activity.getApplicationContext(),"interstitial",Id,"The interval has not expired",10001);

            return;
        }
        if (isClickLimited(Id)){
            com.calvenor.guard.common.ad.lib.ad.report.escapee_2.suet(activity.getApplicationContext(),"interstitial",Id,"Click over limit",10002);

            return;
        }
        // Only the primary source is considered here. When it is not ready, the caller's listener
        // gets no callback for this request, and the preload may itself be skipped by the 3 s
        // throttle.
        boolean result = isPrimaryReady(activity);
        if (result) {
            showPrimary(activity,Id, listener);
        } else {
            // Preload the ad if no ad is certainly ready
            preloadPrimary(activity,Id);

        }
    }
    public static void showInterstitialFull(@NonNull Activity activity,String Id, final com.calvenor.guard.common.ad.lib.listener.tsarist_2 listener) {
        com.calvenor.guard.common.ad.lib.ad.report.escapee_2.tsarist(activity.getApplicationContext(),Id,"interstitial");
        if (!canShowNow()) {
            com.calvenor.guard.common.ad.lib.ad.report.escapee_2.suet(activity.getApplicationContext(),"interstitial",Id,"The interval has not expired",10001);

            return;
        }
        if (isClickLimited(Id)){
            com.calvenor.guard.common.ad.lib.ad.report.escapee_2.suet(activity.getApplicationContext(),"interstitial",Id,"Click over limit",10002);

            return;
        }
        // Prioritize Primary. Show the primary if ready, otherwise show the secondary if ready
        if (isPrimaryReady(activity)) {
            showPrimary(activity,Id, listener);
        } else if (isSecondaryReady(activity)) {
            showSecondary(activity, Id,listener);
        } else if (isTertiaryReady(activity)) {
            showTertiary(activity, Id,listener);
            preload(activity,Id);
        }else {
            // Preload the ad if no ad is certainly ready
            preload(activity,Id);

        }
    }
    public static void showInterstitialCapped(@NonNull Activity activity,String Id, final com.calvenor.guard.common.ad.lib.listener.tsarist_2 listener) {
        com.calvenor.guard.common.ad.lib.ad.report.escapee_2.tsarist(activity.getApplicationContext(),Id,"interstitial");
        // The show cap is checked first, so a request that also fails the interval is reported as
        // 10003.
        if (!canShowMore()) {
            com.calvenor.guard.common.ad.lib.ad.report.escapee_2.suet(activity.getApplicationContext(),"interstitial",Id,"Show over limit",10003);

            return;
        }
        // This is the same 5 s rule as canShowNow, written inline against lastShowTime.
        if ((System.currentTimeMillis() - lastShowTime) < 5 * 1000) {
            com.calvenor.guard.common.ad.lib.ad.report.escapee_2.suet(activity.getApplicationContext(),"interstitial",Id,"The interval has not expired",10001);

            return;
        }
        if (isClickLimited(Id)){
            com.calvenor.guard.common.ad.lib.ad.report.escapee_2.suet(activity.getApplicationContext(),"interstitial",Id,"Click over limit",10002);

            return;
        }
        // Prioritize Primary. Show the primary if ready, otherwise show the secondary if ready
        if (isPrimaryReady(activity)) {
            showPrimary(activity,Id,listener);
        } else if (isSecondaryReady(activity)) {
            showSecondary(activity,Id,listener);

        } else if( isTertiaryReady(activity)) {
            showTertiary(activity,Id,listener);

            // The refill here is given the application context rather than the activity.
            preload(activity.getApplicationContext(),Id);
        }
    }
    /**
     * Wraps the caller's listener so that shared state is updated before each event is forwarded.
     * showSecondary and showTertiary repeat this wrapping and must be kept in step with it.
     */
    private static void showPrimary(@NonNull Activity activity, String placementId,com.calvenor.guard.common.ad.lib.listener.tsarist_2 listener) {
        tordevel.again.sterile().tremble(activity,placementId,new com.calvenor.guard.common.ad.lib.listener.tsarist_2() {
            @Override
            public void classified(String adId, String adType, String msg) {

                // resetState runs and suppression is lifted before the caller hears of the event.
                // This pairs with setSuppressed(true) in tavel.
                resetState();
                HotSplashManager.setSuppressed(false);
                if (listener != null) {
                    listener.classified(adId,adType,msg);
                }

            }

            @Override
            public void tavel(String adId, String adType, String msg) {

                // lastShowTime is set when this callback arrives, not when the show is requested,
                // so the 5 s interval in canShowNow counts from here.
                lastShowTime = System.currentTimeMillis();
                // forwardEvent and HotSplashManager.configure get placementId, which the caller's
                // own callbacks do not receive.
                forwardEvent(listener, adId, adType, msg,placementId);
                recordShow();
                HotSplashManager.setSuppressed(true);
                HotSplashManager.configure(listener, adId, adType, msg,placementId);
                if (listener != null) {
                    listener.tavel(adId,adType,msg);
                }

            }

            @Override
            public void tsarist(String adId, String adType, String msg) {

                // recordClick gets the placement id, the same value the show methods pass to
                // isClickLimited.
                recordClick(placementId);
                if (listener != null) {
                    listener.tsarist(adId,adType,msg);
                }
            }
        });

    }
    public static void showInterstitialSecondary(@NonNull Activity activity,String Id, final com.calvenor.guard.common.ad.lib.listener.tsarist_2 listener) {
        com.calvenor.guard.common.ad.lib.ad.report.escapee_2.tsarist(activity.getApplicationContext(),Id,"interstitial");
        if (!canShowNow()) {
            com.calvenor.guard.common.ad.lib.ad.report.escapee_2.suet(activity.getApplicationContext(),"interstitial",Id,"The interval has not expired",10001);

            return;
        }
        if (isClickLimited(Id)){
            com.calvenor.guard.common.ad.lib.ad.report.escapee_2.suet(activity.getApplicationContext(),"interstitial",Id,"Click over limit",10002);

            return;
        }
        // Only the secondary and AdCacheManager sources are tried, so a ready primary ad is never
        // shown from here.
        if (isSecondaryReady(activity)) {
            showSecondary(activity, Id, listener);
        } else if ( isTertiaryReady(activity)) {
            showTertiary(activity, Id, listener);
            // Secondary refill only, even after a tertiary show. preloadSecondary still needs
            // councilwomanEnabled and its 3 s throttle.
            preloadSecondary(activity,Id);
        }else {
            // Preload the ad if no ad is certainly ready
            preloadSecondary(activity,Id);

        }
    }
        /**
         * This mirrors showPrimary's wrapper against the secondary source. Any change to the state
         * updates in one must be made in both.
         */
        private static void showSecondary(@NonNull Activity activity, String placementId, com.calvenor.guard.common.ad.lib.listener.tsarist_2 listener) {
            tordevel.escapee_2.crust().tremble(activity, placementId, new com.calvenor.guard.common.ad.lib.listener.tsarist_2() {
                @Override
                public void classified(String adId, String adType, String msg) {

                    resetState();

                    HotSplashManager.setSuppressed(false);
                    if (listener != null) {
                        listener.classified(adId,adType,msg);
                    }

                }

                @Override
                public void tavel(String adId, String adType, String msg) {

                    lastShowTime = System.currentTimeMillis();
                    forwardEvent(listener, adId, adType, msg,placementId);
                    recordShow();
                    HotSplashManager.setSuppressed(true);
                    HotSplashManager.configure(listener, adId, adType, msg,placementId);
                    if (listener != null) {
                        listener.tavel(adId,adType,msg);
                    }

                }

                @Override
                public void tsarist(String adId, String adType, String msg) {

                    recordClick(placementId);
                    if (listener != null) {
                        listener.tsarist(adId,adType,msg);
                    }
                }
            });
        }
    private static void showTertiary(@NonNull Activity activity, String placementId, com.calvenor.guard.common.ad.lib.listener.tsarist_2 listener) {
        // Captured before showAd, so it marks when the show was requested.
        final long startShowAdTime = System.currentTimeMillis();

        AdCacheManager.getInstance().showAd(activity, placementId, new com.calvenor.guard.common.ad.lib.listener.tsarist_2() {

            @Override
            public void tavel(String adId, String adType, String msg) {

                long currentTime = System.currentTimeMillis();
                long showDurationTime = currentTime - startShowAdTime;

                // As with the other sources, this timestamp drives canShowNow.
                lastShowTime = System.currentTimeMillis();
                forwardEvent(listener, adId, adType, msg,placementId);
                recordShow();
                HotSplashManager.setSuppressed(true);
                HotSplashManager.configure(listener, adId, adType, msg,placementId);
                if (listener != null) {
                    listener.tavel(adId,adType,msg);
                }

            }

            @Override
            public void classified(String adId, String adType, String msg) {
                // The close handling matches the tordevel wrappers: resetState, then lift
                // suppression, then forward.
                resetState();

                HotSplashManager.setSuppressed(false);
                if (listener != null) {
                    listener.classified(adId,adType,msg);
                }
            }

            @Override
            public void tsarist(String adId, String adType, String msg) {

                recordClick(placementId);
                if (listener != null) {
                    listener.tsarist(adId,adType,msg);
                }
            }
        });
    }

    /**
     * Each pending listener gets at most one result: all are taken out of the list, under its lock,
     * before any is notified.
     */
    private static List<com.calvenor.guard.common.ad.lib.listener.tinamou_2> takePendingListeners() {
        List<com.calvenor.guard.common.ad.lib.listener.tinamou_2> taken = new ArrayList<>();
        // The field is read once into a local, so the null check and the lock apply to the same
        // list object.
        List<com.calvenor.guard.common.ad.lib.listener.tinamou_2> listeners = pendingListeners;
        if (listeners != null) {
            // Copying and clearing under one lock means two results arriving together cannot both
            // notify the same listener.
            synchronized (listeners) {
                taken.addAll(listeners);
                listeners.clear();
            }
        }
        // Callbacks run on this copy outside the lock. A listener that re-adds itself during its
        // callback goes back into the emptied list and waits for the next result.
        return taken;
    }

    /**
     * Every pending listener present at this moment receives this one result and is then
     * unregistered. With no listeners, the loop body never runs.
     */
    static void dispatchLoaded(Context context,com.calvenor.guard.common.ad.lib.ad.bean.escapee_2 ad,String adId, int preloadResult) {
        for (com.calvenor.guard.common.ad.lib.listener.tinamou_2 pendingListener : takePendingListeners()) {
            pendingListener.again(context,ad,adId,preloadResult);
        }
    }

    static void dispatchFailed(Context context,String advisionId, String adId, int preloadResult, String type,String recentAdId) {
        for (com.calvenor.guard.common.ad.lib.listener.tinamou_2 pendingListener : takePendingListeners()) {
            // Listeners receive empty strings in place of type and recentAdId; advisionId, adId
            // and preloadResult are passed through.
            pendingListener.escapee(context,advisionId,adId, preloadResult,"","");
        }
    }
    /**
     * The list is created on first use. A listener already present is not added twice, and since
     * dispatch clears the list, a caller must register again for each load result it wants.
     */
    public static void addListener(com.calvenor.guard.common.ad.lib.listener.tinamou_2 listener) {
        if (pendingListeners == null) {
            pendingListeners = Collections.synchronizedList(new ArrayList());
        }

        synchronized(pendingListeners) {
            if (!pendingListeners.contains(listener)) {
                pendingListeners.add(listener);
            }

        }
    }

    /**
     * Does nothing when the list was never created or the listener is absent, so it can be called
     * after the listener has already been notified and dropped.
     */
    public static void removeListener(com.calvenor.guard.common.ad.lib.listener.tinamou_2 listener) {
        if (pendingListeners != null) {
            synchronized(pendingListeners) {
                if (pendingListeners.contains(listener)) {
                    pendingListeners.remove(listener);
                }

            }
        }
    }
}
