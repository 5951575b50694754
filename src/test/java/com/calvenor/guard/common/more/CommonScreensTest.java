/*
 * Opens the shared screens in Robolectric and checks what they show: the about page, three web
 * pages, the FAQ list and the per-app proxy screen. open builds an activity with an optional URL
 * extra and drives it to resumed, and text reads a TextView by id. The proxy tests import
 * clipboard text through the "more" dialog, finish the screen, and then check for a started
 * activity with home_activity_launch_src 3002. That activity is expected after a valid import and
 * not after an unreadable one. importAfter holds the task pool so the import ends only after the
 * dialog is closed or the activity is recreated, and still expects the success toast.
 */
package com.calvenor.guard.common.more;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bribeza.base.app.BaseApplication;
import com.bribeza.base.util.vitruvian_2;
import com.calvenor.guard.common.R;
import com.calvenor.guard.common.appproxy.ProxyAppsActivity;
import com.calvenor.guard.common.more.faq.FAQActivity;
import com.calvenor.guard.common.more.feedback.FeedbackActivity;
import com.calvenor.guard.common.webview.WebViewActivity;
import com.github.shadowsocks.Core;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.CountDownLatch;
import java.util.function.Consumer;

import kotlin.jvm.internal.Reflection;

/** Each common screen opens and shows its content. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class CommonScreensTest {

    /**
     * The URL goes under WebViewActivity.KEY_URL_BUNDLE whatever the activity type, which is the
     * key the web pages here read. setup() runs create, start and resume.
     */
    private static <T extends Activity> T open(Class<T> type, String url) {
        Intent intent = new Intent();
        if (url != null) {
            intent.putExtra(WebViewActivity.KEY_URL_BUNDLE, url);
        }
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Casts to TextView, so an id that is missing or belongs to another view type fails the test
     * with an exception.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void aboutShowsNameAndVersionAndOpensThePolicy() {
        AboutActivity about = open(AboutActivity.class, null);
        assertEquals(about.getString(R.string.app_name_str), text(about, R.id.about_app_name_tv));
        assertEquals("V4.0.41", text(about, R.id.about_app_version_tv));
        // The privacy-policy row starts ProxyInfoActivity, passing the policy address in the same
        // URL extra.
        about.findViewById(R.id.about_privacy_policy_layout).performClick();
        Intent next = shadowOf(about).getNextStartedActivity();
        assertEquals(ProxyInfoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("https://docs.example/static/app/privacy-policy.html", next.getStringExtra(WebViewActivity.KEY_URL_BUNDLE));
    }

    @Test
    public void webPagesLoadTheirUrlUnderTheirTitle() {
        String url = "https://docs.example/page.html";
        // The three types share the webview and toolbar-title ids. titles gives the expected title
        // for each page by index, and the first two pages share privacy_policy.
        Activity[] pages = {open(WebViewActivity.class, url), open(ProxyInfoActivity.class, url), open(FeedbackActivity.class, url)};
        int[] titles = {R.string.privacy_policy, R.string.privacy_policy, R.string.drawer_feedback};
        for (int i = 0; i < pages.length; i++) {
            WebView web = pages[i].findViewById(R.id.wv_common_webview_webview);
            assertEquals(url, shadowOf(web).getLastLoadedUrl());
            assertEquals(pages[i].getString(titles[i]), ((TextView) pages[i].getWindow().getDecorView().findViewById(R.id.toolbar_title_tv)).getText().toString());
        }
    }

    @Test
    public void faqShowsEightQuestionsTheFirstOpen() throws Exception {
        FAQActivity faq = open(FAQActivity.class, null);
        RecyclerView list = faq.findViewById(R.id.recycler_faq_list);
        // The list fills asynchronously. Each round sleeps 50 ms, idles the main looper, then
        // measures with unspecified specs and lays out at 1080x5000 so child views are created.
        // The loop stops once there are items and children, or after 50 rounds (2.5 s).
        for (int i = 0; i < 50 && (list.getAdapter().getItemCount() == 0 || list.getChildCount() == 0); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
            list.measure(0, 0);
            list.layout(0, 0, 1080, 5000);
        }
        ShadowLooper.idleMainLooper();
        assertEquals(8, list.getAdapter().getItemCount());
        View first = list.getChildAt(0);
        // The first question is numbered "Q1:" and its answer is visible, so the first item opens
        // expanded.
        assertEquals("Q1:", ((TextView) first.findViewById(R.id.iv_faq_num)).getText().toString());
        assertEquals(View.VISIBLE, first.findViewById(R.id.tv_faq_answer).getVisibility());
    }

    /** Puts the clip on the clipboard and opens the "more" dialog. */
    private static DialogFragment openOptions(ProxyAppsActivity apps, String clip) {
        ((ClipboardManager) apps.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("", clip));
        // The dialog is shown through the fragment manager. Idling the looper commits that
        // transaction, so findFragmentByTag finds it; otherwise it returns null.
        apps.findViewById(R.id.menu_app_proxy_more).performClick();
        ShadowLooper.idleMainLooper();
        return (DialogFragment) apps.getSupportFragmentManager().findFragmentByTag("proxy_option_dialog_show_tag");
    }

    /** Imports the clipboard through the "more" dialog and waits for the screen to hear of it. */
    private static void importClip(ProxyAppsActivity apps, String clip) throws Exception {
        DialogFragment options = openOptions(apps, clip);
        options.getView().findViewById(R.id.rl_proxy_option_import).performClick();
        // Polls until the dialog is no longer added, for up to 100 rounds of 20 ms (2 s), idling
        // the main looper each round so posted results run.
        for (int i = 0; i < 100 && options.isAdded(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
    }

    @Test
    public void proxyAppsRestartTheTunnelOnlyAfterAChange() throws Exception {
        Core.ido.downsman(RuntimeEnvironment.getApplication(), Reflection.getOrCreateKotlinClass(Activity.class), "com.calvenor.guard");
        ProxyAppsActivity apps = open(ProxyAppsActivity.class, null);
        importClip(apps, "not a config");
        // After the unreadable clip, finishing starts nothing. After the valid import below,
        // finishing starts an activity carrying launch source 3002.
        apps.finish();
        assertNull(shadowOf(apps).getNextStartedActivity());

        apps = open(ProxyAppsActivity.class, null);
        importClip(apps, "true\ncom.example.a");
        apps.finish();
        assertEquals(3002, shadowOf(apps).getNextStartedActivity().getIntExtra("home_activity_launch_src", 0));
    }

    /** Imports with the task pool busy, so that the import ends only after {@code meanwhile}. */
    private static void importAfter(ProxyAppsActivity apps, Consumer<DialogFragment> meanwhile) throws Exception {
        // Clears earlier toasts, so the wait below ends on this import's toast and not one left
        // over.
        ShadowToast.reset();
        DialogFragment options = openOptions(apps, "true\ncom.example.a");
        CountDownLatch busy = new CountDownLatch(1);
        // Six tasks that block on busy are queued on the pool from vitruvian_2.tsarist() before
        // the click. They are released only after meanwhile has run.
        for (int i = 0; i < 6; i++) {
            vitruvian_2.tsarist().execute(() -> {
                try {
                    busy.await();
                } catch (InterruptedException ignored) {
                }
            });
        }
        options.getView().findViewById(R.id.rl_proxy_option_import).performClick();
        // meanwhile runs while the import is held back. Idling then applies its effect, a closed
        // dialog or a recreated activity, before the tasks are released.
        meanwhile.accept(options);
        ShadowLooper.idleMainLooper();
        busy.countDown();
        // Waits up to 2 s for a toast. The text must be "Import Successful" even though the dialog
        // or activity that started the import is gone.
        for (int i = 0; i < 100 && ShadowToast.getTextOfLatestToast() == null; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertEquals("Import Successful", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void proxyImportEndsAfterItsDialogIsClosedOrTheScreenTurns() throws Exception {
        Core.ido.downsman(RuntimeEnvironment.getApplication(), Reflection.getOrCreateKotlinClass(Activity.class), "com.calvenor.guard");
        ProxyAppsActivity apps = open(ProxyAppsActivity.class, null);
        // The dialog is closed with cancel mid-import, yet finishing still starts the home launch
        // with 3002, so the import's change was kept.
        importAfter(apps, options -> options.getView().findViewById(R.id.rl_proxy_option_cancel).performClick());
        apps.finish();
        assertEquals(3002, shadowOf(apps).getNextStartedActivity().getIntExtra("home_activity_launch_src", 0));

        // The controller is kept in turned so recreate can rebuild the activity while the import
        // is held.
        ActivityController<ProxyAppsActivity> turned = Robolectric.buildActivity(ProxyAppsActivity.class).setup();
        importAfter(turned.get(), options -> turned.recreate());
    }

}
