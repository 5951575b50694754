package com.calvenor.guard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.bribeza.networklibrary.TestServer;
import com.calvenor.guard.tool.SplashActivity;
import com.calvenor.guard.vpn.ConnectedSummaryActivity;
import com.github.shadowsocks.Core;
import com.github.shadowsocks.bg.BaseService;
import com.github.shadowsocks.preference.MMKVStore;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowVpnService;

import java.util.concurrent.TimeUnit;

/**
 * Home's jobs from the program's start, against the VPN core's stand-in and the replacement server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = CalvenorApplication.class)
public class HomeTest {
    private ActivityController<HomeActivity> controller;
    private HomeActivity home;

    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.start();
    }

    @Before
    public void setUp() {
        ShadowVpnService.setPrepareResult(null);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        idle(8);
        controller = Robolectric.buildActivity(HomeActivity.class, shadowOf(splash).getNextStartedActivity()).setup();
        home = controller.get();
        idle(1);
    }

    @After
    public void tearDown() {
        Core.ido.increase();
        idle(1);
    }

    private static void idle(int seconds) {
        ShadowLooper.idleMainLooper(seconds, TimeUnit.SECONDS);
    }

    private String stateText() {
        return ((TextView) home.findViewById(R.id.connected_text)).getText().toString();
    }

    @Test
    public void connectShowsConnectedAndOpensTheConnectedScreen() {
        home.findViewById(R.id.connect_button).performClick();
        idle(1);
        assertEquals(BaseService.State.Connected, MMKVStore.escapee.carnival());
        // a user's connect first counts the special-ad check up to 100 (at most ~21 s)
        idle(25);
        assertEquals(home.getString(R.string.main_connect_btn_disconnected), stateText());
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(ConnectedSummaryActivity.class.getName(), next.getComponent().getClassName());
    }
}
