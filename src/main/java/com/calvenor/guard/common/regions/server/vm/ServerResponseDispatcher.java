/*
 * Process-wide hub that fans out server responses to Listener objects and data results to suet_2
 * callbacks. The Holder class creates the single instance on the first getInstance call. Both
 * lists are CopyOnWriteArrayList, so a callback may add or remove entries while a notify loop
 * runs, which keeps iterating the snapshot taken when it started.
 */
package com.calvenor.guard.common.regions.server.vm;

import com.calvenor.guard.common.regions.server.bean.ServerResponse;
import com.bribeza.networklibrary.common.util.suet_2;
import com.bribeza.networklibrary.http.librequest.task.tsarist_2;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import torvelix.again;

public class ServerResponseDispatcher {
    private List<Listener> listeners = new CopyOnWriteArrayList<>();
    private List<suet_2<again>> dataCallbacks = new CopyOnWriteArrayList<>();

    private ServerResponseDispatcher() {

    }

    public static ServerResponseDispatcher getInstance() {
        return ServerResponseDispatcher.Holder.instance;
    }

    public void removeListener(Listener listener) {
        this.listeners.remove(listener);
    }

    public void addListener(Listener listener) {
        this.listeners.add(listener);
    }

    public void notifyDataCallbacks(tsarist_2<again> result) {
        for (suet_2<again> callback : dataCallbacks) {
            // Each callback receives result.again(), in registration order, on the caller's
            // thread.
            callback.escapee(result.again());
        }
    }

    public void removeDataCallback(suet_2<again> callback) {
        this.dataCallbacks.remove(callback);
    }

    public void addDataCallback(suet_2<again> callback) {
        // Data callbacks are kept unique; addListener has no such check, so a listener added twice
        // is notified twice.
        if (dataCallbacks.contains(callback)) {
            return;
        }
        this.dataCallbacks.add(callback);
    }

    public void notifyListeners(ServerResponse response) {
        for (Listener listener : listeners) {
            listener.onResponse(response);
        }
    }

    public interface Listener {
        void onResponse(ServerResponse response);
    }

    private static class Holder {
        private static final ServerResponseDispatcher instance = new ServerResponseDispatcher();
    }


}
