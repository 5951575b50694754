/*
 * Robolectric tests that drive HomeActivity as a user would, from the program's start, and check
 * the VPN state that MMKVStore.escapee.carnival() reports, Home's texts and the activities it
 * starts. Before each test, setUp creates the manifest's providers (so androidx.startup's
 * initializers run again) and then goes through SplashActivity to Home. The loopback TestServer is
 * started once for the class; tests change what it serves through givenData and read what Home
 * sent through lastRequests. Time moves only when a test idles the main looper, so each step's
 * outcome is asserted after a chosen number of idled seconds. tearDown puts back the process-wide
 * state that one test leaves to the next in this JVM.
 */
package com.calvenor.guard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static com.calvenor.guard.AndroidStart.connect;
import static com.calvenor.guard.AndroidStart.idle;
import static com.calvenor.guard.AndroidStart.next;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.Spanned;
import android.text.format.Formatter;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bribeza.networklibrary.TestServer;
import com.calvenor.guard.common.appproxy.ProxyAppsActivity;
import com.calvenor.guard.common.appproxy.ProxyConfig;
import com.calvenor.guard.common.ad.handler.handler.InterstitialHandler;
import com.calvenor.guard.common.ad.handler.handler.RewardedAdHandler;
import com.calvenor.guard.common.ad.lib.ad.manager.BaseAdManager;
import com.calvenor.guard.common.cloud.CloudConfigRepository;
import com.calvenor.guard.common.cloud.tavel_2;
import com.calvenor.guard.common.regions.server.bean.ServerResponse;
import com.calvenor.guard.common.more.AboutActivity;
import com.calvenor.guard.common.more.ProxyInfoActivity;
import com.calvenor.guard.common.more.faq.FAQActivity;
import com.calvenor.guard.common.report.biz.ConnectReporter;
import com.calvenor.guard.dialog.PreConnectVipServerDialogFragment;
import com.calvenor.guard.dialog.RegionsLimitDialogFragment;
import com.calvenor.guard.dialog.time.TimeResultDialogFragment;
import com.calvenor.guard.dialog.time.TimeUnFinishVideoDialogFragment;
import com.calvenor.guard.regions.RegionsActivity;
import com.calvenor.guard.time.VpnTimeManager;
import com.calvenor.guard.vpn.ConnectedSummaryActivity;
import com.calvenor.guard.vpn.SummaryActivity;
import com.calvenor.guard.vpn.TimeRemindDialogFragment;
import com.github.shadowsocks.Core;
import com.github.shadowsocks.bg.BaseService.State;
import com.github.shadowsocks.database.Profile;
import com.github.shadowsocks.preference.MMKVStore;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import rm.aa.adremover.RMApplication;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowTrafficStats;

import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;

