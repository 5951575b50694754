/*
 * Shows the app name and a fixed version label, and wires three taps. The update row calls
 * tinamou_2.tinamou with this package name, and the privacy row opens ProxyInfoActivity. The back
 * icon behaves like the system back key.
 */
package com.calvenor.guard.common.more;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.calvenor.guard.common.R;
import com.calvenor.guard.common.ui.CommonActivity;
import com.bribeza.base.util.tinamou_2;

/**
 * 关于部分页面详情
 */
public class AboutActivity extends CommonActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be set before initView, because findViewById returns null until it is,
        // and the setText calls would then throw.
        setContentView(R.layout.activity_about);
        initView();
    }

    private void initView() {
        TextView mAppNameTv = findViewById(R.id.about_app_name_tv);
        mAppNameTv.setText(R.string.app_name_str);

        TextView mAppVersionTv = findViewById(R.id.about_app_version_tv);
        // The version shown is this literal, so it changes only when the literal is edited.
        mAppVersionTv.setText("V4.0.41");

        findViewById(R.id.about_check_for_updates_layout).setOnClickListener(this::checkForUpdates);
        findViewById(R.id.about_privacy_policy_layout).setOnClickListener(this::openPrivacyPolicy);

        findViewById(R.id.toolbar_back_iv).setOnClickListener(this::onBackClicked);
    }

    private void onBackClicked(View v) {
        onBackPressed();
    }

    private void checkForUpdates(View v) {
        tinamou_2.tinamou(this, getPackageName());
    }

    private void openPrivacyPolicy(View v) {
        // This address is the same as ProxyInfoActivity.PRIVACY_POLICY_URL.
        ProxyInfoActivity.dorratec(this, "https://docs.example/static/app/privacy-policy.html");
    }
}
