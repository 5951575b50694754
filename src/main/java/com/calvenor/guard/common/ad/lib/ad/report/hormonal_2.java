/*
 * Sends ad revenue and ad action records to AppsFlyer and adds attribution to report bundles.
 * Revenue goes through logAdRevenueValue, which first adds full install attribution to the bundle
 * and turns it into one string with again.escapee.escapee. That string is sent as an adrevenue
 * event, then as a callback parameter of an AppsFlyer ad revenue record, and finally alongside an
 * ad_view event. reportAdAction and reportAdEvent follow the same first steps but end in an
 * adaction event. The attribution and debug-config helpers read from InstallInfoManager and
 * AdConfig, and classified_2 also calls them when it builds impression bundles.
 */
package com.calvenor.guard.common.ad.lib.ad.report;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.appsflyer.AppsFlyerLib;
import com.appsflyer.adrevenue.AppsFlyerAdRevenue;
import com.appsflyer.adrevenue.adnetworks.AppsFlyerAdNetworkEventType;
import com.appsflyer.adrevenue.adnetworks.generic.MediationNetwork;
import com.google.android.gms.ads.AdValue;
import com.calvenor.guard.common.ad.lib.ad.bean.AdReportInstallInfoBean;
import com.calvenor.guard.common.ad.lib.ad.helper.AdConfig;
import com.calvenor.guard.common.ad.lib.ad.manager.InstallInfoManager;
import com.bribeza.base.util.afghanistani_2;

import costotomy.escapee_2.suet_2;

