/*
 * Builds a Bundle describing one API call or API error and hands it to tsarist_2.ablactate under
 * the event name "ud_2s_api". reportCall and reportApiError fill in defaults and share
 * reportApiCall, which also adds the value from cladoceran_2.again and, through addConnectInfo,
 * the current connection read from MMKVStore.escapee. ApiReportKeys holds the bundle keys.
 */
package com.calvenor.guard.common.report.biz;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.github.shadowsocks.bg.BaseService;
import com.github.shadowsocks.database.Profile;
import com.github.shadowsocks.preference.MMKVStore;
import com.bribeza.base.util.cladoceran_2;

import peltato.tsarist_2;

public class ApiReporter {

    public static void reportCall(@NonNull Context context, String callPath) {
        // A plain call record: time 0, action CALL, error 0, empty message and HTTP status 0.
        reportApiCall(context, callPath, 0, ApiReporter.ApiAction.CALL, 0, "", 0);
    }

    private static void addConnectInfo(Bundle bundle) {
        if (bundle == null) {
            return;
        }

        MMKVStore mmkvStore = MMKVStore.escapee;

        // Region, host and port come from the stored profile whether or not the link is up;
        // connected is true only for the Connected state.
        Profile profile = mmkvStore.escapee();

        BaseService.State state = mmkvStore.carnival();
        boolean connected = state == BaseService.State.Connected;
        bundle.putBoolean(ApiReportKeys.CONNECT_STATE, connected);
        bundle.putString(ApiReportKeys.CONNECT_REGION, profile.getIsoCode());
        bundle.putString(ApiReportKeys.CONNECT_IP, profile.getHost());
        bundle.putInt(ApiReportKeys.CONNECT_PORT, profile.getRemotePort());
    }

    private static void reportApiCall(@NonNull Context context, String callPath, long callTime, int callAction, int error, String errorMsg, int httpStatus) {
        Bundle args = new Bundle();
        args.putString(ApiReportKeys.CALL_PATH, callPath);
        args.putInt(ApiReportKeys.CALL_ACTION, callAction);
        args.putLong(ApiReportKeys.CALL_TIME, callTime);
        args.putInt(ApiReportKeys.NET, cladoceran_2.again(context));
        args.putInt(ApiReportKeys.ERROR, error);
        args.putString(ApiReportKeys.ERROR_MSG, errorMsg);
        args.putInt(ApiReportKeys.HTTP_STATUS, httpStatus);
        addConnectInfo(args);
        tsarist_2.ablactate(context, "ud_2s_api", args);
    }

    public static void reportApiError(@NonNull Context context, String callPath, long callTime, int error, String errorMsg) {
        // Errors carry their own time, code and message, but HTTP status is always 0 on this path.
        reportApiCall(context, callPath, callTime, ApiAction.ERROR, error, errorMsg, 0);
    }

    public static class ApiAction {
        public static final int CALL = 0;
        public static final int ERROR = 1;
    }

    public static class ApiReportKeys extends bloater.escapee_2.tinamou_2 {

        public static final String CALL_PATH = "ud_api_call_path";
        public static final String CALL_ACTION = "ud_api_call_action";
        public static final String CALL_TIME = "ud_api_call_time";
        public static final String NET = "ud_api_net";
        public static final String ERROR = "ud_api_error";
        public static final String ERROR_MSG = "ud_api_error_msg";
        public static final String HTTP_STATUS = "ud_api_http_status";

        /**
         * Is connected?
         */
        public static final String CONNECT_STATE = "ud_api_connect_state";
        public static final String CONNECT_REGION = "ud_api_connect_region";
        public static final String CONNECT_IP = "ud_api_connect_ip";
        public static final String CONNECT_PORT = "ud_api_connect_port";
        public static final String SERVER_TYPE = "ud_server_type";
    }

}
