/*
 * Loads and shows a full-screen app-open ad from the Google Mobile Ads SDK whenever the process
 * comes to the foreground. The constructor starts the SDK and registers this object for activity
 * callbacks, which keep currentActivity current, and for process lifecycle events, whose ON_START
 * leads to onForeground. Unless HotSplashManager suppresses it, onForeground calls
 * showAdIfAvailable, which either shows the cached ad or reports the skip and starts a load. A
 * cached ad is dropped once shown or failed and counts as stale after four hours, while the static
 * isLoading flag and a 90-second timer keep loads from overlapping.
 */
package com.calvenor.guard.ad;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.CountDownTimer;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.calvenor.guard.common.ad.lib.ad.report.again;
import com.calvenor.guard.common.ad.lib.ad.report.escapee_2;

import java.util.Date;
import java.util.UUID;

import org.jetbrains.annotations.NotNull;

public class AppOpenAdManager implements LifecycleObserver, Application.ActivityLifecycleCallbacks {
    private static final String LOG_TAG = "AppOpenManager";
    private static final String EMPTY_STRING = "";

    private AppOpenAd.AppOpenAdLoadCallback loadCallback;
    private boolean activityCreated;
    private final Application application;
    private Activity currentActivity;

    private AppOpenAd appOpenAd = null;
    private boolean firstLaunch = true;


    /**
     * Public and static so other classes can tell whether an app-open ad is on screen. It is set
     * true when the SDK reports the ad shown and false on dismissal.
     */
    public static boolean isShowing = false;
    private long loadedTime = 0;

    public boolean isEnabled = false;
    private long requestStartTime = 0;
    private String loadDuration = EMPTY_STRING;
    private String requestId = EMPTY_STRING;
    private int startedActivityCount = 0;
    public static long lastShowTime = 0;
    /**
     * Shared by every instance. It is set just before each request and cleared by either load
     * callback or by loadTimeout.
     */
    private static boolean isLoading = false;


    private long showStartTime;


    /**
     * Reports a skipped show, choosing the event by whether an ad is already showing. The scene is
     * the current activity's class name, or a fixed scene name when no activity is tracked.
     */
    private void reportShowState() {

        if (isShowing) {
            escapee_2.suet(application, "app_open", currentActivity != null ? currentActivity.getLocalClassName() : "ad_scenes_app_open", EMPTY_STRING, 0);
        } else {
            escapee_2.afghanistani(application, "app_open", currentActivity != null ? currentActivity.getLocalClassName() : "ad_scenes_app_open", EMPTY_STRING, 0);
        }
    }

