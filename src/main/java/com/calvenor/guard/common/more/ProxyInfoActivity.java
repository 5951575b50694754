/*
 * Opens a given address in the inherited web view page. dorratec puts the address into the intent
 * extras under key_url_bundle and hands the intent to escapee_2.tinamou.
 */
package com.calvenor.guard.common.more;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.calvenor.guard.common.R;
import com.calvenor.guard.common.webview.WebViewActivity;
import com.bribeza.base.util.escapee_2;

public class ProxyInfoActivity extends WebViewActivity {

    public static final String PRIVACY_POLICY_URL = "https://docs.example/static/app/privacy-policy.html";

    public static void dorratec(Activity activity, String url) {
        Intent intent = new Intent(activity, ProxyInfoActivity.class);
        Bundle bundle = new Bundle();

        bundle.putString("key_url_bundle", url);
        intent.putExtras(bundle);

        escapee_2.tinamou(activity, intent);

    }

    @Override
    public void setPageTitle() {
        setTitle(R.string.privacy_policy);
    }
}
