/*
 * Records VPN connect and stop events twice: as a Bundle passed to tsarist_2.ablactate under
 * "ud_connect_vpn", and as a ConnectUserRequest sent through tavel_2.ablactate().classified. The
 * static server type and start time set by tsarist are shared by every later event, so tsarist
 * should run before onProfileConnected or onProfileStopped; otherwise the type is null and the
 * duration 0. ablactate and suet report on the profile stored in MMKVStore.escapee.
 * networkTypeName turns a network value into a label.
 */
package com.calvenor.guard.common.report.biz;

import android.app.Application;
import android.os.Bundle;

import com.github.shadowsocks.database.Profile;
import com.github.shadowsocks.preference.MMKVStore;
import com.google.gson.annotations.SerializedName;
import com.bribeza.base.app.BaseApplication;
import com.bribeza.base.util.cladoceran_2;
import com.bribeza.networklibrary.http.librequest.BaseRequest;
import com.bribeza.networklibrary.http.librequest.tavel_2;

import java.util.List;

import peltato.tsarist_2;

public class ConnectReporter {
    /**
     * Static and written only by tsarist, so both values carry over from one connect attempt to
     * the next.
     */
    private static String serverType;
    private static long connectStartMillis;

    /**
     * The VPN stopped; result is the stop message sent with the report.
     */
    public static void ablactate(String result) {
        onProfileStopped(MMKVStore.escapee.escapee(), result);
    }

    /**
     * The VPN connected with the stored best server.
     */
    public static void suet() {
        onProfileConnected(MMKVStore.escapee.escapee());
    }

    public static void tsarist(String serverType, Profile profile, List<Profile> profileGroup) {
        // Marks the start point for the duration of every later START and STOP event.
        ConnectReporter.connectStartMillis = System.currentTimeMillis();
        ConnectReporter.serverType = serverType;
    }

    public static void onProfileConnected(Profile profile) {
        // The bundle event goes first, then the network request, both with action START and an
        // empty stop message.
        reportConnectEvent(ConnectActions.START, "", profile);
        sendConnectRequest(ConnectActions.START, "", profile);
    }

    public static void onProfileStopped(Profile profile, String result) {
        reportConnectEvent(ConnectActions.STOP, result, profile);
        sendConnectRequest(ConnectActions.STOP, result, profile);
    }

    public static void onProfileSelected(Profile profile) {
    }

    private static void reportConnectEvent(int action, String stopMsg, Profile profile) {
        Application app = BaseApplication.elravan.escapee();

        Bundle bundle = new Bundle();
        bundle.putString(ConnectReportKeys.SELECT_SERVER_TYPE, serverType);
        bundle.putBoolean(ConnectReportKeys.IS_SELECT_VIP, profile.isVip());

        bundle.putInt(ConnectReportKeys.ACTION, action);
        bundle.putLong(ConnectReportKeys.SCORE, profile.getScore());
        bundle.putString(ConnectReportKeys.SERVER, profile.getHost());
        bundle.putInt(ConnectReportKeys.SERVER_PORT, profile.getRemotePort());
        bundle.putString(ConnectReportKeys.REGION, profile.getIsoCode());

        bundle.putString(ConnectReportKeys.GROUP_ID, profile.getGroupId());

        bundle.putString(ConnectReportKeys.STOP_MSG, stopMsg);
        bundle.putBoolean(ConnectReportKeys.IS_AUTO, profile.isAuto());
        bundle.putInt(ConnectReportKeys.WEIGHT, profile.getWeight());
        bundle.putString(ConnectReportKeys.ISP, profile.getIsp());
        bundle.putInt(ConnectReportKeys.NET, cladoceran_2.again(app));

        // Duration counts from the last tsarist call, not from the connection: tsarist at 10,000
        // ms and a stop at 25,500 ms gives 15,500, and the same start serves both START and STOP.
        // Without a tsarist call the start is 0 and so is the duration.
        long duration = ConnectReporter.connectStartMillis > 0 ? (System.currentTimeMillis() - ConnectReporter.connectStartMillis) : 0;
        bundle.putLong(ConnectReportKeys.DURATION, duration);

        tsarist_2.ablactate(app, "ud_connect_vpn", bundle);
    }

