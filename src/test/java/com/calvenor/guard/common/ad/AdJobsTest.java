/*
 * Tests of the interstitial and rewarded handlers, the ad cache's caps, the consent form, the hot
 * splash, the home banner and the app-open manager under Robolectric. Listener callbacks are
 * recorded into events in order. setUp runs the program's ad setup and resets the process-wide
 * throttle timestamps by reflection, along with the cached show count, so each test begins past
 * every gap. tearDown restores the switches the tests change. Results are read after idle() from
 * the handlers and from the lists that FirebaseAnalytics, AppsFlyerLib and AppsFlyerAdRevenue
 * record.
 */
package com.calvenor.guard.common.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.content.Intent;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.appsflyer.AppsFlyerLib;
import com.appsflyer.adrevenue.AppsFlyerAdRevenue;
import com.calvenor.guard.common.ad.handler.handler.AdCache;
import com.calvenor.guard.common.ad.handler.handler.InterstitialHandler;
import com.calvenor.guard.common.ad.handler.handler.RewardedAdHandler;
import com.calvenor.guard.common.ad.handler.hotsplash.HotSplashManager;
import com.calvenor.guard.common.ad.handler.hotsplash.HotSplashPageActivity;
import com.calvenor.guard.common.ad.handler.hotsplash.VpnRunningHintDialogActivity;
import com.calvenor.guard.common.ad.lib.ad.list.CustomAdCacheList;
import com.calvenor.guard.common.ad.lib.ad.manager.BaseAdManager;
import com.calvenor.guard.common.ad.lib.ad.platform.admob.interstitial.AdmobInterstitial;
import com.calvenor.guard.common.ad.lib.listener.tsarist_2;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The ad jobs (jobs.md 27 to 33) through the handlers, with the Google Mobile Ads stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class AdJobsTest {
    private Application app;
    private Activity activity;
    /**
     * A new list for each test, since JUnit makes a new instance per test.
     */
    private final List<String> events = new ArrayList<>();

    /**
     * tavel adds "shown " plus the source, tsarist adds "clicked" and classified adds "closed";
     * tests compare the whole list in order.
     */
    private final tsarist_2 listener = new tsarist_2() {
        @Override
        public void tavel(String requestId, String source, String placement) {
            events.add("shown " + source);
        }

        @Override
        public void tsarist(String requestId, String source, String placement) {
            events.add("clicked");
        }

        @Override
        public void classified(String requestId, String source, String placement) {
            events.add("closed");
        }
    };

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // A plain Activity that is set up is enough to host the show calls.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // the program's own ad setup (AppStartHelper's cold start runs it), after the network settings
        xms.escapee_2.escapee.revulse(app);
        spark.again.escapee(app);
        com.calvenor.guard.common.ad.lib.escapee_2.carnival(true);
        // the throttles and gaps are process-wide; each test starts past them
        for (String name : new String[]{"lastLoadTime", "lastRequestTime", "lastShowTime"}) {
            setStatic(InterstitialHandler.class, name, 0L);
        }
        for (String name : new String[]{"startTime", "lastPreloadDownsmanTime", "lastPreloadCouncilwomanTime"}) {
            setStatic(RewardedAdHandler.class, name, 0L);
        }
        // This timestamp is per instance, so each of the four managers is reset in turn.
        Field requested = BaseAdManager.class.getDeclaredField("lastRequestTime");
        requested.setAccessible(true);
        for (BaseAdManager<?> manager : new BaseAdManager<?>[]{tordevel.again.sterile(), tordevel.escapee_2.crust(),
                tordevel.tinamou_2.downsman(), tordevel.tsarist_2.councilwoman()}) {
            requested.setLong(manager, 0L);
        }
        AdCache.clickLimitEnabled = false;
        // A show count of 0 keeps the daily cap from counting shows made by earlier tests.
        com.bribeza.cache.storage.suet_2.mailcatcher("sp_key_common_ad_cache_show_count", 0);
        // Set to true here and back to false in tearDown; the primary-pool test sets it to false
        // for itself.
        beldetor.again.again(true);
    }

    @After
    public void tearDown() {
        // leave the process-wide ad state as the program starts it, for other tests
        com.calvenor.guard.common.ad.lib.escapee_2.carnival(true);
        AdCache.clickLimitEnabled = false;
        // Undoes the timeout of 1 that the hot splash test sets.
        HotSplashManager.setTimeout(0);
        beldetor.again.again(false);
    }

    /**
     * Uses setLong with a null receiver, so it works only for static long fields.
     */
    private static void setStatic(Class<?> type, String name, long value) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.setLong(null, value);
    }

    private static void idle() {
        // Runs the main looper's tasks that are due now, without moving its clock.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void interstitialLoadsAndShowsWithRevenueReported() {
        // The size before the show is the index at which this show's revenue entry is added.
        int revenues = AppsFlyerAdRevenue.logged.size();
        FirebaseAnalytics firebase = FirebaseAnalytics.getInstance(app);
        firebase.eventNames.clear();
        firebase.eventParams.clear();
        AppsFlyerLib.getInstance().eventNames.clear();
        InterstitialHandler.preload(app, "ad_scenes_test");
        idle();
        assertTrue(InterstitialHandler.isPrimaryReady(app));

        InterstitialHandler.showInterstitialFull(activity, "ad_scenes_test", listener);
        idle();

        assertEquals(List.of("shown new_common_adb_i_h", "closed"), events);
        // the next show waits out the 5 s gap
        assertFalse(InterstitialHandler.canShowNow());
        AppsFlyerAdRevenue.Revenue revenue = AppsFlyerAdRevenue.logged.get(revenues);
        assertEquals("INTERSTITIAL", revenue.parameters.get("ad_type"));
        // The revenue is compared within 1e-9, as a double.
        assertEquals(0.01, revenue.revenue, 1e-9);
        assertTrue(firebase.eventNames.contains("ud_ad_impression"));
        assertTrue(AppsFlyerLib.getInstance().eventNames.containsAll(List.of("adrevenue", "ad_view", "adaction")));
    }

    @Test
    public void primaryPoolIsShownBeforeSecondary() {
        beldetor.again.again(false);
        InterstitialHandler.preloadSecondary(app, "ad_scenes_test");
        // Secondary is preloaded first and primary second; the show still takes primary's source,
        // and secondary stays ready afterwards.
        InterstitialHandler.preloadPrimary(app, "ad_scenes_test");
        idle();
        assertTrue(InterstitialHandler.isSecondaryReady(app));

        InterstitialHandler.showInterstitialFull(activity, "ad_scenes_test", listener);
        idle();

        assertEquals("shown new_common_adb_i_h", events.get(0));
        assertTrue(InterstitialHandler.isSecondaryReady(app));
    }

    @Test
    public void cachedAdsStaySortedByPriority() {
        CustomAdCacheList list = new CustomAdCacheList();
        // The priorities are added as 3, 1, 2, and the list keeps them ascending: 1 at index 0 and
        // 3 at index 2.
        for (int priority : new int[]{3, 1, 2}) {
            AdmobInterstitial ad = new AdmobInterstitial();
            ad.setPriority(priority);
            list.add(ad);
        }
        assertEquals(1, list.get(0).getPriority());
        assertEquals(3, list.get(2).getPriority());
    }

    @Test
    public void dailyCapAndClickCapStopTheShow() {
        InterstitialHandler.preload(app, "ad_scenes_test");
        idle();
        // Recording MAX_SHOW_COUNT shows reaches the daily cap. The capped show then shows nothing
        // and leaves the loaded ad ready.
        for (int i = 0; i < AdCache.MAX_SHOW_COUNT; i++) {
            AdCache.recordShow();
        }
        InterstitialHandler.showInterstitialCapped(activity, "ad_scenes_test", listener);
        idle();
        assertTrue(events.isEmpty());
        assertTrue(InterstitialHandler.isPrimaryReady(app));

        AdCache.setClickLimitEnabled(true);
        // Ten clicks limit only the scene they were recorded on.
        for (int i = 0; i < 10; i++) {
            AdCache.recordClick("ad_scenes_click");
        }
        assertTrue(AdCache.isClickLimited("ad_scenes_click"));
        assertFalse(AdCache.isClickLimited("ad_scenes_other"));
    }

    @Test
    public void rewardReachesTheCallbackWithItsTimes() {
        List<Object[]> rewards = new ArrayList<>();
        RewardedAdHandler.preload(activity, "ad_scenes_test");
        idle();
        assertTrue(RewardedAdHandler.isAnyReady(app));

        RewardedAdHandler.showRewardedAd(activity, "ad_scenes_test",
                (rewarded, start, end, shownOn) -> rewards.add(new Object[]{rewarded, start, end, shownOn}), null);
        idle();

        assertEquals(1, rewards.size());
        Object[] reward = rewards.get(0);
        assertEquals(true, reward[0]);
        // The start time is positive and no later than the end time.
        assertTrue((long) reward[1] > 0 && (long) reward[1] <= (long) reward[2]);
        assertSame(activity, reward[3]);
        // a second show within 4 s is refused
        assertFalse(RewardedAdHandler.isIntervalExpired());
    }

    @Test
    public void adSwitchTurnsLoadingOff() {
        com.calvenor.guard.common.ad.lib.escapee_2.carnival(false);
        // The cached ad is dropped so that nothing loaded earlier counts as ready while the switch
        // is off; tearDown turns the switch back on.
        tordevel.escapee_2.crust().adCache = null;
        InterstitialHandler.preloadSecondary(app, "ad_scenes_test");
        idle();
        assertFalse(InterstitialHandler.isSecondaryReady(app));
    }

    @Test
    public void unitIdMustStartWithThePublisherId() {
        assertTrue(tapper.escapee_2.again("ca-app-pub-3940256099942544/1033173712"));
        // A unit id with another publisher prefix throws IllegalStateException; fail() catches the
        // case where it does not throw.
        try {
            tapper.escapee_2.again("ca-app-pub-1111111111111111/1033173712");
            fail();
        } catch (IllegalStateException expected) {
        }
    }

    @Test
    public void consentFormGatesAndReportsTheAnswer() {
        List<Object> answers = new ArrayList<>();
        com.calvenor.guard.common.ad.lib.escapee_2.tavel(activity, null, answers::add);
        idle();
        assertEquals(1, answers.size());
        assertTrue(veldatro.tsarist_2.tinamou.escapee(activity).carnival());
        // The answer is also stored as can_request_ads in the ad_consent preferences.
        assertTrue(app.getSharedPreferences("ad_consent", 0).getBoolean("can_request_ads", false));
    }

    @Test
    public void hotSplashOpensAfterAWhileAwayThenShowsAnInterstitial() throws Exception {
        // A timeout of 1 and a 5 ms sleep after the leave timestamp are enough for tryLaunch to
        // open the splash page.
        HotSplashManager.setTimeout(1);
        HotSplashManager.recordLeaveTimestamp();
        Thread.sleep(5);
        AppCompatActivity home = Robolectric.buildActivity(AppCompatActivity.class).get();
        // An AppCompatActivity needs an AppCompat theme; this one is only built, not set up.
        home.setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
        HotSplashManager.tryLaunch(home, true);
        Intent splash = shadowOf(app).getNextStartedActivity();
        assertEquals(HotSplashPageActivity.class.getName(), splash.getComponent().getClassName());

        InterstitialHandler.preload(app, "ad_scenes_test");
        idle();
        HotSplashPageActivity page = Robolectric.buildActivity(HotSplashPageActivity.class, splash).setup().get();
        // Five seconds of looper time let the page show the interstitial and finish, then start
        // the VPN hint.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertTrue(page.isFinishing());
        assertEquals(1, AdCache.getShowCount());
        assertEquals(VpnRunningHintDialogActivity.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void homeBannerLoadsForTheVpnState() {
        HomeBannerAdView banner = new HomeBannerAdView(activity);
        activity.setContentView(banner);
        // One second of looper time loads the banner into its container.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(1, ((ViewGroup) banner.findViewById(com.calvenor.guard.common.R.id.fl_ad_banner_special_container)).getChildCount());
    }

    @Test
    public void appOpenManagerAsksForAnAdOnEachStart() {
        // the process's lifecycle outlives a test's activities: the app goes to the background and back
        LifecycleRegistry process = (LifecycleRegistry) ProcessLifecycleOwner.get().getLifecycle();
        // The manager is created before the stop and the start, so it sees a return from the
        // background.
        new com.calvenor.guard.ad.AppOpenAdManager(app);
        process.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        // Cleared between the two events, so index 0 holds the event logged by the start.
        AppsFlyerLib.getInstance().eventValues.clear();
        process.handleLifecycleEvent(Lifecycle.Event.ON_START);
        idle();
        // event 30 (an app-open request); its unit id is empty, so no ad loads and none shows
        assertTrue(AppsFlyerLib.getInstance().eventValues.get(0).get("callback_event_params").toString()
                .contains("%22event_name%22%3A30"));
    }
}
