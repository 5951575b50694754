/*
 * Shows the screen for a live VPN connection: the last selected region, upload and download rates
 * from the view model's traffic LiveData, and a remaining-time countdown bound to the
 * connected-time text. onCreate binds the views first, then the view model and countdown, then the
 * region, an interstitial, the app connection and the launch-source extra. Between onStart and
 * onStop the connection reports traffic every second and HomeTimeHelper.tavelShown is set.
 * onResume restarts the countdown and starts HomeActivity whenever the stored service state is not
 * Connected, and finish may show one more interstitial.
 */
package com.calvenor.guard.vpn;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.format.Formatter;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.github.shadowsocks.aidl.ShadowsocksConnection;
import com.github.shadowsocks.aidl.TrafficStats;
import com.github.shadowsocks.bg.BaseService;
import com.github.shadowsocks.mvvm.VpnViewModel;
import com.github.shadowsocks.preference.MMKVStore;
import com.calvenor.guard.HomeTimeHelper;
import com.calvenor.guard.HomeActivity;
import com.calvenor.guard.R;
import com.calvenor.guard.CalvenorApplication;
import com.calvenor.guard.common.ad.handler.handler.InterstitialHandler;
import com.calvenor.guard.common.ad.handler.hotsplash.HotSplashPageActivity;
import com.calvenor.guard.common.ad.lib.listener.tsarist_2;
import com.calvenor.guard.common.regions.server.bean.ServerGroup;
import com.calvenor.guard.common.tool.ServerFlagUtil;
import com.calvenor.guard.common.ui.CommonActivity;
import com.calvenor.guard.time.AddConnectTimeItemView;
import com.calvenor.guard.time.CountdownTextBinder;
import com.calvenor.guard.time.widget.VpnVideoAdRewardHomeView;
import com.bribeza.base.util.escapee_2;
import com.bribeza.cache.storage.suet_2;

import kotlin.Pair;


public class ConnectedSummaryActivity extends CommonActivity {
    private ShadowsocksConnection connection;
    private AddConnectTimeItemView addTimeView;
    private CountdownTextBinder timeAnimator;
    private TextView tvConnectedTime;
    private TextView tvTotalUpload;
    private TextView tvTotalDownload;
    private TextView tvRegionName;
    private ImageView ivRegionFlag;
    private View guideView;
    private boolean adShown;

    /**
     * Passed to the interstitial shown in onCreate; only the tavel callback acts, setting adShown,
     * and the other two ignore their arguments.
     */
    private final tsarist_2 bottomListener = new tsarist_2() {
        @Override
        public void tavel(String scene, String adUnitId, String adSource) {
            adShown = true;
        }

        @Override
        public void tsarist(String scene, String adUnitId, String adSource) {}

        @Override
        public void classified(String scene, String adUnitId, String adSource) {}
    };

    /**
     * Called by the view model's reset LiveData; the Boolean is ignored. The countdown restarts
     * before finish, and finish goes through the override below, so an interstitial may still be
     * shown.
     */
    private void onCloseRequested(Boolean stopped) {
        timeAnimator.startCountdown();
        finish();
    }

    private void showRegion(@Nullable ServerGroup server) {
        if (server == null) return;
        ServerFlagUtil.bindServerGroup(tvRegionName, ivRegionFlag, server);
    }

    /**
     * The view model is scoped to this activity, and lifecycle-bound observers get values only
     * while the activity is at least started, so the traffic text stops changing after onStop.
     */
    private void initViewModel() {
        VpnViewModel cvm = new ViewModelProvider(this).get(VpnViewModel.class);

        cvm.getResetLiveData().observe(this, this::onCloseRequested);

        cvm.getTrafficLiveData().observe(this, this::updateTraffic);

        // timeAnimator is first set here, and onResume, onStop and onCloseRequested use it without
        // a null check, so this method must run in onCreate.
        timeAnimator = new CountdownTextBinder();
        timeAnimator.bind(this, tvConnectedTime);
    }

