/*
 * Sends a one-time install report built from an InstallParamsRequest and records its success so
 * later attempts are refused; separately, it forwards campaign values to analytics. hormonal
 * refuses to send while a request is in flight, after a recorded success, or when either the
 * params or the ReferrerProvider value is missing. Otherwise it sets reporting and hands the
 * request to tavel_2, which passes the finished task to handleResponse. handleResponse writes the
 * success flag under the cache tsarist_2.classified key, updates the stored install info, answers
 * the optional Callback and clears reporting. tavel and logAppsFlyerEvent do not depend on that
 * request.
 */
package com.bribeza.base.report;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.appsflyer.AppsFlyerLib;
import com.google.gson.Gson;
import com.bribeza.base.installl.bean.InstallCallResponse;
import com.bribeza.base.installl.bean.InstallInfoBean;
import com.bribeza.base.installl.bean.InstallParamsRequest;
import com.bribeza.base.installl.escapee_2;
import com.bribeza.cache.storage.suet_2;
import com.bribeza.cache.storage.tsarist_2;
import com.bribeza.networklibrary.http.librequest.tavel_2;
import com.bribeza.referrerlibrary.ReferrerProvider;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

/**
 * 上报用户首次安装以及渠道来源信息
 */
public class tinamou_2 {
    /**
     * This is set just before a request is sent and cleared in handleResponse. While it is true,
     * hormonal() answers false and sends nothing.
     */
    public static boolean reporting = false;

    /**
     * Receives true only when a sent request came back with code 0, 7 or 8. Every refusal and
     * every other code gives false, so false does not tell whether a request was sent.
     */
    public interface Callback {
        void onResult(boolean result);
    }


    private static void handleResponse(Callback callback, com.bribeza.networklibrary.http.librequest.task.tsarist_2 baseRequestTask) {
        if (baseRequestTask.escapee() == 0
                || baseRequestTask.escapee() == 7
                || baseRequestTask.escapee() == 8)
         {
            // 返回码为 0、7、8 时视为上报完成
            suet_2.mailcatcher(tsarist_2.classified, true);

            // Only a stored bean with a non-empty cnl is rewritten: its cnl is replaced by the one
            // in the response, cast to InstallCallResponse, and the bean is saved back through
            // escapee_2.unsuccessful.
            InstallInfoBean installInfoBean = escapee_2.albigensian();
            if (installInfoBean != null && !TextUtils.isEmpty(installInfoBean.getCnl())) {
                InstallCallResponse result = (InstallCallResponse) baseRequestTask.again();
                installInfoBean.setCnl(result.getCnl());
                escapee_2.unsuccessful(installInfoBean);
            }

            escapee_2.ralmera();

            if (callback != null) {
                callback.onResult(true);
            }
        } else {
            if (callback != null) {
                callback.onResult(false);
            }
        }
        // reporting is cleared only after the callback has returned, so a call to hormonal made
        // directly inside the callback is still refused.
        reporting = false;
    }


    /**
     * Same as the two-argument form with no callback, so the caller never learns the outcome.
     */
    public static void hormonal(InstallParamsRequest paramsRequest) {
        hormonal(paramsRequest, null);
    }

    /**
     * Each early return answers false without sending. The first check refuses an in-flight
     * request or a recorded success; the second refuses a null request or a null
     * ReferrerProvider.escapee.escapee().
     */
    public static void hormonal(InstallParamsRequest paramsRequest, Callback callback) {
        // 正在上报或已上报成功时不再请求
        if (reporting || suet_2.cladoceran(tsarist_2.classified, false)) {
            if (callback != null) {
                callback.onResult(false);
            }
            return;
        }

        if (paramsRequest == null || ReferrerProvider.escapee.escapee() == null) {
            if (callback != null) {
                callback.onResult(false);
            }
            return;
        }

        // Set before the send so that a second call arriving before handleResponse runs is
        // refused.
        reporting = true;
        tavel_2.ablactate().revulse(microbic.tinamou_2.escapee(), paramsRequest, InstallCallResponse.class,
                cBack -> handleResponse(callback, cBack));
    }

    /**
     * The tsarist_2.tavel flag in the cache storage class is written before any bean field is
     * read. Source, medium and campaign are truncated once, and those same values go into both the
     * bundle and logCampaignDetails.
     */
    public static void tavel(@NonNull Context context, InstallInfoBean installInfoBean) {
        // 标记 utm 参数已上报
        suet_2.mailcatcher(tsarist_2.tavel, true);

        Bundle params = new Bundle();

        String utmSource = truncate(installInfoBean.getUtmSource());
        String utmMedium = truncate(installInfoBean.getUtmMedium());
        String utmCampaign = truncate(installInfoBean.getUtmCampaign());

        params.putString(UtmKeys.UTM_SOURCE, utmSource);
        params.putString(UtmKeys.CNL, truncate(installInfoBean.getCnl()));
        params.putString(UtmKeys.UTM_MEDIUM, utmMedium);
        params.putString(UtmKeys.UTM_CAMPAIGN, utmCampaign);
        params.putString(UtmKeys.UTM_CONTENT, truncate(installInfoBean.getUtmContent()));
        params.putString(UtmKeys.INFO_SOURCE, truncate(installInfoBean.getInfoSource()));
        params.putString(UtmKeys.UTM_CREATIVE_ID, truncate(installInfoBean.getUtmCreativeId()));
        params.putString(UtmKeys.UTM_COUNTRY, truncate(installInfoBean.getUtmCountry()));

        // Fully qualified because the imported cache tsarist_2 has the same simple name as this
        // package's tsarist_2.
        com.bribeza.base.report.tsarist_2.logCampaignDetails(context, utmSource, utmMedium, utmCampaign);
    }

    /**
     * Null or empty values are returned unchanged. Anything over 100 characters is cut to its
     * first 98, so 101 characters become 98 while 100 stay 100.
     */
    private static String truncate(String val) {
        if (TextUtils.isEmpty(val)) {
            return val;
        }

        if (val.length() > 100) {
            return val.substring(0, 100 - 2);
        } else {
            return val;
        }
    }

    public static class UtmKeys {
        public static final String UTM_SOURCE = "ud_utm_source";
        public static final String CNL = "ud_cnl";
        public static final String UTM_MEDIUM = "ud_utm_medium";
        public static final String UTM_CAMPAIGN = "ud_utm_campaign";
        public static final String UTM_CONTENT = "ud_utm_content";
        public static final String INFO_SOURCE = "ud_utm_info_source";
        public static final String UTM_CREATIVE_ID = "ud_utm_creative_id";
        public static final String UTM_COUNTRY = "ud_utm_country";
    }

    /**
     * 将安装参数上报到 AppsFlyer
     */
    public static void logAppsFlyerEvent(Context context, InstallInfoBean installInfoBean) {
        // Stays empty if UTF-8 encoding throws, and the event is then sent with an empty value.
        String installParameter = "";
        try {
            // The bean is turned into JSON by Gson and then URL-encoded, so the event carries one
            // encoded string rather than separate fields.
            installParameter = URLEncoder.encode(new Gson().toJson(installInfoBean), "UTF-8");
        } catch (
                UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        Map<String, Object> eventValues = new HashMap<>();
        eventValues.put("callback_event_params", installParameter);
        // Any Throwable from AppsFlyer is caught and printed, so a failure here never reaches the
        // caller.
        try {
            AppsFlyerLib.getInstance().logEvent(context.getApplicationContext(), "user_action_event", eventValues);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }
}
