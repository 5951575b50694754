/*
 * Opens the web view screen on a feedback form. dorratec does nothing for a null Activity;
 * otherwise it puts the URL it is given into the Intent extras under key_url_bundle and passes the
 * Intent to escapee_2.tinamou. The page title comes from the drawer_feedback string.
 */
package com.calvenor.guard.common.more.feedback;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.calvenor.guard.common.R;
import com.calvenor.guard.common.webview.WebViewActivity;
import com.bribeza.base.util.escapee_2;

public class FeedbackActivity extends WebViewActivity {

    public static final String FEEDBACK_FORM_URL= "https://docs.google.com/forms/d/e/YOUR_FORM_ID/viewform?usp=sf_link";

    public static void dorratec(Activity from, String url){
        if (from == null) return;

        Intent intent = new Intent(from, FeedbackActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("key_url_bundle", url);
        intent.putExtras(bundle);
        escapee_2.tinamou(from, intent);
    }

    @Override
    public void setPageTitle() {
        setTitle(R.string.drawer_feedback);
    }

}
