package com.calvenor.guard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static com.calvenor.guard.AndroidStart.idle;
import static com.calvenor.guard.AndroidStart.next;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

import com.appsflyer.AppsFlyerLib;
import com.appsflyer.adrevenue.AppsFlyerAdRevenue;
import com.bribeza.networklibrary.TestServer;
import com.bribeza.cache.storage.suet_2;
import com.calvenor.guard.common.ad.handler.handler.InterstitialHandler;
import com.calvenor.guard.common.gottime.CreditKeys;
import com.calvenor.guard.common.ad.lib.ad.manager.BaseAdManager;
import com.calvenor.guard.dialog.time.TimeResultDialogFragment;
import com.calvenor.guard.regions.RegionsActivity;
import com.calvenor.guard.vpn.SummaryActivity;
import com.github.shadowsocks.Core;
import com.google.android.gms.ads.AdView;
import com.google.android.ump.UserMessagingPlatform;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowTrafficStats;

import java.lang.reflect.Field;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import apiserver.ApiServer;
import rm.aa.adremover.RMApplication;

/**
 * The ad jobs from the program's start (Application, SplashActivity, Home): the scenes that show
 * interstitials, the banners, the server's ad switch, consent and the reports, with
 * the ad stand-ins and the replacement server on loopback.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = RMApplication.class)
public class AdScenesTest {
    private ActivityController<HomeActivity> controller;
    private HomeActivity home;
    private int revenues;

    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.start();
    }

    @Before
    public void setUp() throws Exception {
        AppsFlyerLib.getInstance().eventValues.clear();
        FirebaseAnalytics firebase = FirebaseAnalytics.getInstance(RuntimeEnvironment.getApplication());
        firebase.eventNames.clear();
        firebase.eventParams.clear();
        revenues = AppsFlyerAdRevenue.logged.size();
        // the handlers' gaps and throttles outlive a test's process: each test starts past them
        pastTheGaps();
    }

    /** The program's start: the Application, Splash, then the Home that Splash opens. */
    private void start() throws Exception {
        AndroidStart.providers();
        controller = AndroidStart.splashThenHome();
        home = controller.get();
    }

    @After
    public void tearDown() {
        UserMessagingPlatform.formAnswer = null;
        // the next free time that the server gave outlives the test in storage
        suet_2.retentively(CreditKeys.creditNextPlayKey);
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        Core.ido.increase();
        idle(1);
    }

    /**
     * Interstitials show at most once in 5 s, each pool is preloaded at most once in 3 s and asked
     * at most once in 0.5 s, of the wall clock, which the test's idle time doesn't move: the time a
     * user takes between two steps.
     */
    private static void pastTheGaps() throws Exception {
        for (String name : new String[]{"lastShowTime", "lastLoadTime", "lastRequestTime"}) {
            Field field = InterstitialHandler.class.getDeclaredField(name);
            field.setAccessible(true);
            field.setLong(null, 0L);
        }
        Field requested = BaseAdManager.class.getDeclaredField("lastRequestTime");
        requested.setAccessible(true);
        for (BaseAdManager<?> pool : new BaseAdManager<?>[]{tordevel.again.sterile(), tordevel.escapee_2.crust()}) {
            requested.setLong(pool, 0L);
        }
    }

    /** The scenes at which an interstitial was shown, from the ad actions that reached AppsFlyer. */
    private static List<String> shownScenes() {
        List<String> scenes = new ArrayList<>();
        for (Map<String, Object> values : AppsFlyerLib.getInstance().eventValues) {
            Object params = values.get("callback_event_params");
            if (params != null) {
                JsonObject event = JsonParser.parseString(URLDecoder.decode(params.toString(), StandardCharsets.UTF_8)).getAsJsonObject();
                if (event.has("ad_action") && event.get("ad_action").getAsString().equals("show")) {
                    scenes.add(event.get("ad_scenes").getAsString());
                }
            }
        }
        return scenes;
    }

    /** The ad types of the revenues logged since the test began. */
    private List<String> revenueTypes() {
        List<String> types = new ArrayList<>();
        for (AppsFlyerAdRevenue.Revenue revenue : AppsFlyerAdRevenue.logged.subList(revenues, AppsFlyerAdRevenue.logged.size())) {
            types.add(revenue.parameters.get("ad_type"));
        }
        return types;
    }

    private ActivityController<RegionsActivity> openRegions() {
        home.findViewById(R.id.rl_region_flag_info).performClick();
        ActivityController<RegionsActivity> regions = Robolectric.buildActivity(RegionsActivity.class, next(home, RegionsActivity.class)).setup();
        idle(1);
        return regions;
    }

    /** Home comes back to the front a while later: its resume loads the next interstitial. */
    private void resumeHome() throws Exception {
        pastTheGaps();
        controller.pause().resume();
        idle(1);
        pastTheGaps();
    }

    private ViewGroup homeBanner() {
        return home.findViewById(com.calvenor.guard.common.R.id.fl_ad_banner_normal_container);
    }

    @Test
    public void homeShowsItsEnterAdAndBannerAndReportsThem() throws Exception {
        start();
        assertEquals(List.of("ad_scenes_clod_enter"), shownScenes());
        // not connected: the normal banner
        assertTrue(homeBanner().isShown());
        assertTrue(homeBanner().getChildAt(0) instanceof AdView);
        assertTrue(revenueTypes().containsAll(List.of("INTERSTITIAL", "BANNER")));
        // the normal banner's revenue goes under its own scene, not the special banner's
        assertTrue(AppsFlyerAdRevenue.logged.subList(revenues, AppsFlyerAdRevenue.logged.size()).stream()
                .anyMatch(revenue -> revenue.parameters.get("callback_event_params").contains("ad_scenes_home_banner_normal")));
        assertTrue(FirebaseAnalytics.getInstance(home).eventNames.contains("ud_ad_impression"));
    }

    @Test
    public void serverListWithoutAdsTurnsThemOff() throws Exception {
        // the replacement server's server list says show_ad false
        ApiServer server = TestServer.start();
        JsonObject list = JsonParser.parseString(Files.readString(Path.of("stubs/apiserver/data/server_list.json"))).getAsJsonObject();
        list.addProperty("show_ad", false);
        server.givenData.put("server_list.json", list);
        try {
            start();
            assertTrue(TestServer.await(() -> !com.calvenor.guard.common.ad.lib.escapee_2.ablactate()));
            // as in connectionScenesShowTheirAdsAndSummaryItsBanner, where the regions screen shows one
            connect();
            resumeHome();
            openRegions().pause().stop().destroy();
            assertFalse(shownScenes().contains("ad_scenes_region_back"));
        } finally {
            server.givenData.clear();
        }
    }

    /** A user's connect, past the connected screen that it opens. */
    private void connect() {
        AndroidStart.connect(home);
        shadowOf(home).getNextStartedActivity();
    }

    @Test
    public void connectionScenesShowTheirAdsAndSummaryItsBanner() throws Exception {
        start();
        ShadowTrafficStats.setTotalTxBytes(1000);
        connect();
        // free time's result dialog shows one when it closes
        home.findViewById(R.id.ll_add_connect_time_normal_btn).performClick();
        idle(6);
        pastTheGaps();
        ((DialogFragment) home.getSupportFragmentManager().findFragmentByTag(TimeResultDialogFragment.class.getSimpleName()))
                .getView().findViewById(R.id.tv_point_btn).performClick();
        idle(1);
        assertTrue(shownScenes().contains("ad_scenes_get_free"));
        // back on Home, connected: a resume loads the next, which the regions screen shows when it opens
        resumeHome();
        openRegions().pause().stop().destroy();
        assertTrue(shownScenes().contains("ad_scenes_region_back"));
        // and again, which the disconnect shows
        resumeHome();
        ShadowTrafficStats.setTotalTxBytes(90_000);
        idle(1);
        home.findViewById(R.id.connect_button).performClick();
        idle(3);
        assertTrue(shownScenes().contains("ad_scenes_disconnect"));
        ActivityController<SummaryActivity> summary = Robolectric.buildActivity(SummaryActivity.class, next(home, SummaryActivity.class)).setup();
        idle(1);
        ViewGroup banner = summary.get().findViewById(R.id.rl_summary_ad_banner_container);
        assertTrue(banner.getChildAt(0) instanceof AdView);
        summary.pause().stop().destroy();
        assertTrue(FirebaseAnalytics.getInstance(home).eventNames.containsAll(List.of("ud_connect_vpn", "ud_get_time")));
    }

    @Test
    public void refusedConsentKeepsAdsFromBeingRequested() throws Exception {
        UserMessagingPlatform.formAnswer = false;
        start();
        // Home's consent form was answered: no ad may be requested, so its banner stays empty
        assertFalse(home.getSharedPreferences("ad_consent", 0).getBoolean("can_request_ads", true));
        assertEquals(0, homeBanner().getChildCount());
    }
}
