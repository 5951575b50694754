/*
 * Callback contract for VPN events: state with profile name and message, selected profile id,
 * per-id traffic, reset, reload, accept flag and service changes.
 */
package com.github.shadowsocks.mvvm;

import com.github.shadowsocks.aidl.TrafficStats;
import com.github.shadowsocks.aidl.escapee_2;
import com.github.shadowsocks.bg.BaseService;

public interface VpnStateListener {
    void onStateChanged(BaseService.State state, String tmpProfileName, String msg);

    void onProfileIdChanged(Long selectedItem);

    void onReset();

    void onTrafficUpdated(Long id, TrafficStats stats);

    void onAcceptChanged(boolean isAccept);

    void onReload();

    void onServiceChanged(escapee_2 service);
}