    /**
     * Only the second element of the pair is read, as TrafficStats; the first is ignored. Rates
     * are bytes per second, formatted in platform size units with "/s" added. The cast sits
     * outside the try, so only formatting or setText failures are caught and printed.
     */
    private void updateTraffic(Pair<?, ?> traffic) {
        TrafficStats item = (TrafficStats) traffic.getSecond();
        try {
            tvTotalUpload.setText(Formatter.formatFileSize(getApplicationContext(), item.getTxRate()) + "/s");
            tvTotalDownload.setText(Formatter.formatFileSize(getApplicationContext(), item.getRxRate()) + "/s");
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns without launching when context is null or the hot splash page tops the first task.
     * Any lookup failure, such as an empty task list or a null top activity, is printed and the
     * launch goes ahead.
     */
    public static void launch(Activity context) {
        if (context == null) return;
        try {
            // Skip while the hot splash page is on top of the task.
            String name;
            // From API 23 the app's own tasks are read; older releases fall back to
            // getRunningTasks limited to one task.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
                name = am.getAppTasks().get(0).getTaskInfo().topActivity.getClassName();
            } else {
                ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
                name = am.getRunningTasks(1).get(0).topActivity.getClassName();
            }
            if (name.contains(HotSplashPageActivity.class.getName())) return;
        } catch (Throwable e) {
            e.printStackTrace();
        }
        escapee_2.again(context, new Intent(context, ConnectedSummaryActivity.class));
    }

    private void onBackClick(View v) {
        onBackPressed();
    }

    /**
     * Forwards the guide tap to the premium button when the layout has one, so both share one
     * click path.
     */
    private void onGuideClick(View v) {
        VpnVideoAdRewardHomeView premiumBtn = findViewById(R.id.add_connect_time_premium_btn);
        if (premiumBtn != null) {
            premiumBtn.performClick();
        }
    }

    /**
     * Must run after setContentView. Each call also opens TimeRemindDialogFragment, which
     * dismisses any reminder already shown.
     */
    private void initViews() {
        tvRegionName = findViewById(R.id.tv_summary_regions_name);
        tvConnectedTime = findViewById(R.id.tv_summary_connected_time);
        tvTotalUpload = findViewById(R.id.tv_summary_total_upload);
        tvTotalDownload = findViewById(R.id.tv_summary_total_download);
        ivRegionFlag = findViewById(R.id.img_connect_region_flag);
        guideView = findViewById(R.id.img_home_time_guide);
        addTimeView = findViewById(R.id.summary_add_time_view_container);

        TimeRemindDialogFragment.showDialog(getSupportFragmentManager());

        // The guide stays visible until mailcatcher hides it.
        guideView.setVisibility(View.VISIBLE);
        guideView.setOnClickListener(this::onGuideClick);
        findViewById(R.id.toolbar_back_iv).setOnClickListener(this::onBackClick);
    }

    /**
     * Reads "home_activity_launch_src" with -1 as default: 1002 flags the premium button as
     * clicked from a source, 1003 calls getNormalTime with false, and any other value, including a
     * missing extra, changes nothing. addTimeView must already be bound.
     */
    private void handleLaunchSource() {
        Intent intent = getIntent();
        if (intent == null) return;
        int source = intent.getIntExtra("home_activity_launch_src", -1);
        switch (source) {
            case 1002:
                addTimeView.getGetPremiumBtn().setClickListenerFromSource(true);
                break;
            case 1003:
                addTimeView.getNormalTime(this, false);
                break;
        }
    }

    /**
     * Overrides Activity.finish, so every close path passes here; the connect-scene interstitial
     * is requested only when spark.again.again() returns false, and the activity finishes either
     * way.
     */
    public void finish() {
        if (!spark.again.again()) {
            InterstitialHandler.showInterstitial(this, "ad_scenes_connect", null);
        }
        super.finish();
    }

    /**
     * Hides the guide shown by initViews; guideView is null before onCreate, so this only works
     * after it.
     */
    public void mailcatcher() {
        guideView.setVisibility(View.GONE);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_summary_connected);

        initViews();
        // Must follow initViews, because the animator binds to tvConnectedTime. Must come before
        // onResume, which calls timeAnimator.startCountdown().
        initViewModel();

        // Null when no server group was stored, in which case showRegion leaves the layout
        // defaults.
        showRegion(suet_2.revulse("sp_key_app_last_select_server_group", null, ServerGroup.class));

        InterstitialHandler.showInterstitial(this, "ad_scenes_connect", bottomListener);
        // onStart and onStop use connection directly, and onStart always follows onCreate, so it
        // is set here.
        connection = ((CalvenorApplication) getApplication()).getConnection();
        handleLaunchSource();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * setIntent comes first so that getIntent in handleLaunchSource sees the new extras rather
     * than the launch intent.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        setIntent(intent);
        super.onNewIntent(intent);
        handleLaunchSource();
    }

    @Override
    protected void onResume() {
        super.onResume();
        timeAnimator.startCountdown();
        // This activity is not finished here; HomeActivity is started on top whenever the stored
        // state is anything but Connected.
        if (MMKVStore.escapee.carnival() != BaseService.State.Connected) {
            try {
                escapee_2.again(this, new Intent(this, HomeActivity.class));
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Static flag held in HomeTimeHelper, set here and cleared in onStop.
        HomeTimeHelper.tavelShown = true;
        // A 1,000 ms interval makes the connection deliver traffic stats once per second, which
        // drive updateTraffic.
        connection.setTrafficInterval(1_000);
    }

    @Override
    protected void onStop() {
        HomeTimeHelper.tavelShown = false;
        // Updates are turned off with an interval of 0 only when HomeTimeHelper.hormonalShown is
        // false; otherwise the one-second interval stays on.
        if (!HomeTimeHelper.hormonalShown) {
            connection.setTrafficInterval(0);
        }
        super.onStop();
        // Stopped after super.onStop; onResume starts it again.
        timeAnimator.stopCountdown();
    }
}