/**
 * Home's jobs from the program's start (Application, SplashActivity), against the VPN core's
 * stand-in, the ad stand-ins and the replacement server on loopback.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = RMApplication.class)
public class HomeTest {
    /**
     * Kept so that tests can pause, stop, restart and resume this same Home, or hand it a new
     * intent, and so that tearDown can destroy it.
     */
    private ActivityController<HomeActivity> controller;
    private HomeActivity home;

    /**
     * Runs once for the class; the tests and helpers call TestServer.start() again to reach the
     * server's givenData and lastRequests.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.start();
    }

    @Before
    public void setUp() throws Exception {
        // Providers go first, as at a real start: clearing AppInitializer's singleton lets
        // androidx.startup's initializers run again for this test before any activity is built.
        AndroidStart.providers();
        // Grants the VPN permission and idles 8 s through the splash before Home is built from the
        // intent that the splash started.
        controller = AndroidStart.splashThenHome();
        home = controller.get();
    }

    @After
    public void tearDown() throws Exception {
        // view models that outlived their screen would still hear the process-wide managers
        controller.pause().stop().destroy();
        // the region checks' outcome outlives a test, in memory and in storage
        HomeActivity.limitReached = false;
        // Clears the stored whitelist answer that whitelistAnswerEndsTheRegionChecks sets; with it
        // kept, no later Home start would ask for the region's limit code.
        com.bribeza.cache.storage.suet_2.mailcatcher("sp_key_app_white_list_user", false);
        // Back to the server's usual files, after tests that put their own region.json or
        // server_list.json.
        TestServer.start().givenData.clear();
        // Turns ads back on after noAdsKeptOrLoaded turned them off with carnival(false).
        com.calvenor.guard.common.ad.lib.escapee_2.carnival(true);
        Core.ido.increase();
        // Lets the work posted by these resets run on the main looper before the next test.
        idle(1);
        // a fetch whose answer came after the test would be lost with its looper, and its flag
        // would hold off every later fetch of the process
        awaitFalse(com.calvenor.guard.common.cloud.tsarist_2.class, null, "requesting");
        // Same wait for the repository's own flag; tsarist_2's flag is static, so its owner above
        // is null.
        awaitFalse(CloudConfigRepository.class, CloudConfigRepository.getInstance(), "isRequesting");
    }

    /**
     * Reads a private boolean field by reflection and polls it through TestServer.await until it
     * is false; a false result from await fails the test, with the field's name as the message.
     * The IllegalAccessException is rethrown as an AssertionError because the lambda cannot throw
     * a checked exception.
     */
    private static void awaitFalse(Class<?> type, Object owner, String name) throws Exception {
        Field flag = type.getDeclaredField(name);
        flag.setAccessible(true);
        assertTrue(name, TestServer.await(() -> {
            try {
                return !flag.getBoolean(owner);
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        }));
    }

    /** The replacement server's region list of the given name holds this device's value of the key that Home's check sent. */
    private static void regionList(String list, String key) throws Exception {
        // Home sends its limit-code request on each start, so the test first waits until the
        // server has recorded one at this path.
        String path = microbic.tinamou_2.LIMIT_CODE_PATH;
        apiserver.ApiServer server = TestServer.start();
        assertTrue(TestServer.await(() -> server.lastRequests.containsKey(path)));
        JsonObject region = new JsonObject();
        region.add(list, new JsonArray());
        // Copies the value that this device sent under the key, so the served list matches it:
        // regionList("limited_lang", "lang") serves {"limited_lang": [the lang value sent]} as
        // region.json for the next check.
        region.getAsJsonArray(list).add(server.lastRequests.get(path).get(key));
        server.givenData.put("region.json", region);
    }

    /**
     * Throws a ClassCastException if the view of that id is not a TextView.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Only rows that are laid out have a view holder; any other position gives null and the click
     * throws.
     */
    private static void clickRow(RecyclerView list, int position) {
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** Takes the ads that the pools keep, and turns ads off, so that none loads. */
    private void noAdsKeptOrLoaded(BaseAdManager<?>... pools) {
        // The body is empty on purpose: each hormonal call hands out a kept ad, and the loop ends
        // only once the pool answers null.
        for (BaseAdManager<?> pool : pools) {
            while (pool.hormonal(home) != null) {
            }
        }
        // Turned off after the pools are empty, so that they are not refilled; tearDown turns ads
        // back on.
        com.calvenor.guard.common.ad.lib.escapee_2.carnival(false);
    }

    @Test
    public void connectShowsConnectedTopsUpTheTimeAndOpensTheConnectedScreen() {
        // no time left from before
        VpnTimeManager.getInstance().saveEndTime(0);
        connect(home);
        // While connected, the button's label is the disconnect string.
        assertEquals(home.getString(R.string.main_connect_btn_disconnected), text(home, R.id.connected_text));
        // a user's connect gives an hour (not a restricted user), counted down on Home
        long remaining = VpnTimeManager.getInstance().getRemainingMillis();
        // connect idles 23 s of looper time after the top-up, so an hour's grant leaves about 59
        // min 37 s, inside this range.
        assertTrue(remaining > 59 * 60 * 1000L && remaining <= 60 * 60 * 1000L);
        String shown = text(home, R.id.tv_connect_remain_time);
        // Two idled seconds must move Home's countdown text.
        idle(2);
        assertFalse(shown.equals(text(home, R.id.tv_connect_remain_time)));
        // A connect also opens the connected screen.
        next(home, ConnectedSummaryActivity.class);
    }

    @Test
    public void disconnectWaitsForTheAdThenStopsAndShowsTheSummary() throws Exception {
        // Traffic counters before the connect: the summary must show the traffic since then, not
        // these totals.
        ShadowTrafficStats.setTotalTxBytes(1000);
        ShadowTrafficStats.setTotalRxBytes(1000);
        connect(home);
        // Takes the connected screen's intent off the queue, so that next() below sees the
        // SummaryActivity.
        shadowOf(home).getNextStartedActivity();
        ShadowTrafficStats.setTotalTxBytes(50_000);
        ShadowTrafficStats.setTotalRxBytes(90_000);
        idle(1);
        home.findViewById(R.id.connect_button).performClick();
        // Shown at once on the click, before the stop.
        assertEquals("Disconnecting...", text(home, R.id.tv_connect_remain_time));
        // the first attempt always waits; from the second on, a ready interstitial ends the wait
        idle(1);
        // Still connected after 1 s of the wait.
        assertEquals(State.Connected, MMKVStore.escapee.carnival());
        idle(1);
        // Stopped after the second second, so the wait ended within it.
        assertEquals(State.Stopped, MMKVStore.escapee.carnival());
        assertEquals(home.getString(R.string.main_connect_btn_connect), text(home, R.id.connected_text));
        // the user's stop is reported, to analytics and to the server
        FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(home);
        // The last connect event sent to analytics, whose action must be the stop.
        int last = analytics.eventNames.lastIndexOf("ud_connect_vpn");
        assertEquals(ConnectReporter.ConnectActions.STOP, analytics.eventParams.get(last).getInt(ConnectReporter.ConnectReportKeys.ACTION));
        apiserver.ApiServer server = TestServer.start();
        assertTrue(TestServer.await(() -> String.valueOf(server.lastRequests.get(coryphee.again.CONNECT_REPORT_PATH)).contains("\"connect_action\":1")));
        ActivityController<SummaryActivity> summary = Robolectric.buildActivity(SummaryActivity.class,
                next(home, SummaryActivity.class)).setup();
        // Upload traffic since the connect: 50 000 − 1 000 = 49 000 bytes; download below: 90 000
        // − 1 000 = 89 000 bytes.
        assertEquals(Formatter.formatFileSize(home.getApplicationContext(), 49_000), text(summary.get(), R.id.tv_summary_total_upload));
        assertEquals(Formatter.formatFileSize(home.getApplicationContext(), 89_000), text(summary.get(), R.id.tv_summary_total_download));
        // The region shown must match the telreren value of tavel_2.again().
        assertEquals(tavel_2.again().telreren, text(summary.get(), R.id.tv_summary_regions_name));
        // Destroyed here so that no screen of this test outlives it.
        summary.pause().stop().destroy();
    }

    @Test
    public void liveSpeedsShowEverySecondOnHomeAndTheConnectedScreenWhileInSight() {
        // Baseline upload counter; the first tick compares against it.
        ShadowTrafficStats.setTotalTxBytes(1000);
        connect(home);
        ActivityController<ConnectedSummaryActivity> screen = Robolectric.buildActivity(ConnectedSummaryActivity.class,
                next(home, ConnectedSummaryActivity.class)).setup();
        // The text for no traffic: the formatted 0 bytes with "/s", as both screens show it.
        String none = Formatter.formatFileSize(home.getApplicationContext(), 0) + "/s";
        // the speeds of the last second: traffic, then none
        ShadowTrafficStats.setTotalTxBytes(50_000);
        // From 1 000 to 50 000 bytes in this second: 49 000 bytes/s, not the none text.
        idle(1);
        String speed = text(home, R.id.tv_main_upload);
        assertFalse(none.equals(speed));
        // The connected screen shows the same speed as Home for the same second.
        assertEquals(speed, text(screen.get(), R.id.tv_summary_total_upload));
        // No new traffic in this second, so both screens show none.
        idle(1);
        assertEquals(none, text(home, R.id.tv_main_upload));
        assertEquals(none, text(screen.get(), R.id.tv_summary_total_upload));
        // out of sight, no ticks: the traffic of that time shows on the first tick back in sight
        screen.pause().stop().destroy();
        controller.pause().stop();
        // 40 000 more bytes while Home is stopped and no tick runs.
        ShadowTrafficStats.setTotalTxBytes(90_000);
        idle(2);
        controller.restart().start().resume();
        idle(1);
        // The 40 000 bytes sent out of sight make the first tick after the resume show a speed.
        assertFalse(none.equals(text(home, R.id.tv_main_upload)));
    }

    @Test
    public void proxyAppsChangeRestartsTheTunnelWithTheNewSelection() throws Exception {
        // With no app selected, taking the first app out of the tunnel changes the selection.
        ProxyConfig.saveSelectedApps(new ArrayList<>());
        connect(home);
        shadowOf(home).getNextStartedActivity();
        home.findViewById(R.id.iv_toolbar_drawer).performClick();
        idle(1);
        // Row 0 of the drawer is the apps-using-VPN row, as drawerItemsOpenTheirScreens checks.
        clickRow(home.findViewById(R.id.rl_drawer_list), 0);
        ProxyAppsActivity apps = Robolectric.buildActivity(ProxyAppsActivity.class, next(home, ProxyAppsActivity.class))
                .setup().get();
        RecyclerView list = apps.findViewById(R.id.app_proxy_list);
        // The app list fills asynchronously, so row 0 is polled for until it is laid out.
        assertTrue(TestServer.await(() -> list.findViewHolderForAdapterPosition(0) != null));
        // an app taken out of the tunnel
        View app = list.findViewHolderForAdapterPosition(0).itemView;
        app.performClick();
        // The row's tag carries the value that the tunnel's profile must hold once it restarts.
        String bypassed = ((zentelix.tinamou_2) app.getTag()).melnonor;
        apps.findViewById(R.id.iv_toolbar_back).performClick();
        Intent back = shadowOf(apps).getNextStartedActivity();
        // 3002 is the launch source that the apps screen puts on its intent back to Home.
        assertEquals(3002, back.getIntExtra("home_activity_launch_src", -1));
        // Handed to the running Home as a new intent; while connected, 3002 shows the restart
        // toast and reconnects, unlike the plain toast when disconnected.
        controller.newIntent(back);
        assertEquals(home.getString(R.string.app_proxy_setting_changed_and_restart_vpn_txt), ShadowToast.getTextOfLatestToast());
        assertEquals(State.Connecting, MMKVStore.escapee.carnival());
        idle(1);
        assertEquals(State.Connected, MMKVStore.escapee.carnival());
        // the profile that the tunnel runs lets that app bypass it
        Field individual = Profile.class.getDeclaredField("individual");
        individual.setAccessible(true);
        // escapee_2.currentProfile is the profile the restarted tunnel runs; its private
        // individual field is read by reflection.
        assertEquals(bypassed, individual.get(escapee_2.currentProfile));
    }

    @Test
    public void disconnectWithNoAdStopsAfterItsLastAttempt() {
        connect(home);
        shadowOf(home).getNextStartedActivity();
        // Empties both interstitial pools and turns ads off, so none is ready when the disconnect
        // starts.
        noAdsKeptOrLoaded(tordevel.again.sterile(), tordevel.escapee_2.crust());
        assertFalse(InterstitialHandler.isAnyReady(home));
        home.findViewById(R.id.connect_button).performClick();
        // Still connected after 5 s: with nothing ready, the disconnect waits out its attempts.
        idle(5);
        assertEquals(State.Connected, MMKVStore.escapee.carnival());
        idle(1);
        // Stopped by the sixth second, so with no ad the wait lasts between 5 and 6 s of looper
        // time.
        assertEquals(State.Stopped, MMKVStore.escapee.carnival());
    }

    @Test
    public void regionPickReturnsHomeAndReconnects() {
        home.findViewById(R.id.rl_region_flag_info).performClick();
        RegionsActivity regions = Robolectric.buildActivity(RegionsActivity.class, next(home, RegionsActivity.class))
                .setup().get();
        // Gives the region list 3 s to load.
        idle(3);
        RecyclerView list = regions.findViewById(R.id.region_server_list);
        // the smart-connect row, then United States (expanded: US VIP, US 1, US 2), then Germany
        assertEquals(7, list.getAdapter().getItemCount());
        // a group folds and unfolds
        View fold = list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.server_header_expand_btn);
        fold.performClick();
        // Folding United States drops its three server rows: 7 → 4.
        assertEquals(4, list.getAdapter().getItemCount());
        fold.performClick();
        assertEquals(7, list.getAdapter().getItemCount());
        idle(1);
        // Position 5 is Germany's header: after the smart-connect row (0), the US header (1) and
        // its three servers (2–4).
        list.findViewHolderForAdapterPosition(5).itemView.findViewById(R.id.server_header_container).performClick();
        assertTrue(regions.isFinishing());
        Intent back = next(regions, HomeActivity.class);
        // 6003 is the launch source that a region pick sends Home.
        assertEquals(6003, back.getIntExtra("home_activity_launch_src", -1));
        controller.newIntent(back);
        idle(1);
        assertEquals(State.Connected, MMKVStore.escapee.carnival());
        assertEquals("DE 1", MMKVStore.escapee.escapee().getName());
        // Germany's server is not VIP, so the mark is hidden.
        assertEquals(View.GONE, home.findViewById(R.id.regions_current_vip_mark).getVisibility());
    }

    @Test
    public void latencyProbesShowAsSignalBarsAndPickTheFastestServer() throws Exception {
        // a region of two servers on this machine, one fast and one slow to answer the probe
        ServerSocket near = probeAnswer(1000, 20);
        // The near server answers 1000 bytes after 20 ms; the far one only 16 bytes after 400 ms,
        // so the far one must score lower.
        ServerSocket far = probeAnswer(16, 400);
        String server = "{'name':'%s','host':'127.0.0.1','remote_port':%d,'password':'replacement','method':'aes-256-gcm',"
                + "'mode':'tcp_only','weight':10,'auto':true}";
        // JsonParser.parseString reads leniently, so the single-quoted JSON parses; the far server
        // is listed first, so the pick cannot follow the list's order.
        TestServer.start().givenData.put("server_list.json", JsonParser.parseString("{'server_list':[{'iso_code':'US','group_id':'us',"
                + "'desc':'United States','servers':[" + String.format(server, "US far", far.getLocalPort()) + ","
                + String.format(server, "US near", near.getLocalPort()) + "]}],'show_ad':true}"));
        // the list is fetched (as at a start) and each server probed
        awaitFalse(com.calvenor.guard.common.cloud.tsarist_2.class, null, "requesting");
        ServerResponse[] fetched = {null};
        com.calvenor.guard.common.cloud.tsarist_2.vidette(home, true, response -> fetched[0] = response);
        // One group means the fetched list is the one given above, not the usual two groups.
        assertTrue(TestServer.await(() -> fetched[0] != null && fetched[0].serverGroups.size() == 1));
        // the fastest-server choice connects to the one that answered first
        connect(home);
        // The fastest-server choice picks the server that answered the probe first.
        assertEquals("US near", MMKVStore.escapee.escapee().getName());
        shadowOf(home).getNextStartedActivity();
        // the region list, repaired (fetched again), shows the scores as signal bars
        home.findViewById(R.id.rl_region_flag_info).performClick();
        ActivityController<RegionsActivity> regions = Robolectric.buildActivity(RegionsActivity.class,
                next(home, RegionsActivity.class)).setup();
        // Repair fetches the list again and shows the refresh spinner while it runs.
        regions.get().findViewById(R.id.regions_repair_btn).performClick();
        SwipeRefreshLayout refresh = regions.get().findViewById(R.id.regions_refresh);
        assertTrue(refresh.isRefreshing());
        RecyclerView list = regions.get().findViewById(R.id.region_server_list);
        assertTrue(TestServer.await(() -> !refresh.isRefreshing()));
        idle(1);
        // The fast answer gets the full four bars and the slow one a single bar.
        assertEquals(R.drawable.sc_ic_signal_4, signal(list, "US near"));
        assertEquals(R.drawable.sc_ic_signal_1, signal(list, "US far"));
        regions.pause().stop().destroy();
        // Closing the sockets makes each probe thread's accept throw; the loop then sees isClosed
        // and ends.
        near.close();
        far.close();
        // the usual list again, for the next tests
        TestServer.start().givenData.clear();
        fetched[0] = null;
        com.calvenor.guard.common.cloud.tsarist_2.vidette(home, true, response -> fetched[0] = response);
        assertTrue(TestServer.await(() -> fetched[0] != null && fetched[0].serverGroups.size() == 2));
    }

    /** A server on this machine that answers each latency probe with so many bytes after so many ms. */
    private static ServerSocket probeAnswer(int bytes, long delay) throws Exception {
        // Port 0 takes a free port; with the loopback address, only this machine can reach it.
        ServerSocket server = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        // Each probe in turn: one read of up to 16 bytes, the delay, then the given number of zero
        // bytes, and the socket closes with the try block. Any exception is dropped, so one failed
        // probe does not end the loop.
        new Thread(() -> {
            while (!server.isClosed()) {
                try (Socket probe = server.accept()) {
                    probe.getInputStream().read(new byte[16]);
                    Thread.sleep(delay);
                    probe.getOutputStream().write(new byte[bytes]);
                } catch (Exception ignored) {
                }
            }
        }).start();
        return server;
    }

    /** The signal bars that the server row of the given name shows. */
    private static int signal(RecyclerView list, String name) {
        // Only rows that are attached are scanned; a name that is not laid out gives 0, which
        // matches no drawable and fails the assert.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            TextView rowName = row.findViewById(R.id.server_item_country_name);
            if (rowName != null && name.contentEquals(rowName.getText())) {
                ImageView bars = row.findViewById(R.id.server_item_signal_view);
                // The drawable's shadow gives the resource id it was created from, to compare with
                // R.drawable ids.
                return shadowOf(bars.getDrawable()).getCreatedFromResId();
            }
        }
        return 0;
    }

    @Test
    public void launchSourcesOpenTheirJobsAndBackLeavesTheVpnOn() {
        // Launch source 1001 opens the region list.
        controller.newIntent(new Intent(home, HomeActivity.class).putExtra("home_activity_launch_src", 1001));
        next(home, RegionsActivity.class);
        // 3002 while disconnected only shows the settings-changed toast, with no restart.
        controller.newIntent(new Intent(home, HomeActivity.class).putExtra("home_activity_launch_src", 3002));
        assertEquals(home.getString(R.string.app_proxy_setting_changed_txt), ShadowToast.getTextOfLatestToast());
        connect(home);
        shadowOf(home).getNextStartedActivity();
        // free time (1003) asks for its seconds and shows the result
        controller.newIntent(new Intent(home, HomeActivity.class).putExtra("home_activity_launch_src", 1003));
        // Six seconds for the free-time request and its result dialog.
        idle(6);
        assertNotNull(home.getSupportFragmentManager().findFragmentByTag(TimeResultDialogFragment.class.getSimpleName()));
        // 6002 reconnects with a fresh fastest-server group in place of the kept choice (Germany)
        tavel_2.classified(tavel_2.escapee(com.calvenor.guard.common.cloud.tsarist_2.suet().serverGroups.get(1), false));
        controller.newIntent(new Intent(home, HomeActivity.class).putExtra("home_activity_launch_src", 6002));
        assertEquals(State.Connecting, MMKVStore.escapee.carnival());
        idle(1);
        assertEquals(State.Connected, MMKVStore.escapee.carnival());
        assertEquals(2, tavel_2.again().talsanor);
        // Back sends the user to the launcher's home screen rather than closing the connection.
        home.onBackPressed();
        Intent launcher = shadowOf(home).getNextStartedActivity();
        assertTrue(launcher.hasCategory(Intent.CATEGORY_HOME));
        assertEquals(State.Connected, MMKVStore.escapee.carnival());
    }

    @Test
    public void drawerItemsOpenTheirScreens() {
        home.findViewById(R.id.iv_toolbar_drawer).performClick();
        idle(1);
        RecyclerView drawer = home.findViewById(R.id.rl_drawer_list);
        // Four rows, checked below one by one.
        assertEquals(4, drawer.getAdapter().getItemCount());
        assertEquals(home.getString(R.string.drawer_apps_using_vpn),
                ((TextView) drawer.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_drawer_item)).getText().toString());
        // Each click starts one activity, and next() takes that intent off the queue, so each
        // check must follow its own click.
        clickRow(drawer, 0);
        next(home, ProxyAppsActivity.class);
        clickRow(drawer, 1);
        // Row 1 opens a page whose address contains the package name.
        assertTrue(shadowOf(home).getNextStartedActivity().getDataString().contains(home.getPackageName()));
        clickRow(drawer, 2);
        next(home, FAQActivity.class);
        clickRow(drawer, 3);
        next(home, AboutActivity.class);
    }

    @Test
    public void freeTimeAddsTheConfiguredSecondsAndShowsTheResult() {
        connect(home);
        long before = VpnTimeManager.getInstance().getRemainingMillis();
        home.findViewById(R.id.ll_add_connect_time_normal_btn).performClick();
        // Six seconds for the request and its result dialog.
        idle(6);
        // the seconds of free time that the cloud config gives
        long seconds = CloudConfigRepository.getInstance().getConfig().getVpnTimeNormalSec();
        long added = VpnTimeManager.getInstance().getRemainingMillis() - before;
        // Up to 10 s may be counted down between the two readings: with 3600 s configured, the
        // added time must lie in (3590 s, 3600 s].
        assertTrue(added + " of " + seconds + " s; " + ShadowToast.getTextOfLatestToast(), added > (seconds - 10) * 1000L && added <= seconds * 1000L);
        DialogFragment result = (DialogFragment) home.getSupportFragmentManager()
                .findFragmentByTag(TimeResultDialogFragment.class.getSimpleName());
        result.getView().findViewById(R.id.tv_point_btn).performClick();
    }

    /**
     * Also checks that the connected screen's timer ticks before the time runs out.
     */
    @Test
    public void connectTimeCountsDownOnTheConnectedScreenAndItsEndStopsTheVpn() {
        connect(home);
        ActivityController<ConnectedSummaryActivity> screen = Robolectric.buildActivity(ConnectedSummaryActivity.class,
                next(home, ConnectedSummaryActivity.class)).setup();
        String shown = text(screen.get(), R.id.tv_summary_connected_time);
        idle(2);
        assertFalse(shown.equals(text(screen.get(), R.id.tv_summary_connected_time)));
        screen.pause().stop().destroy();
        // the time left runs out
        idle((int) (VpnTimeManager.getInstance().getRemainingMillis() / 1000) + 1);
        assertEquals(State.Stopped, MMKVStore.escapee.carnival());
        assertEquals(home.getString(R.string.main_connect_btn_connect), text(home, R.id.connected_text));
    }

    @Test
    public void connectedScreenRemindsOfTheTimeAndOffersMore() {
        connect(home);
        ActivityController<ConnectedSummaryActivity> screen = Robolectric.buildActivity(ConnectedSummaryActivity.class,
                next(home, ConnectedSummaryActivity.class)).setup();
        FragmentActivity connected = screen.get();
        // The reminder dialog is up after one idled second.
        idle(1);
        TimeRemindDialogFragment remind = (TimeRemindDialogFragment) connected.getSupportFragmentManager()
                .findFragmentByTag(TimeRemindDialogFragment.class.getSimpleName());
        remind.getView().findViewById(R.id.rl_get_time_btn).performClick();
        int source = next(connected, HomeActivity.class).getIntExtra("home_activity_launch_src", -1);
        // Either of the two get-time launch sources is accepted.
        assertTrue(source == 1002 || source == 1003);
        screen.pause().stop().destroy();
    }

    @Test
    public void limitedRegionShowsTheLimitDialogStopsTheVpnAndLeaves() throws Exception {
        connect(home);
        // each start of Home asks the server for the region's limit code: 9 where this device's language is limited
        regionList("limited_lang", "lang");
        // A new start of Home asks again, now against the limited list.
        controller.pause().stop().restart().start().resume();
        String tag = RegionsLimitDialogFragment.class.getSimpleName();
        // The limit answer comes back asynchronously, so the dialog is polled for.
        assertTrue(TestServer.await(() -> home.getSupportFragmentManager().findFragmentByTag(tag) != null));
        DialogFragment limit = (DialogFragment) home.getSupportFragmentManager().findFragmentByTag(tag);
        idle(1);
        // The dialog cannot be cancelled, and by then the VPN has stopped.
        assertFalse(limit.isCancelable());
        assertEquals(State.Stopped, MMKVStore.escapee.carnival());
        limit.getView().findViewById(R.id.dialog_regions_limit_ok).performClick();
        // Its OK button sends the user to the launcher's home screen.
        assertTrue(shadowOf(home).getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));
    }

    @Test
    public void whitelistAnswerEndsTheRegionChecks() throws Exception {
        // 0 for a device on the whitelist: kept, and no later start asks again
        regionList("whitelist_did", "did");
        controller.pause().stop().restart().start().resume();
        // The whitelist answer is stored once the check's reply has come back.
        assertTrue(TestServer.await(() -> com.bribeza.cache.storage.suet_2.cladoceran("sp_key_app_white_list_user", false)));
        Object asked = TestServer.start().lastRequests.get(microbic.tinamou_2.LIMIT_CODE_PATH);
        controller.pause().stop().restart().start().resume();
        idle(2);
        // assertSame compares identity: any new request at this path would replace the recorded
        // object, even if equal.
        assertSame(asked, TestServer.start().lastRequests.get(microbic.tinamou_2.LIMIT_CODE_PATH));
    }

    @Test
    public void rewardedVideoAddsTheVideoTimeAndShowsTheResult() throws Exception {
        // rewarded ads show at most once in 4 s (of the wall clock)
        Thread.sleep(4000);
        connect(home);
        // A preloaded video, so that the 1002 request can play one at once.
        RewardedAdHandler.preload(home, "ad_scenes_get_more_time");
        idle(1);
        long before = VpnTimeManager.getInstance().getRemainingMillis();
        // as the connected screen's reminder asks for it (launch source 1002)
        controller.newIntent(new Intent(home, HomeActivity.class).putExtra("home_activity_launch_src", 1002));
        idle(6);
        long seconds = CloudConfigRepository.getInstance().getConfig().getVpnTimeVideoSec();
        long added = VpnTimeManager.getInstance().getRemainingMillis() - before;
        // Same 10 s margin as for free time, here with the video seconds of the config.
        assertTrue(added + " of " + seconds + " s", added > (seconds - 10) * 1000L && added <= seconds * 1000L);
        DialogFragment result = (DialogFragment) home.getSupportFragmentManager()
                .findFragmentByTag(TimeResultDialogFragment.class.getSimpleName());
        result.getView().findViewById(R.id.tv_point_btn).performClick();
        // with no video to show (none kept, none loads), the unfinished video's dialog says so and
        // gives its fixed 600 s
        noAdsKeptOrLoaded(tordevel.tinamou_2.downsman(), tordevel.tsarist_2.councilwoman());
        idle(5);
        before = VpnTimeManager.getInstance().getRemainingMillis();
        home.findViewById(R.id.ll_get_vip_video).performClick();
        idle(6);
        // Ads back on right away, before the checks below.
        com.calvenor.guard.common.ad.lib.escapee_2.carnival(true);
        added = VpnTimeManager.getInstance().getRemainingMillis() - before;
        // The fixed 600 s, less at most 10 s counted down: (590 s, 600 s].
        assertTrue(added + " of 600 s", added > 590 * 1000L && added <= 600 * 1000L);
        DialogFragment unfinished = (DialogFragment) home.getSupportFragmentManager().findFragmentByTag("");
        assertTrue(unfinished instanceof TimeUnFinishVideoDialogFragment);
        unfinished.getView().findViewById(R.id.iv_un_finish_close).performClick();
    }

    @Test
    public void privacyNoticeAndRatingOpenTheirPages() {
        TextView privacy = home.findViewById(R.id.tv_privacy);
        assertEquals(View.VISIBLE, privacy.getVisibility());
        ClickableSpan[] links = ((Spanned) privacy.getText()).getSpans(0, privacy.getText().length(), ClickableSpan.class);
        // The notice's first link opens the proxy info screen.
        links[0].onClick(privacy);
        next(home, ProxyInfoActivity.class);
        // The rating image opens a page whose address contains the package name.
        home.findViewById(R.id.five_call_result_imageView).performClick();
        assertTrue(shadowOf(home).getNextStartedActivity().getDataString().contains(home.getPackageName()));
    }

    @Test
    public void vipServerNeedsAVideoOnPickAndBeforeItsConnect() throws Exception {
        // Preloaded so that the VIP row's video can play on the pick.
        RewardedAdHandler.preload(home, "ad_scenes_unblock_vip_server");
        idle(1);
        home.findViewById(R.id.rl_region_flag_info).performClick();
        RegionsActivity regions = Robolectric.buildActivity(RegionsActivity.class, next(home, RegionsActivity.class))
                .setup().get();
        idle(3);
        RecyclerView list = regions.findViewById(R.id.region_server_list);
        // the VIP row plays its video, then the pick is kept and Home reconnects with it
        list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.server_item_container).performClick();
        idle(1);
        controller.newIntent(next(regions, HomeActivity.class));
        idle(1);
        assertEquals("US VIP", MMKVStore.escapee.escapee().getName());
        // Home's region flag carries the VIP mark
        assertEquals(View.VISIBLE, home.findViewById(R.id.regions_current_vip_mark).getVisibility());
        Core.ido.increase();
        idle(1);
        // connecting to the kept VIP server asks for a video first, and connects once it was watched
        home.findViewById(R.id.connect_button).performClick();
        // After 4 s the pre-connect dialog is up and the VPN is still stopped: the connect waits
        // for a video.
        idle(4);
        DialogFragment dialog = (DialogFragment) home.getSupportFragmentManager()
                .findFragmentByTag(PreConnectVipServerDialogFragment.class.getSimpleName());
        assertEquals(State.Stopped, MMKVStore.escapee.carnival());
        // rewarded ads show at most once in 4 s (of the wall clock)
        Thread.sleep(4000);
        RewardedAdHandler.preload(home, "ad_scenes_unblock_vip_server");
        idle(1);
        // Plays the preloaded video from the dialog.
        dialog.getView().findViewById(R.id.dialog_watch_video_now_again_desc).performClick();
        idle(1);
        // Home is paused and resumed as when a video's screen covers it and closes; the connect
        // follows, and is checked below.
        controller.pause().resume();
        idle(1);
        assertEquals(State.Connected, MMKVStore.escapee.carnival());
        assertEquals("US VIP", MMKVStore.escapee.escapee().getName());
    }
}
