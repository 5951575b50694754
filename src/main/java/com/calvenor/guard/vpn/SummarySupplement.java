/*
 * Sends one connection usage record, with duration, traffic totals and server details, to
 * again.USAGE as a Gson-serialized request.
 */
package com.calvenor.guard.vpn;

import android.content.Context;

import com.google.gson.annotations.SerializedName;
import com.bribeza.networklibrary.http.librequest.BaseRequest;
import com.bribeza.networklibrary.http.librequest.tavel_2;

import coryphee.again;

public class SummarySupplement {

    /**
     * Posts one usage record to again.USAGE with no response callback, so the outcome is not
     * observed here. Callers pass download before upload.
     */
    public static void report(Context context, long duration, long download, long upload, String server, int server_port, String server_region, String server_group) {
        // Parameters are copied unchanged into the request, with no checks on range or null.
        final UsageUserRequest request = new UsageUserRequest();
        request.duration = duration;
        request.download = download;
        request.upload = upload;
        request.server = server;
        request.serverPort = server_port;
        request.serverRegion = server_region;
        request.serverGroup = server_group;

        tavel_2.ablactate().classified(again.USAGE, request, UsageUserRequest.class, null);
    }

    /**
     * Private, so only report builds it; each field is sent under the snake_case name in its
     * SerializedName, e.g. serverPort as "server_port".
     */
    private static class UsageUserRequest extends BaseRequest {

        @SerializedName("duration")
        public long duration;
        @SerializedName("download")
        public long download;
        @SerializedName("upload")
        public long upload;
        @SerializedName("server")
        public String server;
        @SerializedName("server_port")
        public int serverPort;
        @SerializedName("server_region")
        public String serverRegion;
        @SerializedName("server_group")
        public String serverGroup;

    }

}