import java.util.Currency;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class hormonal_2 {

    public static boolean escapee = false;
    public static String pendingAdId = "";
    public static String pendingAdUnit = "";
    public static String pendingAdFormat = "";

    /**
     * The steps run in a fixed order: attribution is added before the string is built, so every
     * AppsFlyer record carries it. ad_type is set only for the interstitial, banner, native and
     * rewarded formats, and any other format sends no ad_type. Revenue is reported in US dollars
     * converted from micros, so 1250000 micros becomes 1.25.
     */
    public static void logAdRevenueValue(@NonNull Context context, @NonNull AdValue adValue, Bundle bundle) {
        addUtmParams(bundle);

        String schremes = again.escapee.escapee(bundle);

        logAdRevenueEvent(context, schremes);

        Map<String, String> additionalParameters = new HashMap<>();

        additionalParameters.put("country", afghanistani_2.carnival(context));
        additionalParameters.put("ad_unit", bundle.getString("ad_unit_id"));

        if (bundle.getString("ad_format").equals("interstitial")) {
            additionalParameters.put("ad_type", AppsFlyerAdNetworkEventType.INTERSTITIAL.toString());
        } else if (bundle.getString("ad_format").equals("banner")) {
            additionalParameters.put("ad_type", AppsFlyerAdNetworkEventType.BANNER.toString());
        } else if (bundle.getString("ad_format").equals("native")) {
            additionalParameters.put("ad_type", AppsFlyerAdNetworkEventType.NATIVE.toString());
        } else if (bundle.getString("ad_format").equals("rewarded")) {
            additionalParameters.put("ad_type", AppsFlyerAdNetworkEventType.REWARDED.toString());
        }
        additionalParameters.put("callback_event_params", schremes);
        // Failures from the AppsFlyer calls are caught and printed rather than passed to the
        // caller. A failure in the revenue record also skips the ad_view event.
        try {
            AppsFlyerAdRevenue.logAdRevenue(MediationNetwork.googleadmob.name(), MediationNetwork.googleadmob, Currency.getInstance(Locale.US), adValue.getValueMicros() / 1E06, additionalParameters);

            //Create a map
            Map<String, Object> eventValue = new HashMap<String, Object>();
            eventValue.put("af_currency", Currency.getInstance(Locale.US).getCurrencyCode());
            //Set the currency code, should always use capital letters as per ISO 4217
            eventValue.put("af_revenue", adValue.getValueMicros() / 1E06);
            //The revenue attributed to ad impression.

            AppsFlyerLib.getInstance().logEvent(context.getApplicationContext(), "ad_view", eventValue);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    public static void reportAdAction(Context context, Bundle bundle) {
        addUtmParams(bundle);

        String schremes = again.escapee.escapee(bundle);

        logAdAction(context, schremes);
    }

    /**
     * When the install info has a non-empty UTM source, eight attribution fields are copied.
     * Otherwise only user_utm_source is set, taken from getGpReferrerUtmSource. A null bundle is
     * ignored.
     */
    public static void addUtmParams(Bundle bundle) {
        if (bundle == null) {
            return;
        }

        AdReportInstallInfoBean adReportInstallInfoBean = InstallInfoManager.getInstance().getInstallInfo();

        if (adReportInstallInfoBean != null && !TextUtils.isEmpty(adReportInstallInfoBean.getUtmSource())) {

            bundle.putString("user_utm_source", adReportInstallInfoBean.getUtmSource());
            bundle.putString("user_utm_campaign", adReportInstallInfoBean.getUtmCampaign());
            bundle.putString("user_utm_campaign_name", adReportInstallInfoBean.getUtmCampaignNamem());
            bundle.putString("user_media_source", adReportInstallInfoBean.getUtmMediumSource());
            bundle.putString("user_utm_medium", adReportInstallInfoBean.getUtmMedium());
            bundle.putString("user_utm_medium_name", adReportInstallInfoBean.getUtmMediumName());
            bundle.putString("user_utm_creative_id", adReportInstallInfoBean.getUtmCreativeId());
            bundle.putString("user_utm_creative_name", adReportInstallInfoBean.getUtmCreativeName());
        } else {
            bundle.putString("user_utm_source", InstallInfoManager.getInstance().getGpReferrerUtmSource());
        }
    }

    /**
     * Forwards straight to logAdRevenueValue.
     */
    static public void carnival(@NonNull Context context, @NonNull AdValue adValue, Bundle bundle) {

        logAdRevenueValue(context, adValue, bundle);
    }

    /**
     * Wraps the prepared string as callback_event_params of an adaction event. SDK errors are
     * printed, not rethrown.
     */
    static public void logAdAction(Context context, String schremes) {

        Map<String, Object> eventValue = new HashMap<String, Object>();

        eventValue.put("callback_event_params", schremes);

        try {
            AppsFlyerLib.getInstance().logEvent(context.getApplicationContext(), "adaction", eventValue);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    /**
     * Returns wifi or mobile only for a connected network of one of those two types. No active
     * network, a network that is not connected, or any other connected type all give no net.
     */
    static public String getNetworkType(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        String netState = "no net";
        if (info != null && info.isConnected()) {
            if (info.getType() == ConnectivityManager.TYPE_WIFI) {
                netState = "wifi";
            } else if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
                netState = "mobile";
            }
        }
        return netState;
    }

    /**
     * Adds nothing unless AdConfig.debugMode is set. The keys come from constants in suet_2 of
     * costotomy.escapee_2, and timeout and testMode keep their int and boolean types.
     */
    static public void addRemoteConfigParams(Bundle bundle) {
        if (bundle == null) {
            return;
        }
        if (AdConfig.debugMode) {
            bundle.putString(suet_2.escapee, AdConfig.appId);
            bundle.putString(suet_2.again, AdConfig.channel);
            bundle.putString(suet_2.tsarist, AdConfig.version);
            bundle.putString(suet_2.tavel, AdConfig.pubId);
            bundle.putInt(suet_2.ablactate, AdConfig.timeout);
            bundle.putString(suet_2.suet, AdConfig.prefix);
            bundle.putBoolean(suet_2.afghanistani, AdConfig.testMode);
        }
    }

    /**
     * Same as logAdAction, but under the adrevenue event name.
     */
    static public void logAdRevenueEvent(Context context, String schremes) {
        Map<String, Object> eventValue = new HashMap<String, Object>();

        eventValue.put("callback_event_params", schremes);

        try {
            AppsFlyerLib.getInstance().logEvent(context.getApplicationContext(), "adrevenue", eventValue);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    /**
     * Same steps as reportAdAction. tsarist_2 sends every numbered event through here.
     */
    public static void reportAdEvent(Context context, Bundle bundle) {
        addUtmParams(bundle);
        String schemes = again.escapee.escapee(bundle);
        logAdAction(context, schemes);
    }

    /**
     * Cuts text to its first 100 characters, so 150 characters become 100. Null, empty or shorter
     * strings come back unchanged.
     */
    public static String truncate(String str) {
        if (TextUtils.isEmpty(str)) {
            return str;
        }
        if (str.length() > 100) {
            return str.substring(0, 100);
        }
        return str;
    }

    /**
     * Shorter form of addUtmParams used for impression bundles. Only source, campaign, campaign
     * name and media source are copied, with the same fallback when no source is known.
     */
    public static void addShortUtmParams(Bundle bundle) {
        if (bundle == null) {
            return;
        }

        AdReportInstallInfoBean adReportInstallInfoBean = InstallInfoManager.getInstance().getInstallInfo();

        if (adReportInstallInfoBean != null && !TextUtils.isEmpty(adReportInstallInfoBean.getUtmSource())) {

            bundle.putString("user_utm_source", adReportInstallInfoBean.getUtmSource());
            bundle.putString("user_utm_campaign", adReportInstallInfoBean.getUtmCampaign());
            bundle.putString("user_utm_campaign_name", adReportInstallInfoBean.getUtmCampaignNamem());
            bundle.putString("user_media_source", adReportInstallInfoBean.getUtmMediumSource());
        } else {
            bundle.putString("user_utm_source", InstallInfoManager.getInstance().getGpReferrerUtmSource());
        }
    }
}
