package com.github.shadowsocks.aidl;

import android.content.Context;

import com.github.shadowsocks.bg.BaseService;
import com.github.shadowsocks.mvvm.VpnStateListener;
import com.github.shadowsocks.mvvm.VpnStateNotifier;

/**
 * Stand-in for shadowsocks' connection to its service (called here under other names). Binding
 * hands the service binder to VpnStateNotifier (and registers the listener given, if any); the
 * traffic interval asked for is served while the connection is bound, and also before a bind.
 */
public class ShadowsocksConnection {

    private VpnStateListener callback;
    private long trafficInterval;

    /**
     * The stand-in service never dies, so there is no death to listen for.
     */
    public ShadowsocksConnection(boolean listenForDeath) {
    }

    /**
     * connect
     */
    public void tinamou(Context context, VpnStateListener callback) {
        this.callback = callback;
        if (callback != null) VpnStateNotifier.getInstance().register(callback);
        BaseService.setTrafficInterval(this, trafficInterval);
        VpnStateNotifier.getInstance().onServiceChanged(BaseService.binder);
    }

    /**
     * disconnect
     */
    public void again(Context context) {
        if (callback != null) VpnStateNotifier.getInstance().unregister(callback);
        callback = null;
        BaseService.setTrafficInterval(this, 0);
    }

    public void setTrafficInterval(long intervalMs) {
        trafficInterval = intervalMs;
        BaseService.setTrafficInterval(this, intervalMs);
    }
}
