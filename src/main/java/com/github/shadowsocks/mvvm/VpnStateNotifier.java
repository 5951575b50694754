/*
 * Process-wide event hub that fans out VPN events to every registered VpnStateListener. Senders
 * call the notify methods or onServiceChanged, and each call invokes the matching callback on each
 * listener synchronously, on the caller's thread, in registration order. Listeners are kept in a
 * copy-on-write list, so register and unregister may run while a broadcast is iterating without
 * disturbing it.
 */
package com.github.shadowsocks.mvvm;

import androidx.annotation.NonNull;

import com.github.shadowsocks.aidl.TrafficStats;
import com.github.shadowsocks.aidl.escapee_2;
import com.github.shadowsocks.bg.BaseService;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class VpnStateNotifier {
    /**
     * Iteration works on a snapshot, so a listener added during a broadcast only receives later
     * events.
     */
    private List<VpnStateListener> listeners = new CopyOnWriteArrayList<>();

    private VpnStateNotifier() {
    }

    /**
     * The holder class is initialised on the first call, which gives one lazily created instance
     * whose creation the JVM serialises.
     */
    public static VpnStateNotifier getInstance() {
        return SingletonHolder.getInstance();
    }

    public void notifyTraffic(Long id, TrafficStats stats) {
        for (VpnStateListener listener : listeners) {
            listener.onTrafficUpdated(id, stats);
        }
    }

    public void unregister(@NonNull VpnStateListener vpnStateListener) {
        listeners.remove(vpnStateListener);
    }

    public void notifyReload() {
        for (VpnStateListener listener : listeners) {
            listener.onReload();
        }
    }

    public void notifyStateChanged(BaseService.State state, String tmpProfileName, String msg) {
        for (VpnStateListener listener : listeners) {
            listener.onStateChanged(state, tmpProfileName, msg);
        }
    }

    /**
     * There is no duplicate check: registering the same listener twice delivers every event to it
     * twice.
     */
    public void register(@NonNull VpnStateListener vpnStateListener) {
        listeners.add(vpnStateListener);
    }

    public void notifyReset() {
        for (VpnStateListener listener : listeners) {
            listener.onReset();
        }
    }

    public void notifyAccept(boolean isAccept) {
        for (VpnStateListener listener : listeners) {
            listener.onAcceptChanged(isAccept);
        }
    }

    public void notifyProfileId(Long selectedItem) {
        for (VpnStateListener listener : listeners) {
            listener.onProfileIdChanged(selectedItem);
        }
    }

    public void onServiceChanged(escapee_2 service) {
        for (VpnStateListener listener : listeners) {
            listener.onServiceChanged(service);
        }
    }

    private static class SingletonHolder {
        private static final VpnStateNotifier INSTANCE = new VpnStateNotifier();

        static VpnStateNotifier getInstance() {
            return INSTANCE;
        }
    }
}
