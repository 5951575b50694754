/*
 * Builds an analytics event from the server profile returned by MMKVStore.escapee.escapee() and
 * passes it to peltato.tsarist_2.ablactate as "ud_fix_network". The event carries the profile's
 * host, ISO region code, group id and remote port.
 */
package com.calvenor.guard.common.report.biz;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.github.shadowsocks.database.Profile;
import com.github.shadowsocks.preference.MMKVStore;

public class NetworkFixReport {
    public static void reportFixNetwork(@NonNull Context context) {
        // The profile must be non-null, because each getter below is called on it directly.
        Profile server = MMKVStore.escapee.escapee();
        Bundle bundle = new Bundle();
        bundle.putString(Keys.SERVER, server.getHost());
        bundle.putString(Keys.REGION, server.getIsoCode());
        bundle.putString(Keys.GROUP_ID, server.getGroupId());
        bundle.putInt(Keys.PORT, server.getRemotePort());

        peltato.tsarist_2.ablactate(context, "ud_fix_network", bundle);
    }

    /**
     * These are the Bundle keys for this event. They reuse the key constants of the shared base
     * class.
     */
    public static class Keys extends bloater.escapee_2.tinamou_2 {
        public static final String SERVER = "ud_connected_server";
        public static final String PORT = "ud_connected_server_port";
        public static final String REGION = "ud_connected_region";
        public static final String GROUP_ID = "ud_connect_group_id";
    }
}
