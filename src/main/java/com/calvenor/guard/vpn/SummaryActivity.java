/*
 * Shows a summary of a finished connection: duration, total upload and download, the last selected
 * region and a banner ad. launch reads the figures from MMKVStore, reports them through
 * SummarySupplement and passes them as intent extras, which showSummary formats in onCreate. The
 * banner is shown on every onResume and destroyed from finish and again from onDestroy, so
 * SummaryBannerAd.destroyAds may run more than once per screen.
 */
package com.calvenor.guard.vpn;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.github.shadowsocks.database.Profile;
import com.github.shadowsocks.preference.MMKVStore;
import com.calvenor.guard.R;
import com.calvenor.guard.common.ad.SummaryBannerAd;
import com.calvenor.guard.common.ad.handler.hotsplash.HotSplashPageActivity;
import com.calvenor.guard.common.regions.server.bean.ServerGroup;
import com.calvenor.guard.common.tool.ServerFlagUtil;
import com.calvenor.guard.common.tool.TimeUtils;
import com.calvenor.guard.common.ui.CommonActivity;
import com.bribeza.base.util.escapee_2;
import com.bribeza.cache.storage.suet_2;

public class SummaryActivity extends CommonActivity {
    /**
     * Extra keys shared by launch and showSummary; values are longs, the duration in milliseconds
     * and the totals in bytes.
     */
    public static final String EXTRA_KEY_SUMMARY_CONNECT_DURATION = "extra_key_summary_connect_duration";
    public static final String EXTRA_KEY_SUMMARY_TX_TOTAL = "extra_key_summary_tx_total";
    public static final String EXTRA_KEY_SUMMARY_RX_TOTAL = "extra_key_summary_rx_total";

    private TextView tvRegionName;
    private ImageView ivRegionIcon;
    private TextView tvConnectedTime;
    private TextView tvTotalUpload;
    private TextView tvTotalDownload;
    private FrameLayout adContainer;

    private long connectDuration;
    private long txTotal;
    private long rxTotal;

    /**
     * Skips launching when context is null or the hot splash page tops the first task; lookup
     * errors are printed and the launch proceeds.
     */
    public static void launch(Activity context) {
        if (context == null) return;
        try {
            // Skip while the hot splash page is on top of the task.
            String name;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
                name = am.getAppTasks().get(0).getTaskInfo().topActivity.getClassName();
            } else {
                ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
                name = am.getRunningTasks(1).get(0).topActivity.getClassName();
            }

            if (name.contains(HotSplashPageActivity.class.getName())) {
                return;
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

        Intent i = new Intent(context, SummaryActivity.class);
        MMKVStore store = MMKVStore.escapee;
        // Zero or negative stored values become 0. Duration is now minus the stored start time,
        // e.g. a start 90,000 ms ago gives 90000.
        long connectDuration = store.getConnectStartTime() > 0 ? System.currentTimeMillis() - store.getConnectStartTime() : 0;
        long txTotal = store.getTxTotal() > 0 ? store.getTxTotal() : 0;
        long rxTotal = store.getRxTotal() > 0 ? store.getRxTotal() : 0;
        i.putExtra(EXTRA_KEY_SUMMARY_CONNECT_DURATION, connectDuration);
        i.putExtra(EXTRA_KEY_SUMMARY_TX_TOTAL, txTotal);
        i.putExtra(EXTRA_KEY_SUMMARY_RX_TOTAL, rxTotal);
        Profile profile = store.escapee();
        // Download goes before upload here, matching report's parameter order. The report is sent
        // before the activity is started, whatever then happens to the launch.
        SummarySupplement.report(context, connectDuration, rxTotal, txTotal, profile.getHost(), profile.getRemotePort(), profile.getIsoCode(), profile.getGroupId());
        escapee_2.again(context, i);
    }

    private void onBackIconClick(View v) {
        try {
            // Ignores taps while the activity is finishing or destroyed; any error in back
            // handling is printed rather than thrown.
            if (isDestroyed() || isFinishing()) return;
            onBackPressed();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    private void showSummary() {
        Intent intent = getIntent();
        if (intent == null) return;
        connectDuration = intent.getLongExtra(EXTRA_KEY_SUMMARY_CONNECT_DURATION, 0);
        // The long is cast to int before dividing, so 90,000 ms becomes 90 s. An empty formatted
        // string leaves the layout text unchanged.
        String duration = TimeUtils.formatDuration((int) connectDuration / 1000);
        if (!TextUtils.isEmpty(duration)) {
            tvConnectedTime.setText(duration);
        }

        txTotal = intent.getLongExtra(EXTRA_KEY_SUMMARY_TX_TOTAL, 0L);
        tvTotalUpload.setText(Formatter.formatFileSize(getApplicationContext(), txTotal));
        rxTotal = intent.getLongExtra(EXTRA_KEY_SUMMARY_RX_TOTAL, 0L);
        tvTotalDownload.setText(Formatter.formatFileSize(getApplicationContext(), rxTotal));

        // The stored summary value is reset to 0 once the extras are shown.
        MMKVStore.escapee.setSummaryValue(0L);
    }

    private void showRegion(@Nullable ServerGroup mLastSelect) {
        if (mLastSelect == null) return;
        ServerFlagUtil.bindServerGroup(tvRegionName, ivRegionIcon, mLastSelect);
    }

    private void initViews() {
        tvRegionName = findViewById(R.id.tv_summary_regions_name);
        ivRegionIcon = findViewById(R.id.iv_summary_regions_icon);
        tvConnectedTime = findViewById(R.id.tv_summary_connected_time);
        tvTotalUpload = findViewById(R.id.tv_summary_total_upload);
        tvTotalDownload = findViewById(R.id.tv_summary_total_download);
        adContainer = findViewById(R.id.rl_summary_ad_banner_container);

        findViewById(R.id.iv_toolbar_back).setOnClickListener(this::onBackIconClick);
    }

    /**
     * Banner ads are destroyed after super.finish, so every finish path, including onBackPressed,
     * releases them.
     */
    @Override
    public void finish() {
        super.finish();
        SummaryBannerAd.destroyAds();
    }

    @Override
    public void onBackPressed() {
        // finish is called again after super, so banner cleanup runs on back even when the base
        // handling does not finish.
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_summary);

        initViews();
        // showSummary needs the text views bound by initViews.
        showSummary();
        showRegion(suet_2.revulse("sp_key_app_last_select_server_group", null, ServerGroup.class));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        SummaryBannerAd.destroyAds();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The banner is shown into adContainer on every resume, including a return from another
        // screen.
        SummaryBannerAd.showNormalAd(this, adContainer);
    }
}