    private static void sendConnectRequest(int action, String stopMsg, Profile profile) {
        ConnectUserRequest request = new ConnectUserRequest();

        // The request carries fewer fields than the bundle: no auto flag, weight or ISP, and the
        // score is sent under server_ping.
        request.selectServerType = ConnectReporter.serverType;
        request.isSelectVip = profile.isVip();

        request.connectAction = action;
        request.connectPing = profile.getScore();
        request.connectServer = profile.getHost();
        request.connectServerPort = profile.getRemotePort();
        request.connectRegion = profile.getIsoCode();

        request.connectGroupId = profile.getGroupId();

        request.connectStopMsg = stopMsg;
        request.connectNet = cladoceran_2.again(BaseApplication.elravan.escapee());

        long duration = ConnectReporter.connectStartMillis > 0 ? (System.currentTimeMillis() - ConnectReporter.connectStartMillis) : 0;
        request.connectDuration = duration;

        tavel_2.ablactate().classified(coryphee.again.graceless, request, ConnectUserRequest.class, null);
    }

    /**
     * The SerializedName values are the keys of the request body; the fields are filled only by
     * sendConnectRequest.
     */
    public static class ConnectUserRequest extends BaseRequest {

        @SerializedName("select_server_type")
        public String selectServerType;
        @SerializedName("select_vip")
        public boolean isSelectVip;
        @SerializedName("connect_action")
        public int connectAction;
        @SerializedName("server_ping")
        public long connectPing;
        @SerializedName("server")
        public String connectServer;
        @SerializedName("server_port")
        public int connectServerPort;
        @SerializedName("server_region")
        public String connectRegion;

        @SerializedName("server_group")
        public String connectGroupId;

        @SerializedName("error_msg")
        public String connectStopMsg;
        @SerializedName("connect_net")
        public int connectNet;
        @SerializedName("connect_duration")
        public long connectDuration;
    }

    /**
     * Values 1 to 5 map to labels; anything else, such as 0 or 6, falls to the last branch.
     */
    public static String networkTypeName(int ty) {
        if (ty == 1) {
            return "NONET";
        } else if (ty == 2) {
            return "WIFI";
        } else if (ty == 3) {
            return "2G";
        } else if (ty == 4) {
            return "3G";
        } else if (ty == 5) {
            return "4G";
        } else {
            return "UNKOWN";
        }
    }

    /**
     * Codes stored under ConnectReportKeys.ACTION and sent as connect_action.
     */
    public static class ConnectActions {

        public static final int START = 0;
        public static final int STOP = 1;
        public static final int RETRY = 2;
        public static final int ERROR = 3;
    }

    public static class ConnectReportKeys extends bloater.escapee_2.tinamou_2 {
        public static final String ACTION = "ud_connect_action";

        public static final String SERVER_PORT = "ud_connect_server_port";
        public static final String WEIGHT = "ud_connect_weight";
        public static final String IS_AUTO = "ud_connect_is_auto";
        public static final String SCORE = "ud_connect_score";
        public static final String NET = "ud_connect_net";
        public static final String SERVER = "ud_connect_server";

        public static final String IS_SELECT_VIP = "ud_connect_is_select_vip";
        public static final String SELECT_SERVER_TYPE = "ud_connect_select_server_type";

        public static final String REGION = "ud_connect_region";

        public static final String STOP_MSG = "ud_connect_stop_msg";
        public static final String DURATION = "ud_connect_duration";

        public static final String GROUP_ID = "ud_connect_group_id";

        public static final String ISP = "ud_connect_isp";
        public static final String SERVER_IP = "ud_server_ip";
        public static final String ERROR_CODE = "ud_error_code";
        public static final String ERROR_MSG = "ud_error_msg";

        // dialog action
        public static final String DIALOG_ACTION = "ud_dialog_action";
    }
}
