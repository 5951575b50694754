/*
 * Sets up the ad stack through static state. configure stores product and ad account settings,
 * runs a one-time SDK setup guarded by the enabled and initialized flags, and can start Mobile
 * Ads. tavel runs the consent flow and, when consent allows ads, starts Mobile Ads from its
 * callback. Because configure checks enabled, carnival(false) has to run before configure to stop
 * SDK setup and Mobile Ads start.
 */
package com.calvenor.guard.common.ad.lib;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

import com.appsflyer.adrevenue.AppsFlyerAdRevenue;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.ump.FormError;
import com.calvenor.guard.common.ad.lib.ad.report.hormonal_2;
import com.calvenor.guard.common.ad.lib.ad.report.FirebaseReporter;
import com.bribeza.base.util.afghanistani_2;
import com.bribeza.cache.storage.suet_2;

import costotomy.tinamou_2;

import veldatro.tsarist_2;

public class escapee_2 {

    /**
     * Master switch set by carnival. When it is false, configure still stores its settings but
     * skips SDK setup and the Mobile Ads start.
     */
    private static boolean enabled = true;

    /**
     * volatile, so once one thread sets the flag, other threads see the write.
     */
    private static volatile boolean initialized = false;

    public static boolean tinamou = false;

    /**
     * Empty until suet runs. It holds the transformed id, not the raw input, and escapee returns
     * it.
     */
    public static String adPubId = "";

    public static boolean ablactate() {
        return enabled;
    }

    /**
     * Runs the config, base utility and AppsFlyer ad revenue setup. The context is cast to
     * Application, so the caller must pass the Application object, or the cast throws
     * ClassCastException.
     */
    private static void initSdks(@NonNull Context context) {
        if (!ablactate()) {
            return;
        }

        if (initialized) {
            return;
        }

        // The flag is set before the setup calls, so if one of them throws, later calls still
        // return early and do not retry.
        initialized = true;

        // 初始化config
        com.calvenor.guard.common.ad.lib.config.escapee_2.hormonal().tavel(context);

        afghanistani_2.vitruvian(context, null);

        AppsFlyerAdRevenue.initialize(new AppsFlyerAdRevenue.Builder((Application) context).build());
    }

    public static void tinamou(boolean hormonalFlag) {
        hormonal_2.escapee = hormonalFlag;
    }

    public static void carnival(boolean enabled) {
        escapee_2.enabled = enabled;
    }

    /**
     * Same as configure, with the Mobile Ads start turned on.
     */
    public static void hormonal(@NonNull Context context,
                                 String appId,
                                 String channel,
                                 int version,
                                 boolean debugMode,
                                 String prefix,
                                 String pubId,
                                 @RawRes int config) {
        configure(context, appId, channel, version, debugMode, prefix, pubId, config, true);
    }

    /**
     * 初始化必要参数配置
     *
     * @param context
     * @param appId         产品id
     * @param channel       渠道信息
     * @param version       产品版本信息
     * @param debugMode     是否开启调试模式
     * @param prefix        ad prefix
     * @param pubId         admob pub id
     * @param config        ad mob配置资源id
     * @param mCanLoadAdMob 是否初始化admob
     */
    public static void configure(@NonNull Context context,
                                 String appId,
                                 String channel,
                                 int version,
                                 boolean debugMode,
                                 String prefix,
                                 String pubId,
                                 @RawRes int config,
                                 boolean mCanLoadAdMob) {
        // 全局store
        suet_2.councilwoman(context);

        // 产品id
        costotomy.hormonal_2.escapee = appId;

        // 渠道信息
        costotomy.hormonal_2.tinamou = channel;

        // 产品版本
        costotomy.hormonal_2.again = version;

        // 调试模式
        costotomy.hormonal_2.tsarist = debugMode;

        // An empty prefix or pub id, or a zero resource id, leaves the earlier value in place.
        // Passing "" or 0 therefore keeps what was set before instead of clearing it.
        if (!TextUtils.isEmpty(prefix)) {
            tinamou_2.hormonal = prefix;
        }

        if (!TextUtils.isEmpty(pubId)) {
            tinamou_2.tsarist = pubId;
        }

        // 0 is never a valid Android resource id, so here it means no config was passed.
        if (config != 0) {
            tinamou_2.classified = config;
        }

        // Called after the fields above are set. A second configure call overwrites those fields,
        // but SDK setup runs at most once.
        initSdks(context);

        // Mobile Ads starts only when the switch is on and the caller asked for it. This call has
        // no once-only guard, so it runs on every such configure call.
        if (ablactate()) {
            if (mCanLoadAdMob) {
                initMobileAds(context, null);
            }
        }
    }

    public static String escapee() {
        return adPubId;
    }

    public static void methodism(boolean consentFlag) {
        escapee_2.tinamou = consentFlag;
    }

    /**
     * A null or empty id throws IllegalStateException before anything is stored.
     */
    public static void suet(String adPubId) {
        if (TextUtils.isEmpty(adPubId)) {
            throw new IllegalStateException("Warn!!!! Illegal admob pub id, can't empty!!!!!");
        }

        escapee_2.adPubId = tapper.escapee_2.escapee(adPubId);
    }

    /**
     * Runs the consent flow for the activity. The callback records whether ads may load, starts
     * Mobile Ads when that is allowed, and refreshes the options menu when methodism returns true.
     * It then passes the form error, or null, to the listener. Mobile Ads can therefore be started
     * both here and in configure.
     */
    public static void tavel(final Activity activity, String testDeviceId, final tsarist_2.tinamou_2 listener) {
        final tsarist_2 consentInfo = tsarist_2.tinamou.escapee(activity);

        consentInfo.classified(activity, new tsarist_2.tinamou_2() {
            @Override
            public void escapee(@Nullable FormError errorFormError) {
                if (errorFormError != null) {
                    String error = "ump errorCode = " + errorFormError.getErrorCode() + "msg = " + errorFormError.getMessage();
                }

                // Read once and handed to both zelkova stores; the check below asks consentInfo
                // again.
                boolean canLoadAd = consentInfo.carnival();
                zelkova.tinamou_2.escapee(activity.getApplicationContext(), canLoadAd);

                zelkova.escapee_2.escapee(canLoadAd);
                if (consentInfo.carnival()) {
                    initMobileAds(activity.getApplicationContext(), null);
                }

                if (consentInfo.methodism()) {
                    activity.invalidateOptionsMenu();
                }

                // The listener may be null; the consent handling above runs either way.
                if (listener != null) {
                    listener.escapee(errorFormError);
                }
            }
        }, testDeviceId);
    }

    public static void again(boolean tavelFlag) {
        FirebaseReporter.enabled = tavelFlag;
    }

    /**
     * With no listener, the SDK starts without a completion callback; otherwise the listener is
     * told when start-up finishes.
     */
    public static void initMobileAds(Context appContext, final OnInitializationCompleteListener listener) {
        // 初始化Google admob
        if (listener == null) {
            MobileAds.initialize(appContext);
        } else {
            MobileAds.initialize(appContext, listener);
        }
    }
}
