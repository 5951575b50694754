package com.github.shadowsocks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;

import com.github.shadowsocks.aidl.ShadowsocksConnection;
import com.github.shadowsocks.aidl.TrafficStats;
import com.github.shadowsocks.aidl.escapee_2;
import com.github.shadowsocks.bg.BaseService.State;
import com.github.shadowsocks.database.Profile;
import com.github.shadowsocks.mvvm.VpnStateListener;
import com.github.shadowsocks.mvvm.VpnStateNotifier;
import com.github.shadowsocks.preference.MMKVStore;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowTrafficStats;
import org.robolectric.shadows.ShadowVpnService;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.jvm.internal.Reflection;

/**
 * The VPN core as the app drives it: start, traffic, stop, and the stop when the time runs out.
 */
@RunWith(RobolectricTestRunner.class)
public class CoreTest {

    private final List<State> states = new ArrayList<>();
    private final List<TrafficStats> ticks = new ArrayList<>();
    private final VpnStateListener listener = new VpnStateListener() {
        @Override public void onStateChanged(State state, String tmpProfileName, String msg) { states.add(state); }
        @Override public void onProfileIdChanged(Long selectedItem) { }
        @Override public void onReset() { }
        @Override public void onTrafficUpdated(Long id, TrafficStats stats) { ticks.add(stats); }
        @Override public void onAcceptChanged(boolean isAccept) { }
        @Override public void onReload() { }
        @Override public void onServiceChanged(escapee_2 service) { }
    };
    private final Profile profile = new Gson().fromJson(
            "{\"name\":\"Tokyo 1\",\"host\":\"jp1.example\",\"remote_port\":8388,\"weight\":5}", Profile.class);

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        Core.ido.downsman(app, Reflection.getOrCreateKotlinClass(Activity.class), app.getPackageName());
        // The service outlives a test: stop one that another test left running.
        Core.ido.increase();
        shadowOf(Looper.getMainLooper()).idle();
        VpnStateNotifier.getInstance().register(listener);
        // The VPN permission was granted before.
        ShadowVpnService.setPrepareResult(null);
    }

    @After
    public void tearDown() {
        Core.ido.increase();
        shadowOf(Looper.getMainLooper()).idle();
        VpnStateNotifier.getInstance().unregister(listener);
    }

    @Test
    public void startTicksTrafficAndStopKeepsTheTotals() {
        ShadowTrafficStats.setTotalTxBytes(1000);
        ShadowTrafficStats.setTotalRxBytes(1000);
        Core.ido.tsarist(profile);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList(State.Connecting, State.Connected), states);
        assertEquals(State.Connected, MMKVStore.escapee.carnival());
        assertEquals("jp1.example", MMKVStore.escapee.escapee().getHost());
        assertTrue(MMKVStore.escapee.getConnectStartTime() > 0);

        ShadowsocksConnection connection = new ShadowsocksConnection(true);
        connection.setTrafficInterval(1000);
        ShadowTrafficStats.setTotalTxBytes(3000);
        ShadowTrafficStats.setTotalRxBytes(7000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(1, ticks.size());
        assertEquals(2000, ticks.get(0).getTxRate());
        assertEquals(6000, ticks.get(0).getRxRate());
        assertEquals(8000, ticks.get(0).ablactate());
        connection.again(RuntimeEnvironment.getApplication());

        Core.ido.increase();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList(State.Connecting, State.Connected, State.Stopping, State.Stopped), states);
        assertEquals(State.Stopped, MMKVStore.escapee.carnival());
        assertEquals(2000, MMKVStore.escapee.getTxTotal());
        assertEquals(6000, MMKVStore.escapee.getRxTotal());
    }

    @Test
    public void stopsWhenTheRemainingTimeRunsOut() {
        Core.ido.tsarist(profile);
        shadowOf(Looper.getMainLooper()).idle();
        Core.ido.ralmera(5);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals(State.Connected, MMKVStore.escapee.carnival());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(Arrays.asList(State.Connecting, State.Connected, State.Stopping, State.Stopped), states);
    }
}
