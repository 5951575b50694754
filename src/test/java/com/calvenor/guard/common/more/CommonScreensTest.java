package com.calvenor.guard.common.more;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bribeza.base.app.BaseApplication;
import com.calvenor.guard.common.R;
import com.calvenor.guard.common.appproxy.ProxyAppsActivity;
import com.calvenor.guard.common.more.faq.FAQActivity;
import com.calvenor.guard.common.more.feedback.FeedbackActivity;
import com.calvenor.guard.common.more.share.ShareActivity;
import com.calvenor.guard.common.webview.WebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** Each common screen opens and shows its content. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class CommonScreensTest {

    private static <T extends Activity> T open(Class<T> type, String url) {
        Intent intent = new Intent();
        if (url != null) {
            intent.putExtra(WebViewActivity.KEY_URL_BUNDLE, url);
        }
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void aboutShowsNameAndVersionAndOpensThePolicy() {
        AboutActivity about = open(AboutActivity.class, null);
        assertEquals(about.getString(R.string.app_name_str), text(about, R.id.about_app_name_tv));
        assertEquals("V4.0.41", text(about, R.id.about_app_version_tv));
        about.findViewById(R.id.about_privacy_policy_layout).performClick();
        Intent next = shadowOf(about).getNextStartedActivity();
        assertEquals(ProxyInfoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("https://docs.example/static/app/privacy-policy.html", next.getStringExtra(WebViewActivity.KEY_URL_BUNDLE));
    }

    @Test
    public void webPagesLoadTheirUrlUnderTheirTitle() {
        String url = "https://docs.example/page.html";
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
        for (int i = 0; i < 50 && (list.getAdapter().getItemCount() == 0 || list.getChildCount() == 0); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
            list.measure(0, 0);
            list.layout(0, 0, 1080, 5000);
        }
        ShadowLooper.idleMainLooper();
        assertEquals(8, list.getAdapter().getItemCount());
        View first = list.getChildAt(0);
        assertEquals("Q1:", ((TextView) first.findViewById(R.id.iv_faq_num)).getText().toString());
        assertEquals(View.VISIBLE, first.findViewById(R.id.tv_faq_answer).getVisibility());
    }

    @Test
    public void proxyAppsAndShareOpen() {
        ProxyAppsActivity apps = open(ProxyAppsActivity.class, null);
        assertNotNull(apps.findViewById(R.id.app_proxy_list));
        ShareActivity share = open(ShareActivity.class, null);
        assertTrue(share.findViewById(R.id.recycler_share_list) instanceof RecyclerView);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