    public AppOpenAdManager(Application myApplication) {
        MobileAds.initialize(myApplication, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        this.application = myApplication;
        // These two registrations are what make onStart and the activity callbacks fire. Nothing
        // here unregisters them.
        this.application.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    private void loadAd() {
        // Three guards, each returning silently: the ad library's ablactate() check must pass, no
        // fresh ad may be cached, and no load may be in flight.
        if (!com.calvenor.guard.common.ad.lib.escapee_2.ablactate()) {
            return;
        }
        if (isAdAvailable()) {
            return;
        }
        if (isLoading) {
            return;
        }
        requestStartTime = System.currentTimeMillis();
        requestId = UUID.randomUUID().toString();
        loadCallback = new AppOpenAd.AppOpenAdLoadCallback() {

            public void onAdLoaded(final AppOpenAd ad) {
                loadDuration = String.valueOf(System.currentTimeMillis() - requestStartTime);
                isLoading = false;
                // isLoading is already cleared, so the timeout is cancelled on either outcome and
                // does not fire for this request.
                loadTimeout.cancel();

                appOpenAd = ad;
                loadedTime = (new Date()).getTime();
            }

            public void onAdFailedToLoad(LoadAdError loadAdError) {
                isLoading = false;
                loadTimeout.cancel();
                loadDuration = String.valueOf(System.currentTimeMillis() - requestStartTime);
            }
        };
        AdRequest request = buildAdRequest();
        // The flag is set and the timer started before the request, so calls made while it is
        // pending stop at the isLoading guard.
        isLoading = true;
        loadTimeout.start();
        AppOpenAd.load(application, EMPTY_STRING, request, 1, loadCallback);
    }

    // Clears the loading flag when a load takes too long.
    private static CountDownTimer loadTimeout = new CountDownTimer(90000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {

        }

        @Override
        public void onFinish() {
            // After 90 s with no callback, clearing the flag lets the next loadAd call send a
            // fresh request. A late callback from the old request can still store its ad.
            if (isLoading) {
                isLoading = false;
            }
        }
    };


    private AdRequest buildAdRequest() {
        return new AdRequest.Builder().build();
    }

    private void showAdIfAvailable() {

        // A skipped show still starts a load so that a later foregrounding can find an ad.
        // loadAd's own guards prevent duplicate requests.
        if (isShowing || !isAdAvailable()) {
            reportShowState();
            loadAd();
        } else {
            FullScreenContentCallback fullScreenContentCallback =
                    new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            isShowing = false;
                            escapee_2.hormonal(application, EMPTY_STRING, "splash_open_id", currentActivity != null ?
                                    currentActivity.getLocalClassName() : "ad_scenes_app_open");
                            loadAd();
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            escapee_2.tavel(application, EMPTY_STRING, "splash_open_id", currentActivity != null ?
                                    currentActivity.getLocalClassName() : "ad_scenes_app_open", adError.getMessage(), adError.getCode());
                            // A failed show discards the ad instead of retrying it and loads a new
                            // one. isShowing is left unchanged.
                            appOpenAd = null;
                            loadAd();
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            isShowing = true;
                            showStartTime = System.currentTimeMillis();
                            escapee_2.ablactate(application, EMPTY_STRING, "splash_open_id", currentActivity != null ?
                                    currentActivity.getLocalClassName() : "ad_scenes_app_open");
                            // The ad object is dropped as soon as it shows and a replacement load
                            // begins at once, so no AppOpenAd is shown twice. isShowing stays true
                            // until dismissal.
                            appOpenAd = null;
                            loadAd();
                        }
                    };

            appOpenAd.setOnPaidEventListener(new OnPaidEventListener() {
                @Override
                public void onPaidEvent(@NonNull @NotNull AdValue adValue) {
                    again.tinamou("admob", application, EMPTY_STRING, "ad_scenes_app_open",
                            "splash_adb_app_open", adValue, null, EMPTY_STRING);
                }
            });

            appOpenAd.setFullScreenContentCallback(fullScreenContentCallback);
            appOpenAd.show(currentActivity);
        }

        firstLaunch = false;
    }
    private boolean wasLoadedWithin(long maxHours) {
        // With maxHours 4 the limit is 14,400,000 ms, so an ad loaded 3 h 59 min ago passes and
        // one loaded exactly 4 h ago does not.
        long dateDifference = (new Date()).getTime() - loadedTime;
        long numMilliSecondsPerHour = 3600000L;
        return dateDifference < numMilliSecondsPerHour * (maxHours);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        onForeground();
    }

    private void onForeground() {
        escapee_2.classified(application, currentActivity != null ? currentActivity.getLocalClassName() : "ad_scenes_app_open");
        if (!com.calvenor.guard.common.ad.handler.hotsplash.HotSplashManager.isSuppressed()) {
            showAdIfAvailable();
        }
    }

    public boolean isAdAvailable() {
        return appOpenAd != null && wasLoadedWithin(4);
    }

    @Override
    public void onActivityCreated(@NonNull @NotNull Activity activity, @Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        if (!activityCreated) {
            activityCreated = true;
        }
    }

    @Override
    public void onActivityStarted(@NonNull @NotNull Activity activity) {
        // currentActivity follows the last activity started or resumed. startedActivityCount rises
        // here and falls in onActivityStopped.
        startedActivityCount++;
        currentActivity = activity;
    }

    @Override
    public void onActivityResumed(@NonNull @NotNull Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityStopped(@NonNull @NotNull Activity activity) {
        startedActivityCount--;
    }

    @Override
    public void onActivityPaused(@NonNull @NotNull Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(@NonNull @NotNull Activity activity, @NonNull @NotNull Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(@NonNull @NotNull Activity activity) {
        // Cleared whenever any activity is destroyed, even one that is not currentActivity. The
        // next start or resume sets it again.
        currentActivity = null;
    }
}
