/*
 * Shows a web page in a toolbar activity. open packs the URL into the intent extras under
 * KEY_URL_BUNDLE and hands the intent to escapee_2.tinamou. onCreate reads the URL back, binds the
 * layout's CustomWebView and loads the page. The steps in onCreate must run in this order, because
 * loadUrl needs both url and webView to be set.
 */
package com.calvenor.guard.common.webview;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.calvenor.guard.common.R;
import com.calvenor.guard.common.ui.ToolbarCommonActivity;
import com.bribeza.base.util.escapee_2;

/**
 * 指定URL的WebView界面
 */

public class WebViewActivity extends ToolbarCommonActivity {
    public static final String KEY_TITLE_BUNDLE = "key_title_bundle";
    public static final String KEY_URL_BUNDLE = "key_url_bundle";

    private CustomWebView webView;
    private String url;

    public static void open(Activity activity, String url) {
        Intent intent = new Intent(activity, WebViewActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(KEY_URL_BUNDLE, url);
        intent.putExtras(bundle);
        escapee_2.tinamou(activity, intent);
    }

    /**
     * url stays null when there are no extras or the key is absent, and loadUrl then skips
     * loading.
     */
    private void readUrlFromIntent() {
        if (getIntent() != null && getIntent().getExtras() != null) {
            Bundle extras = getIntent().getExtras();

            try {
                url = extras.getString(KEY_URL_BUNDLE);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void initWebView() {
        webView = findViewById(R.id.wv_common_webview_webview);
    }

    private void loadUrl() {
        if (TextUtils.isEmpty(url)) {
            return;
        }

        try {
            webView.loadUrl(url);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The title is always the privacy policy string, whatever URL was loaded.
     */
    public void setPageTitle() {
        setTitle(R.string.privacy_policy);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);

        readUrlFromIntent();
        initWebView();
        loadUrl();
        setPageTitle();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Releases the WebView when the activity goes away, and nulls the field so the activity no
        // longer holds the view.
        webView.destroy();
        webView = null;
    }
}
