/*
 * Tests that drive HomeActivity and the screens around it under Robolectric, using real clicks
 * against the loopback TestServer, then read popups, toasts, started intents, dialog fragments and
 * VpnTimeManager's remaining time. Most tests open their screens through the AndroidStart helpers
 * (providers, splashThenHome, connect, next, idle). The controller and home fields hold the Home
 * that start() opened, so tearDown can take it down. The server's givenData,
 * CloudConfigRepository's config, VpnTimeManager's state, RewardedAd.watchedToEnd and the keys
 * handed to suet_2 are all process-wide. For that reason tearDown and the finally blocks put them
 * back. Some waits use Thread.sleep as well as idling the looper, because those throttles follow
 * the wall clock.
 */
package com.calvenor.guard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.calvenor.guard.AndroidStart.idle;
import static com.calvenor.guard.AndroidStart.next;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bribeza.base.installl.bean.InstallInfoBean;
import com.bribeza.cache.storage.suet_2;
import com.bribeza.networklibrary.TestServer;
import com.calvenor.guard.common.ad.handler.handler.RewardedAdHandler;
import com.calvenor.guard.common.cloud.CloudConfigRepository;
import com.calvenor.guard.common.gottime.CreditKeys;
import com.calvenor.guard.common.more.AboutActivity;
import com.calvenor.guard.common.more.faq.FAQActivity;
import com.calvenor.guard.common.more.share.ShareActivity;
import com.calvenor.guard.dialog.time.TimeResultDialogFragment;
import com.calvenor.guard.dialog.time.TimeUnFinishVideoDialogFragment;
import com.calvenor.guard.time.VpnTimeManager;
import com.calvenor.guard.vpn.ConnectedSummaryActivity;
import com.calvenor.guard.vpn.TimeRemindDialogFragment;
import com.github.shadowsocks.Core;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

import rm.aa.adremover.RMApplication;

