/*
 * Groups app-level event reports. Each one builds a Bundle and hands it to
 * peltato.tsarist_2.ablactate. The open event carries a day index and, when install info exists,
 * its cnl value. The five install-request methods share one event name and differ only in their
 * "action" number and "platform" string. Each of them reports only when
 * com.bribeza.base.install.again.tsarist() is true. report24hRetention keeps a stored start time
 * and a stored flag so that its event fires once, after at least 24 hours have passed.
 */
package com.calvenor.guard.common.report.biz;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.bribeza.base.installl.bean.InstallInfoBean;
import com.bribeza.base.util.sterile_2;

/**
 * App 业务埋点
 */
public class tsarist_2 {

    /**
     * This tag is used for the log line written by ablactate.
     */
    private static final String TAG = "AppReportUtils";

    /**
     * These are parameter names for install-attribution fields and the cnl value.
     */
    public static class UtmKeys extends bloater.escapee_2.tinamou_2 {
        public static final String SOURCE = "ud_utm_source";
        public static final String MEDIUM = "ud_utm_medium";
        public static final String CAMPAIGN = "ud_utm_campaign";
        public static final String CONTENT = "ud_utm_content";
        public static final String COUNTRY = "ud_utm_country";
        public static final String CREATIVE_ID = "ud_utm_creative_id";
        public static final String INFO_SOURCE = "ud_utm_info_source";
        public static final String IS_FIRST_INSTALL = "ud_utm_is_first_install";
        public static final String CAMPAIGN_NAME = "ud_utm_campaign_name";

        public static final String CNL = "ud_cnl";
    }

    /**
     * These are parameter names used by the open and VPN-disconnect events.
     */
    public static class OpenKeys extends bloater.escapee_2.tinamou_2 {
        public static final String USER_CNL = "ud_open_user_cnl";
        public static final String DAY_INDEX = "ud_open_day_index";
        public static final String VPN_DISCONNECT = "ud_vpn_disconnect";
    }

    /**
     * dayIndex is stored unchanged. USER_CNL is added only when albigensian() returns install
     * info, so the "ud_open" event can lack it.
     */
    public static void ablactate(@NonNull Context context, int dayIndex) {
        sterile_2.escapee(TAG, "open");
        Bundle bundle = new Bundle();
        bundle.putInt(OpenKeys.DAY_INDEX, dayIndex);
        InstallInfoBean installInfoBean = com.bribeza.base.installl.escapee_2.albigensian();
        if (installInfoBean != null) {
            bundle.putString(OpenKeys.USER_CNL, installInfoBean.getCnl());
        }
        peltato.tsarist_2.ablactate(context, "ud_open", bundle);
    }

    /**
     * 安装后请求几次
     *
     */
    public static void requestInstallAdjust1(@NonNull Context context) {
        // When this check is false the method returns without reporting. The other four
        // install-request methods apply the same gate.
        if (!com.bribeza.base.install.again.tsarist()) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putInt("action", 1);
        bundle.putString("platform", "adjust");
        peltato.tsarist_2.ablactate(context, "ud_install_request_install_url", bundle);
    }

    /**
     * This sends action 2 with platform "adjust".
     */
    public static void requestInstallAdjust2(@NonNull Context context) {
        if (!com.bribeza.base.install.again.tsarist()) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putInt("action", 2);
        bundle.putString("platform", "adjust");
        peltato.tsarist_2.ablactate(context, "ud_install_request_install_url", bundle);
    }

    /**
     * This sends action 2 with platform "all".
     */
    public static void requestInstallAction2(@NonNull Context context) {
        if (!com.bribeza.base.install.again.tsarist()) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putInt("action", 2);
        bundle.putString("platform", "all");
        peltato.tsarist_2.ablactate(context, "ud_install_request_install_url", bundle);
    }

    /**
     * This sends action 1 with platform "all".
     */
    public static void requestInstallAll(@NonNull Context context) {
        if (!com.bribeza.base.install.again.tsarist()) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putInt("action", 1);
        bundle.putString("platform", "all");
        peltato.tsarist_2.ablactate(context, "ud_install_request_install_url", bundle);
    }

    /**
     * Despite its name, this sends action 3 with platform "adjust".
     */
    public static void requestAllAction1(@NonNull Context context) {
        if (!com.bribeza.base.install.again.tsarist()) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putInt("action", 3);
        bundle.putString("platform", "adjust");
        peltato.tsarist_2.ablactate(context, "ud_install_request_install_url", bundle);
    }

    /**
     * The result string is stored as given under VPN_DISCONNECT in the "ud_disconnect_vpn" event.
     */
    public static void tinamou(@NonNull Context context, String result) {
        Bundle bundle = new Bundle();
        bundle.putString(OpenKeys.VPN_DISCONNECT, result);
        peltato.tsarist_2.ablactate(context, "ud_disconnect_vpn", bundle);
    }

    /**
     * The first call with no stored start time records the current time and reports nothing. Later
     * calls compare against that time. For example, with a start at T, a call at T+23h does
     * nothing and a call at T+25h reports and sets the done flag.
     */
    public static void report24hRetention(Context context) {
        boolean report24hRetention = com.bribeza.cache.storage.suet_2.cladoceran(com.bribeza.cache.storage.tsarist_2.SP_KEY_HOME_DID_REPORT_24H_RETENTION, false);
        // Once the flag is stored as true, every later call returns here.
        if(report24hRetention)return;
        long startTime = com.bribeza.cache.storage.suet_2.thoughtfulness(coryphee.tinamou_2.tavel, 0L);
        // A stored value of 0 (the default) means no start time has been recorded yet.
        if(startTime==0){
            com.bribeza.cache.storage.suet_2.mailcatcher(coryphee.tinamou_2.tavel,System.currentTimeMillis());
            return;
        }
        // 86,400,000 ms is 24 × 60 × 60 × 1000.
        if (System.currentTimeMillis() - startTime >= 86400000) { // 24h
            peltato.tsarist_2.ablactate(context, "ud_24h_retention", new Bundle());
            // The flag is written only after the event is passed on, so a call that returns early
            // never marks the report as done.
            com.bribeza.cache.storage.suet_2.mailcatcher(com.bribeza.cache.storage.tsarist_2.SP_KEY_HOME_DID_REPORT_24H_RETENTION,Boolean.TRUE);
        }
    }

}
