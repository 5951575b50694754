package com.github.shadowsocks.bg;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.github.shadowsocks.aidl.TrafficStats;
import com.github.shadowsocks.aidl.escapee_2;
import com.github.shadowsocks.database.Profile;
import com.github.shadowsocks.mvvm.VpnStateNotifier;
import com.github.shadowsocks.preference.MMKVStore;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the shadowsocks VPN service (a VpnService running a native proxy over a tun
 * device, which this host can't run). On the main thread it moves the state through Connecting,
 * Connected, Stopping and Stopped, reports each step to VpnStateNotifier and MMKVStore, ticks
 * traffic from the device's byte counters at the shortest interval a connection asks for, and
 * stops itself when the remaining time it was given runs out.
 */
public final class BaseService {

    public enum State {
        Idle, Connecting, Connected, Stopping, Stopped;

        public boolean getCanStop() {
            return this == Connecting || this == Connected;
        }
    }

    private static final Handler handler = new Handler(Looper.getMainLooper());
    private static final Map<Object, Long> intervals = new HashMap<>();
    private static final Runnable tick = BaseService::tick;
    private static final Runnable timeUp = () -> stop(null);

    private static State state = State.Idle;
    private static Profile profile;
    /** The end of the time given, on the wall clock as the app keeps it; later sessions run to it too. */
    private static long deadline = -1;
    private static long txBase, rxBase, txLast, rxLast, lastTickAt;

    /**
     * The service binder that a bound connection hands on: its state is the State's ordinal.
     */
    public static final escapee_2 binder = () -> state.ordinal();

    private BaseService() {
    }

    public static State getState() {
        return state;
    }

    /**
     * Starts with this profile, unless the service is already running.
     */
    public static void start(Profile next) {
        if (state.getCanStop() || next == null) return;
        profile = next;
        connect();
    }

    /**
     * Switches a running service to another profile; it passes through Connecting again.
     */
    public static void reload(Profile next) {
        profile = next;
        handler.removeCallbacks(tick);
        connect();
    }

    public static void stop(String msg) {
        if (!state.getCanStop()) return;
        handler.removeCallbacks(tick);
        handler.removeCallbacks(timeUp);
        setState(State.Stopping, null);
        handler.post(() -> {
            MMKVStore.escapee.setTxTotal(txLast - txBase);
            MMKVStore.escapee.setRxTotal(rxLast - rxBase);
            setState(State.Stopped, msg);
        });
    }

    /**
     * The time left to the session; a running service stops when it has passed.
     */
    public static void setRemainingSeconds(long seconds) {
        deadline = System.currentTimeMillis() + seconds * 1000;
        if (state == State.Connected) scheduleTimeUp();
    }

    /**
     * Each connection asks for traffic every intervalMs (0: none); the shortest one is served.
     */
    public static void setTrafficInterval(Object connection, long intervalMs) {
        if (intervalMs > 0) intervals.put(connection, intervalMs);
        else intervals.remove(connection);
        handler.removeCallbacks(tick);
        if (state == State.Connected) scheduleTick();
    }

    private static void connect() {
        setState(State.Connecting, null);
        handler.post(() -> {
            if (state != State.Connecting) return;
            txBase = txLast = counter(android.net.TrafficStats.getTotalTxBytes());
            rxBase = rxLast = counter(android.net.TrafficStats.getTotalRxBytes());
            lastTickAt = SystemClock.elapsedRealtime();
            MMKVStore.escapee.methodism(profile);
            MMKVStore.escapee.setTxTotal(0L);
            MMKVStore.escapee.setRxTotal(0L);
            MMKVStore.escapee.setVpnConnectedTimestamp(System.currentTimeMillis());
            // a session begun after the time given ran out runs until it is given more
            if (deadline < System.currentTimeMillis()) deadline = -1;
            setState(State.Connected, null);
            scheduleTick();
            scheduleTimeUp();
        });
    }

    private static void setState(State next, String msg) {
        state = next;
        MMKVStore.escapee.vitruvian(next);
        VpnStateNotifier.getInstance().notifyStateChanged(next, profile == null ? null : profile.getName(), msg);
    }

    private static void scheduleTick() {
        long interval = 0;
        for (long asked : intervals.values()) {
            if (interval == 0 || asked < interval) interval = asked;
        }
        if (interval > 0) handler.postDelayed(tick, interval);
    }

    private static void scheduleTimeUp() {
        handler.removeCallbacks(timeUp);
        if (deadline >= 0) handler.postDelayed(timeUp, Math.max(deadline - System.currentTimeMillis(), 0));
    }

    private static void tick() {
        long now = SystemClock.elapsedRealtime();
        long tx = counter(android.net.TrafficStats.getTotalTxBytes());
        long rx = counter(android.net.TrafficStats.getTotalRxBytes());
        long elapsed = Math.max(now - lastTickAt, 1);
        TrafficStats stats = new TrafficStats((tx - txLast) * 1000 / elapsed, (rx - rxLast) * 1000 / elapsed,
                tx - txBase, rx - rxBase);
        txLast = tx;
        rxLast = rx;
        lastTickAt = now;
        VpnStateNotifier.getInstance().notifyTraffic(0L, stats);
        scheduleTick();
    }

    /**
     * A counter the device doesn't keep (-1) counts as 0.
     */
    private static long counter(long bytes) {
        return Math.max(bytes, 0);
    }
}