/**
 * The screens' jobs from the program's start (Application, SplashActivity, Home) that HomeTest
 * leaves out: the update prompt, the free-time cooldown, a video closed before its end, the time
 * reminder's offer, the in-app review, FAQ's accordion, About's update check and the share channels.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = RMApplication.class)
public class ScreensTest {
    /**
     * The store link that the first upgrade config points to and that the share invite is
     * formatted with; assertions match only its id=com.calvenor.guard part.
     */
    private static final String STORE_PAGE = "https://play.google.com/store/apps/details?id=com.calvenor.guard";
    /**
     * The application's shadow records popups and started activities from every screen, so tests
     * read it instead of a single activity's shadow.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * JUnit makes a new instance for each test, so this stays null unless the test calls start().
     */
    private ActivityController<HomeActivity> controller;
    private HomeActivity home;

    @BeforeClass
    public static void startServer() throws Exception {
        // Started once for the class; serveUpgrade and the upgrade test's finally block call
        // TestServer.start() again to reach the server's givenData.
        TestServer.start();
    }

    @After
    public void tearDown() throws Exception {
        // Tests that build screens directly (the share test) never set controller and have no Home
        // to take down.
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        // The video test sets this to false; setting it back means later tests play their videos
        // to the end.
        RewardedAd.watchedToEnd = true;
        // The same call the review test makes between its two connects; the idle lets its effects
        // run before the time state below is reset.
        Core.ido.increase();
        idle(1);
        // the time given here outlives the test, in storage and in its manager: none, as in a new process
        suet_2.retentively("sp_key_app_connected_rest_time");
        // The private field is written by reflection, which leaves the manager in the DONE status.
        Field state = VpnTimeManager.class.getDeclaredField("state");
        state.setAccessible(true);
        state.set(VpnTimeManager.getInstance(), VpnTimeManager.Status.DONE);
    }

    /**
     * A wrong id fails the test with a NullPointerException, and a view that is not a TextView
     * fails it with a ClassCastException.
     */
    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** Splash, then the Home that it opens (after AndroidStart.providers(), as a start creates them). */
    private void start() throws Exception {
        // splashThenHome returns the controller of the Home that the splash opened; home keeps
        // that activity for clicks and lookups.
        controller = AndroidStart.splashThenHome();
        home = controller.get();
    }

    /** A user's connect, past the connected screen that it opens. */
    private void connect() {
        AndroidStart.connect(home);
        // Taking the connected screen's start intent off the shadow's queue means a later
        // getNextStartedActivity sees only what the test's own clicks start.
        shadowOf(home).getNextStartedActivity();
    }

    /** The server's cloud config with the given upgrade_config; the next refresh fetches it. */
    private static void serveUpgrade(String upgradeConfig) throws Exception {
        // The given JSON is spliced in as the value of upgrade_config; the normal time of 1800 s
        // matches what StartTest expects from a fresh config.
        TestServer.start().givenData.put("cloud_config.json", JsonParser.parseString(
                "{\"vpn_time_normal\": 1800, \"vpn_time_video\": 3600, \"upgrade_config\": " + upgradeConfig + "}"));
        // The same key that StartTest polls until it is non-zero after a config fetch.
        suet_2.retentively("file_key_cloud_app_update_time");
    }

    private PopupWindow latestPopup() {
        // Comparing this with a popup kept from earlier tells whether a newly built Home opened a
        // prompt of its own.
        return shadowOf(app).getLatestPopupWindow();
    }

    /**
     * Version 4042 brings up the prompt and 4040 does not, so the installed version code lies
     * between them.
     */
    @Test
    public void aNewerVersionInTheCloudConfigShowsTheUpdatePrompt() throws Exception {
        // BasePopup follows the screens of the first application that its initializer is given in a
        // process; each test has a new one
        Field application = razerdp.basepopup.BasePopupSDK.class.getDeclaredField("mApplicationContext");
        application.setAccessible(true);
        application.set(null, null);
        // With the static cleared, this call sets BasePopup up again with this test's application.
        AndroidStart.providers();
        try {
            // The case that is not forced: force_update is false, jump_type is 0 and the url is
            // the store page.
            serveUpgrade("{\"version_code\": 4042, \"title\": \"New version\", \"update_desc\": \"Faster\", \"force_update\": false,"
                    + " \"jump_type\": 0, \"url\": \"" + STORE_PAGE + "\"}");
            start();
            PopupWindow popup = latestPopup();
            assertTrue(popup.isShowing());
            assertEquals("New version", text(popup.getContentView(), R.id.tvTitle));
            assertEquals("Faster", text(popup.getContentView(), R.id.tvSubTitle));
            // not forced: the button opens the store page and closes the prompt
            popup.getContentView().findViewById(R.id.single_ok).performClick();
            idle(1);
            assertFalse(popup.isShowing());
            // The link is started from the application context, so it is read from the app's
            // shadow.
            assertTrue(shadowOf(app).getNextStartedActivity().getData().toString().contains("id=com.calvenor.guard"));

            // forced: the button opens the link and the prompt stays
            serveUpgrade("{\"version_code\": 4042, \"force_update\": true, \"jump_type\": 1, \"url\": \"https://download.example/app.apk\"}");
            // The refresh runs asynchronously; the result of TestServer.await is asserted, so a
            // config that never arrives fails here and not in a later check.
            CloudConfigRepository.getInstance().refresh(app);
            assertTrue(TestServer.await(() -> CloudConfigRepository.getInstance().getConfig().getUpgradeConfig().getForceUpdate()));
            // A second Home is built directly, without the splash, so that it reads the forced
            // config when it is created.
            ActivityController<HomeActivity> forced = Robolectric.buildActivity(HomeActivity.class).setup();
            popup = latestPopup();
            popup.getContentView().findViewById(R.id.single_ok).performClick();
            idle(1);
            assertTrue(popup.isShowing());
            // With jump_type 1, the url opens as it stands; it is not the store page.
            assertEquals("https://download.example/app.apk", shadowOf(app).getNextStartedActivity().getDataString());
            forced.pause().stop().destroy();

            // an older version offers nothing
            serveUpgrade("{\"version_code\": 4040, \"force_update\": true}");
            CloudConfigRepository.getInstance().refresh(app);
            assertTrue(TestServer.await(() -> CloudConfigRepository.getInstance().getConfig().getUpgradeConfig().getVersionCode() == 4040));
            ActivityController<HomeActivity> older = Robolectric.buildActivity(HomeActivity.class).setup();
            // The latest popup is still the forced Home's own, which shows that this Home opened
            // none.
            assertEquals(popup, latestPopup());
            older.pause().stop().destroy();
        } finally {
            // the server's own config again, with no upgrade
            TestServer.start().givenData.clear();
            suet_2.retentively("file_key_cloud_app_update_time");
            CloudConfigRepository.getInstance().refresh(app);
            TestServer.await(() -> CloudConfigRepository.getInstance().getConfig().getUpgradeConfig().getVersionCode() == 0);
        }
    }

    @Test
    public void freeTimeShowsItsCooldownOnTheButton() throws Exception {
        // The next-play key goes to suet_2 before the Home starts, and the test expects its first
        // tap to be accepted.
        suet_2.retentively(CreditKeys.creditNextPlayKey);
        AndroidStart.providers();
        start();
        connect();
        // The clickable layout and its label are different views: clicks go to
        // ll_add_connect_time_normal_btn, and the text is read from add_connect_time_normal_btn.
        View button = home.findViewById(R.id.ll_add_connect_time_normal_btn);
        // The offer's label is kept so it can be compared once the cooldown has run out.
        String offer = text(home.getWindow().getDecorView(), R.id.add_connect_time_normal_btn);
        button.performClick();
        // the answer comes after 5 s
        idle(5);
        // the next free time is 3 s away: the button counts it down and takes no tap
        String label = text(home.getWindow().getDecorView(), R.id.add_connect_time_normal_btn);
        // The pattern allows for the countdown to have moved during the idle: for example, 3 s
        // shown as 00:03 s, or as 00:01 s once two seconds have gone.
        assertTrue(label, label.matches("00:0[1-3] s"));
        assertFalse(button.isClickable());
        DialogFragment result = (DialogFragment) home.getSupportFragmentManager()
                .findFragmentByTag(TimeResultDialogFragment.class.getSimpleName());
        // The result dialog is closed first so the tap below reaches the Home's button.
        result.getView().findViewById(R.id.tv_point_btn).performClick();
        long remaining = VpnTimeManager.getInstance().getRemainingMillis();
        button.performClick();
        assertEquals("Wait a moment please", ShadowToast.getTextOfLatestToast());
        // The check is "at most" and not "equal", because the connected time keeps counting down
        // while no time is added.
        assertTrue(VpnTimeManager.getInstance().getRemainingMillis() <= remaining);
        // once it has passed (the wall clock and the countdown's clock go on together), the button
        // offers the time again
        for (int i = 0; i < 4; i++) {
            Thread.sleep(1000);
            idle(1);
        }
        assertTrue(button.isClickable());
        assertEquals(offer, text(home.getWindow().getDecorView(), R.id.add_connect_time_normal_btn));
    }

    @Test
    public void aVideoClosedBeforeItsEndSaysSoAndGivesItsShortTime() throws Exception {
        AndroidStart.providers();
        start();
        connect();
        // rewarded ads show at most once in 4 s (of the wall clock)
        Thread.sleep(4000);
        // Preloading only after the sleep keeps the show inside the allowed gap; the idle delivers
        // the load.
        RewardedAdHandler.preload(home, "ad_scenes_get_more_time");
        idle(1);
        // a video is ready, so the tap plays it; the user closes it before its end
        assertTrue(RewardedAdHandler.isAnyReady(home));
        long before = VpnTimeManager.getInstance().getRemainingMillis();
        // Set back to true by tearDown.
        RewardedAd.watchedToEnd = false;
        home.findViewById(R.id.ll_get_vip_video).performClick();
        idle(6);
        long added = VpnTimeManager.getInstance().getRemainingMillis() - before;
        // 600 s is the short time, and the lower bound allows up to 10 s of countdown during the
        // idles. For example, 600 000 ms added minus 6 s of running gives 594 000 ms, which is
        // inside the range.
        assertTrue(added + " of 600 s", added > 590 * 1000L && added <= 600 * 1000L);
        // Unlike the other dialogs, which are found by their class's simple name, this one is
        // found under the empty tag.
        DialogFragment unfinished = (DialogFragment) home.getSupportFragmentManager().findFragmentByTag("");
        assertTrue(unfinished instanceof TimeUnFinishVideoDialogFragment);
        // The label shows the same 600 s as hours:minutes:seconds.
        assertEquals("+00:10:00", text(unfinished.getView(), R.id.tv_get_time_sec_title));
        // its button offers the full video's time on Home
        unfinished.getView().findViewById(R.id.rl_un_finish_btn).performClick();
        // The button starts Home again, carrying its launch source in home_activity_launch_src; -1
        // would mean the extra is absent.
        assertEquals(1002, next(home, HomeActivity.class).getIntExtra("home_activity_launch_src", -1));
    }

    /** The install info as the Play referrer left it (null: none yet). */
    private static void installInfo(InstallInfoBean info) throws Exception {
        // The static cache is cleared first so the next read of the install info goes past it.
        Field cached = com.bribeza.base.installl.escapee_2.class.getDeclaredField("cachedInfo");
        cached.setAccessible(true);
        cached.set(null, null);
        suet_2.retentively("file_key_install_info");
        // With null, only the clearing steps run.
        if (info != null) {
            com.bribeza.base.installl.escapee_2.unsuccessful(info);
        }
    }

    @Test
    public void fromTheSecondConnectOnAPlayUserIsAskedForAnInAppReview() throws Exception {
        // The info found before the test is kept and written back in finally, for later tests in
        // the process.
        InstallInfoBean before = com.bribeza.base.installl.escapee_2.albigensian();
        InstallInfoBean play = new InstallInfoBean();
        // The utm source "google-play" is what makes this user a Play user here.
        play.setUtmSource("google-play");
        installInfo(play);
        // The connect count key goes to suet_2 so the count begins with this test's first connect.
        suet_2.retentively("sp_key_app_user_connect_count");
        try {
            AndroidStart.providers();
            start();
            FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(app);
            // Only events logged after this index are searched, so an earlier test's review event
            // can't satisfy the check.
            int logged = analytics.eventNames.size();
            assertEquals(View.VISIBLE, home.findViewById(R.id.tv_privacy).getVisibility());
            connect();
            // a connect also takes the first install's privacy notice away
            assertEquals(View.GONE, home.findViewById(R.id.tv_privacy).getVisibility());
            // No review is asked for on the first connect.
            assertFalse(analytics.eventNames.subList(logged, analytics.eventNames.size()).contains("ud_in_app_review"));
            Core.ido.increase();
            idle(2);
            connect();
            // eventNames and eventParams run in parallel, so logged + review is this event's index
            // in eventParams too.
            int review = analytics.eventNames.subList(logged, analytics.eventNames.size()).indexOf("ud_in_app_review");
            assertTrue(review >= 0);
            // the review flow ran to its end (the stand-in shows no sheet)
            assertEquals(1, analytics.eventParams.get(logged + review).getInt("action"));
        } finally {
            installInfo(before);
        }
    }

    /** Lays the list out, once its adapter has rows, so that each row has its view. */
    private static RecyclerView laidOut(Activity activity, int id) throws Exception {
        RecyclerView list = activity.findViewById(id);
        // The rows may arrive asynchronously, so the test waits for the adapter to have some
        // before laying the list out.
        assertTrue(TestServer.await(() -> list.getAdapter().getItemCount() > 0));
        // Measuring with 0 (unspecified), then laying out 1080 by 5000, gives every row room, so
        // getChildAt can reach rows that a short list would leave unbound.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 5000);
        // Runs what the layout posted, such as binding the rows.
        ShadowLooper.idleMainLooper();
        return list;
    }

    @Test
    public void faqIsAnAccordionAndAboutChecksForUpdatesInTheStore() throws Exception {
        AndroidStart.providers();
        start();
        home.findViewById(R.id.iv_toolbar_drawer).performClick();
        idle(1);
        RecyclerView drawer = home.findViewById(R.id.rl_drawer_list);
        // Drawer row 2 opens FAQ and row 3 opens About, as the next() checks confirm.
        drawer.findViewHolderForAdapterPosition(2).itemView.performClick();
        // next() returns the intent Home started, and Robolectric builds the activity from it; the
        // shadow itself starts nothing.
        FAQActivity faq = Robolectric.buildActivity(FAQActivity.class, next(home, FAQActivity.class)).setup().get();
        RecyclerView questions = laidOut(faq, R.id.recycler_faq_list);
        View first = questions.getChildAt(0);
        View second = questions.getChildAt(1);
        // The first question's answer starts open.
        assertEquals(View.VISIBLE, first.findViewById(R.id.tv_faq_answer).getVisibility());
        // opening a question closes the open one; a second tap closes it
        second.performClick();
        idle(1);
        assertEquals(View.VISIBLE, second.findViewById(R.id.tv_faq_answer).getVisibility());
        assertEquals(View.GONE, first.findViewById(R.id.tv_faq_answer).getVisibility());
        second.performClick();
        idle(1);
        assertEquals(View.GONE, second.findViewById(R.id.tv_faq_answer).getVisibility());

        drawer.findViewHolderForAdapterPosition(3).itemView.performClick();
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class, next(home, AboutActivity.class)).setup().get();
        about.findViewById(R.id.about_check_for_updates_layout).performClick();
        assertTrue(shadowOf(about).getNextStartedActivity().getDataString().contains("id=com.calvenor.guard"));
    }

    private static void addTextSharer(ComponentName component) throws Exception {
        // The activity is registered, and then given an ACTION_SEND text/plain filter, so queries
        // for apps that share text find it.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(component);
        IntentFilter filter = new IntentFilter(Intent.ACTION_SEND);
        filter.addDataType("text/plain");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(component, filter);
    }

    private static void clickChannel(RecyclerView list, String label) {
        // Only laid-out children are searched; a label not on any row fails the test with the
        // channel's name.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (label.equals(text(list.getChildAt(i), R.id.invite_app_tv))) {
                list.getChildAt(i).performClick();
                return;
            }
        }
        throw new AssertionError(label + " not listed");
    }

    @Test
    public void shareSendsTheInviteWithTheStoreLinkByEachChannel() throws Exception {
        // WhatsApp has a channel of its own; another app that shares text is under "more"
        addTextSharer(new ComponentName("com.whatsapp", "com.whatsapp.ContactPicker"));
        addTextSharer(new ComponentName("com.example.notes", "com.example.notes.NoteActivity"));
        ShareActivity share = Robolectric.buildActivity(ShareActivity.class).setup().get();
        RecyclerView channels = laidOut(share, R.id.recycler_share_list);
        // The expected invite comes from the same string resource and STORE_PAGE, so it follows
        // the resource text.
        String invite = share.getString(R.string.invite_friend_msg, STORE_PAGE);

        clickChannel(channels, "WhatsApp");
        Intent chooser = shadowOf(share).getNextStartedActivity();
        // The WhatsApp send is wrapped in a chooser; the intent sent to WhatsApp is read from
        // EXTRA_INTENT.
        Intent sent = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("com.whatsapp", sent.getPackage());
        assertEquals(invite, sent.getStringExtra(Intent.EXTRA_TEXT));

        clickChannel(channels, share.getString(R.string.invite_friends_via_copy));
        ClipboardManager clipboard = (ClipboardManager) share.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(invite, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(share.getString(R.string.share_copy_link_tips), ShadowToast.getTextOfLatestToast());

        clickChannel(channels, share.getString(R.string.invite_friends_via_more));
        chooser = shadowOf(share).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent[] others = (Intent[]) chooser.getParcelableArrayExtra(Intent.EXTRA_INITIAL_INTENTS);
        // WhatsApp is not among the initial intents, because it has its own channel; only the
        // notes app is left.
        assertEquals(1, others.length);
        assertEquals("com.example.notes", others[0].getComponent().getPackageName());
        assertEquals(invite, others[0].getStringExtra(Intent.EXTRA_TEXT));

        // no app takes an SMS here
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        clickChannel(channels, share.getString(R.string.invite_friends_via_mms_1));
        assertNull(shadowOf(share).getNextStartedActivity());
        assertEquals(share.getString(R.string.invite_no_sms_client), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theTimeRemindersOfferGivesTheTimeOnHome() throws Exception {
        AndroidStart.providers();
        start();
        connect();
        // rewarded ads show at most once in 4 s (of the wall clock)
        Thread.sleep(4000);
        // The connected screen is built directly after the 4 s wait, so its reminder can offer a
        // ready video.
        ActivityController<ConnectedSummaryActivity> screen = Robolectric.buildActivity(ConnectedSummaryActivity.class).setup();
        idle(1);
        DialogFragment remind = (DialogFragment) screen.get().getSupportFragmentManager()
                .findFragmentByTag(TimeRemindDialogFragment.class.getSimpleName());
        // a video is ready, so the reminder offers the video's time
        String offer = text(remind.getView(), R.id.tv_time_get_it);
        remind.getView().findViewById(R.id.rl_get_time_btn).performClick();
        Intent back = next(screen.get(), HomeActivity.class);
        // Home is single-task: its start closes the screen above it
        screen.pause().stop().destroy();
        long before = VpnTimeManager.getInstance().getRemainingMillis();
        // The intent is handed to the existing Home instead of building a new one, as a
        // single-task start does.
        controller.newIntent(back);
        idle(6);
        // The seconds come from whatever config the server last gave; the check below allows 10 s
        // of countdown. For example, 3600 s gives a range from 3 590 000 ms (exclusive) to 3 600
        // 000 ms.
        long seconds = CloudConfigRepository.getInstance().getConfig().getVpnTimeVideoSec();
        assertEquals("+" + com.calvenor.guard.common.tool.TimeUtils.formatDurationLocalized((int) seconds), offer);
        long added = VpnTimeManager.getInstance().getRemainingMillis() - before;
        assertTrue(added + " of " + seconds + " s", added > (seconds - 10) * 1000L && added <= seconds * 1000L);
        DialogFragment result = (DialogFragment) home.getSupportFragmentManager()
                .findFragmentByTag(TimeResultDialogFragment.class.getSimpleName());
        // Closes the result dialog that the added time opened.
        result.getView().findViewById(R.id.tv_point_btn).performClick();
    }
}
