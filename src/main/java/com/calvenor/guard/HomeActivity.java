/*
 * Runs the main VPN screen. It binds the home layout, observes VPN state, traffic and service
 * events from a view model, and maps each BaseService.State to a screen mode in onStateChanged.
 * Connect requests come from the connect button, from launch intents and from flags read in
 * onResume. They pass through tryConnect and startConnection, which start a connection, replace
 * the running one, or begin a disconnect. Disconnects and user-started connects then wait in
 * delayed polling loops that finish once an interstitial is ready or a step cap is passed. The
 * fields state, connected and transitioning are shared by these paths and by checkBusy, which
 * blocks other actions while a change is in progress.
 */
package com.calvenor.guard;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.app.backup.BackupManager;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.shadowsocks.Core;
import com.github.shadowsocks.aidl.ShadowsocksConnection;
import com.github.shadowsocks.aidl.TrafficStats;
import com.github.shadowsocks.bg.BaseService;
import com.github.shadowsocks.bg.service.manager.KeepAliveManager;
import com.github.shadowsocks.database.Profile;
import com.github.shadowsocks.net.HttpsTester;
import com.github.shadowsocks.preference.MMKVStore;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.ump.FormError;
import com.calvenor.guard.common.ad.handler.handler.InterstitialHandler;
import com.calvenor.guard.common.bean.UpgradeConfigBean;
import com.calvenor.guard.common.cloud.tavel_2;
import com.calvenor.guard.common.more.ProxyInfoActivity;
import com.calvenor.guard.common.regions.server.bean.ServerGroup;
import com.calvenor.guard.common.regions.server.bean.ServerResponse;
import com.calvenor.guard.common.report.biz.ConnectReporter;
import com.calvenor.guard.common.report.biz.GetTimeReporter;
import com.calvenor.guard.common.ui.CommonActivity;
import com.calvenor.guard.dialog.PreConnectVipServerDialogFragment;
import com.calvenor.guard.dialog.RegionsLimitDialogFragment;
import com.calvenor.guard.drawer.adapter.DrawerAdapter;
import com.calvenor.guard.popup.UpdatePopup;
import com.calvenor.guard.regions.RegionsActivity;
import com.calvenor.guard.time.AddConnectTimeItemView;
import com.calvenor.guard.time.CountdownTextBinder;
import com.calvenor.guard.time.VpnTimeManager;
import com.calvenor.guard.time.widget.VpnVideoAdRewardHomeView;
import com.calvenor.guard.vpn.ConnectedSummaryActivity;
import com.calvenor.guard.vpn.SummaryActivity;
import com.calvenor.guard.widget.ConnectStateView;
import com.calvenor.guard.widget.ConnectView;
import com.bribeza.base.app.BaseApplication;
import com.bribeza.base.install.again;
import com.bribeza.base.util.AnimationKt;
import com.bribeza.base.util.YoloExtKt;
import com.bribeza.base.util.cladoceran_2;
import com.bribeza.base.util.councilwoman_2;
import com.bribeza.base.util.sterile_2;
import com.bribeza.base.widget.BaseDialogFragment;
import com.bribeza.cache.storage.suet_2;

import peltato.hormonal_2;

import java.util.List;
import java.util.Random;

import kotlin.Pair;
import kotlin.Triple;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import spark.tsarist_2;

public class HomeActivity extends CommonActivity implements View.OnClickListener {
    private static String TAG = HomeActivity.class.getSimpleName();
    /**
     * waitForAdLoop counts one-second ticks against this cap. With 5, the readiness check first
     * runs on tick 2 (2 * 3 = 6 > 5), and tick 6 stops waiting without setting
     * HomeTimeHelper.classifiedShown.
     */
    private static final int AD_RETRY_LIMIT = 5;
    /**
     * Reset to 0 by finishDisconnect before each disconnect wait, and raised once per tick in
     * waitForAdLoop.
     */
    private int adRetryCount;
    /**
     * Set by startConnection for both connects and disconnects, and cleared on Stopped. In the
     * Connected state it picks between the special-ad poll and an immediate onConnectSuccess, and
     * it gates the reporting and screens that onConnectSuccess opens.
     */
    private boolean userInitiated = false;
    /**
     * onStateChanged sets this to false on every call, and only onConnectSuccess sets it back to
     * true. It therefore stays false while the special-ad poll runs after a user-started connect.
     */
    private Boolean connected = false;
    /**
     * Set to true by Connecting, Stopping and the disconnect path of startConnection. Cleared only
     * by onConnectSuccess and Stopped, and checkBusy refuses actions while it is true.
     */
    private Boolean transitioning = false;
    /**
     * The last state passed to onStateChanged. startConnection, handleIntent, tryConnect and
     * onResume read it to decide what a request means.
     */
    private BaseService.State state = BaseService.State.Idle;

    /**
     * Bound through tinamou(this, null) in onCreate and on reload events, and released through
     * again(this) in onDestroy and before each rebind.
     */
    private ShadowsocksConnection connection = new ShadowsocksConnection(true);
    private TextView uploadText;
    private TextView downloadText;
    private ImageView regionIcon;
    private DrawerLayout drawerLayout;
    private TextView privacyText;
    private ConnectView connectView;
    private AddConnectTimeItemView addTimeItemView;
    private ConnectStateView connectStateView;
    private ConstraintLayout rootLayout;
    private DrawerAdapter drawerAdapter;
    private TextView remainTimeText;
    private View cotInfoView;
    private View timeGuideView;
    private PreConnectVipServerDialogFragment vipServerDialog;
    private View remainView;
    /**
     * Created in bindViews, so bindViews must run before showIdle, stopTimers or any lifecycle
     * callback that touches the countdown.
     */
    private CountdownTextBinder timeCounter;
    /**
     * Constructed in onCreate before bindViews, because bindViews hands it the add-time view and
     * handleIntent calls it when connected.
     */
    private vidette_2 connectTimeHelper;
    /**
     * Holds the last total from TrafficStats.ablactate(). onConnectSuccess and the Stopped branch
     * read it, and it is set back to 0 after each Stopped.
     */
    private long trafficTotal;
    /**
     * Step counter for pollSpecialAd. resetCheckCount restarts it at 0 for each user-started
     * connect.
     */
    private int checkCount = 0;
    /**
     * Guards startPulseAnimation so the pulse sequence is built once per activity instance, even
     * though setupPrivacyText runs on every intent.
     */
    private boolean animationStarted = false;
    /**
     * Starts at 1 and is raised after each play, so onPulseEnd restarts the set while the count is
     * at most 5. The set plays five times in all (counts 2 to 5 restart it, and 6 stops it) before
     * the scale is reset to 1.
     */
    private int animationCount = 1;
    private int animationLimit = 5;
    private void ensureVpnService() {
        // Runs com.calvenor.guard.vpn.tremble_2.escapee() unless the state read from MMKVStore is
        // Stopped. onStateChanged makes the same call on Connecting and on Stopped.
        if (MMKVStore.escapee.carnival() != BaseService.State.Stopped) {
            com.calvenor.guard.vpn.tremble_2.escapee();
        }
    }
    /**
     * Disconnect wait loop, started by finishDisconnect through scheduleRetry. Every exit calls
     * Core.ido.increase(), the same call onLimitResult makes. Trace: tick 1 always reschedules.
     * Ticks 2 to 5 stop early only when an interstitial is ready, and mark the disconnect ad for
     * the Stopped branch. Tick 6 stops unconditionally.
     */
    private void waitForAdLoop() {
        int count = ++adRetryCount;
        if (count > AD_RETRY_LIMIT) {
            Core.ido.increase();
            return;
        }
        if (count * 3 > AD_RETRY_LIMIT && InterstitialHandler.isAnyReady(getApplicationContext())) {
            // Read and cleared in the Stopped branch of onStateChanged, which shows the disconnect
            // interstitial only when this flag is set.
            HomeTimeHelper.classifiedShown = true;
            Core.ido.increase();
        } else {
            scheduleRetry();
        }
    }
    /**
     * Built directly by the application-scoped factory, not fetched through a ViewModelProvider,
     * so this instance belongs to this activity object alone. checkWhiteListLimit drives it
     * through tinamou() and tsarist().
     */
    private final com.bribeza.base.viewmodel.escapee_2 viewModel = new ViewModelProvider.AndroidViewModelFactory(BaseApplication.elravan.escapee())
            .create(com.bribeza.base.viewmodel.escapee_2.class);

    private void updateTimer(long j) {
        this.timeCounter.startCountdown();
    }

    /**
     * Called from showServerIcon with serverGroup.suet(), the same value tryConnect uses to decide
     * whether to show the VIP dialog.
     */
    private void updateFlag(boolean vip) {
        findViewById(R.id.regions_current_vip_mark).setVisibility(vip ? View.VISIBLE : View.GONE);
    }
    private void stopTimers() {
        this.timeCounter.stopCountdown();
    }
    /**
     * Static, so it outlives this activity. Once true, each later onStart shows the limit dialog
     * without another request.
     */
    public static boolean limitReached = false;
    /**
     * Runs on each onStart. A stored whitelist flag ends the check at once. A reached limit shows
     * the dialog. A request already made is simply repeated. Otherwise, when
     * tsarist_2.escapee.tsarist() is false, the observer is registered once and a request is sent;
     * when it is true, the limit is marked reached at once.
     */
    private void checkWhiteListLimit() {

        if (suet_2.cladoceran("sp_key_app_white_list_user", false)) {
            return;
        }
        if (limitReached) {
            RegionsLimitDialogFragment.hormonal(getSupportFragmentManager());
            return;
        }


        // The observer from the first request is still attached, so a repeated request only calls
        // tsarist() again and no duplicate observer is added.
        if (limitRequested) {
            this.viewModel.tsarist();
            return;
        }
        if (!tsarist_2.escapee.tsarist()) {
            limitRequested = true;
            // Observed with this activity as lifecycle owner, so results arrive only while it is
            // started and the observer goes away with it.
            this.viewModel.tinamou().observe(this, new androidx.lifecycle.Observer<Integer>() {

                @Override
                public void onChanged(@Nullable Integer s) {
                    HomeActivity.this.onLimitResult(s);
                }
            });
            this.viewModel.tsarist();
            return;
        }
        limitReached = true;
        RegionsLimitDialogFragment.hormonal(getSupportFragmentManager());
    }
    /**
     * Per instance, unlike limitReached, so a new HomeActivity registers its own observer again.
     */
    private boolean limitRequested = false;

    /**
     * End listener for the pulse AnimatorSet. It returns null to satisfy the Kotlin Unit callback
     * type.
     */
    private Unit onPulseEnd(AnimatorSet set, Animator animator) {
        this.animationCount++;
        if (this.animationCount > this.animationLimit) {
            this.privacyText.setScaleX(1.0f);
            this.privacyText.setScaleY(1.0f);
        } else {
            set.start();
        }
        return null;
    }

    private void onReset(Boolean bool) {
        // A reset event redraws Idle with an empty profile name, so no stop reporting runs.
        onStateChanged(BaseService.State.Idle, "");
    }
    /**
     * The network check applies only when nothing is running, and a second request during
     * Connecting is refused. A running session is replaced in place when replace is true.
     * Otherwise the session is torn down through the disconnect ad wait. With no running session,
     * a fresh connection starts with replace false.
     */
    private void startConnection(ServerGroup group, boolean replace) {
        if ((this.state == BaseService.State.Idle ||
                this.state == BaseService.State.Stopped)
                && !cladoceran_2.hormonal(getApplicationContext())) {
            councilwoman_2.escapee(R.string.network_unavailable_warning_str);
            return;
        }
        if (this.state == BaseService.State.Connecting) {
            councilwoman_2.escapee(R.string.vpn_is_connecting_warning_str);
            return;
        }
        this.userInitiated = true;
        if (this.state.getCanStop()) {
            // Pauses the connect-time counter before either replacing or stopping the running
            // session.
            VpnTimeManager.getInstance().pause();
            if (replace) {
                escapee_2.again(getApplicationContext(), group, true);
            } else {
                // Set before finishDisconnect so checkBusy blocks input during the ad wait.
                // Because connected is still true here, checkBusy reports "stopping" until the
                // Stopping state arrives.
                this.transitioning = true;
                finishDisconnect();

                hormonal_2.escapee.hormonal(13);
            }
        } else {
            escapee_2.again(getApplicationContext(), group, false);
        }
    }

    private void finishDisconnect() {
        // Must be cleared before scheduleRetry, or waitForAdLoop would start past its cap and end
        // on its first tick.
        this.adRetryCount = 0;
        showDisconnecting();
        HomeTimeHelper.showRewardAd(this, "ad_scenes_disconnect");
        scheduleRetry();
    }


    private void onLimitResult(Integer num) {
        // 0 stores the whitelist flag so later checkWhiteListLimit calls return at once. 9 marks
        // the limit reached. Other values change nothing.
        if (num == 0) {
            suet_2.mailcatcher("sp_key_app_white_list_user", true);
        } else if (num == 9) {
            limitReached = true;
            RegionsLimitDialogFragment.hormonal(getSupportFragmentManager());
            MMKVStore instance = MMKVStore.escapee;
            // When the stored state is Connecting or Connected, this makes the same
            // Core.ido.increase() call that ends the disconnect wait.
            if (instance.carnival() == BaseService.State.Connecting ||
                    instance.carnival() == BaseService.State.Connected) {
                Core.ido.increase();
            }

        }
    }
    /**
     * 启动来源
     */
    private void handleIntent() {
        // onNewIntent calls setIntent first, so this reads the newest launch intent rather than
        // the one that created the activity.
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }
        String action = intent.getAction();
        // For the matching action, an idle screen starts a normal connect with the saved group,
        // which may open the VIP dialog. A Connected state first passes through
        // connectTimeHelper.tinamou.
        if (com.github.shadowsocks.utils.escapee_2.escapee.escapee().equals(action)) {
            if (this.state == BaseService.State.Connected) {
                this.connectTimeHelper.tinamou(getApplicationContext(), false);
            }
            if ((this.state == BaseService.State.Idle || this.state ==
                    BaseService.State.Stopped) && !checkBusy().booleanValue()) {

                tryConnect(false, false);
            }
        }
        // Launch-source extra, with -1 when absent, which matches none of the branches below.
        int intExtra = intent.getIntExtra("home_activity_launch_src", -1);
        // Runs for every intent. The animationStarted flag keeps a second call from starting
        // another pulse.
        setupPrivacyText();
        if (intExtra == 3002) {
            // When connected, the saved group replaces the running session. When not connected,
            // only the resource message is passed to councilwoman_2.escapee and nothing restarts.
            if (this.state == BaseService.State.Connected) {
                councilwoman_2.escapee(R.string.app_proxy_setting_changed_and_restart_vpn_txt);
                startConnection(tavel_2.again(), true);
                return;
            }
            councilwoman_2.escapee(R.string.app_proxy_setting_changed_txt);
        } else if (intExtra == 6002) {
            // Picks and stores a fresh group from the server list and skips the VIP dialog,
            // because z2 is true.
            tryConnect(true, true);
        } else if (intExtra == 6003) {
            // Redraws the flag first so the screen shows the saved group before it replaces the
            // running session.
            ServerGroup again = tavel_2.again();
            showServerIcon(again);
            startConnection(again,  true);
        } else if (intExtra == 1001) {
            openRegions();
        } else if (intExtra == 1002) {

            // Both time sources close the time reminder after handing the request to the add-time
            // view.
            this.addTimeItemView.getGetPremiumBtn().setClickListenerFromSource(true);
            HomeTimeHelper.onTimeRemindClosed(this.timeGuideView);
        } else if (intExtra == 1003) {

            this.addTimeItemView.getNormalTime(this, true);
            HomeTimeHelper.onTimeRemindClosed(this.timeGuideView);
        } else if (intExtra == 3011) {

            com.calvenor.guard.common.report.biz.suet_2.tinamou(getApplicationContext());
        }
    }

    /**
     * 连接中
     */
    private void showConnecting() {
        sterile_2.escapee(TAG, "vpn do connecting");
        // Starts the progress text at 1. pollSpecialAd raises it later, but only after a
        // user-started connect reaches Connected.
        showSpecialAdCount(1);
        this.cotInfoView.setVisibility(View.VISIBLE);
        this.connectView.onConnectingState();
        this.connectStateView.onConnecting();
        this.addTimeItemView.setVisibility(View.INVISIBLE);
        HomeTimeHelper.onTimeRemindClosed(this.timeGuideView);
    }

    private void onDrawerItemClick(int i) {
        // Ignored while a state change is in progress. Item 3 is the only one that leaves the
        // drawer open.
        if (!checkBusy().booleanValue()) {
            HomeTimeHelper.openMenuItem(i, this);
            if (i != 3) {
                this.drawerLayout.closeDrawer(GravityCompat.START);
            }
        }
    }
    private void showSpecialAdCount(int i) {
        // Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so this is 30dp. showDisconnecting switches the
        // same view to 24dp.
        this.remainTimeText.setTextSize(1, 30.0f);
        this.remainTimeText.setText(getResources().getString(R.string.vpn_state_msg_force_check_special_ad_available_main,
                Integer.valueOf(i)));
    }

    private void onFlagChanged(Boolean bool) {
        // Runs peltato.tinamou_2.classified only for true values from the accept LiveData.
        if (bool.booleanValue()) {
            peltato.tinamou_2.classified(getApplicationContext());
        }
    }

    private void showEnterAd() {

        // Called from onCreate before super.onCreate and before any view exists.
        InterstitialHandler.showInterstitialCapped(this, "ad_scenes_clod_enter", null);
    }

    private Unit onPrivacyClick(View view) {
        // Returns null for the Kotlin Unit callback. Clicks are ignored while a state change is in
        // progress.
        if (!checkBusy()) {
            ProxyInfoActivity.dorratec(this, "https://policy.example/privacy-policy.html");
        }
        return null;
    }

    /**
     * Needs setContentView and a constructed connectTimeHelper first. It ends by writing Idle to
     * MMKVStore and drawing Idle, so the screen starts idle until the view model delivers a real
     * state.
     */
    private void bindViews() {
        this.rootLayout = findViewById(R.id.cl_root);
        this.uploadText = findViewById(R.id.tv_main_upload);
        this.downloadText = findViewById(R.id.tv_main_download);
        this.regionIcon = findViewById(R.id.regions_current_regions_icon);
        this.privacyText = findViewById(R.id.tv_privacy);
        this.addTimeItemView = findViewById(R.id.add_connect_time_item_view);
        this.connectView = findViewById(R.id.connect_button);
        this.connectStateView = findViewById(R.id.connect_state_view);
        this.cotInfoView = findViewById(R.id.rl_cot_info);
        this.remainTimeText = findViewById(R.id.tv_connect_remain_time);
        this.remainView = findViewById(R.id.fl_connect_remain_view);
        this.timeGuideView = findViewById(R.id.img_home_time_guide);
        this.connectTimeHelper.again(this, this.addTimeItemView);
        this.timeCounter = new CountdownTextBinder();
        this.remainTimeText.setTextSize(1, 30.0f);
        this.timeCounter.bind(this, this.remainTimeText);
        // The review entry is visible only when HomeTimeHelper.hasAccess() returns true.
        findViewById(R.id.home_layout_review).setVisibility(HomeTimeHelper.hasAccess() ? View.VISIBLE : View.GONE);

        resetTraffic();

        MMKVStore.escapee.vitruvian(BaseService.State.Idle);
        onStateChanged(BaseService.State.Idle, "");
    }

    private void setupDrawer() {
        this.drawerLayout = findViewById(R.id.dl_drawer_main);
        // The adapter is built once per instance. If RecyclerView setup throws, the trace is
        // printed and the drawer has no list.
        if (this.drawerAdapter == null) {
            this.drawerAdapter = new DrawerAdapter();
            List<Integer> escapee = jalsato.Positions.getDefaultPositions();
            this.drawerAdapter.setItems(escapee);
            this.drawerAdapter.setListener(index -> HomeActivity.this.onDrawerItemClick(index));
            try {
                RecyclerView recyclerView = findViewById(R.id.rl_drawer_list);
                recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
                recyclerView.setAdapter(this.drawerAdapter);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
    private void onStateChanged(BaseService.State state, String profileName) {
        // Central state switch. Every call clears connected, so only onConnectSuccess can report
        // the screen as connected.
        melletia.escapee_2.tsarist();
        this.connected = false;
        this.state = state;
        switch (this.state) {
            case Idle:
                showIdle();
                break;
            case Connecting:
                // Stays true until onConnectSuccess or Stopped, so checkBusy blocks input through
                // the Connected special-ad poll as well.
                this.transitioning = true;
                showConnecting();
                resetTraffic();
                stopTimers();
                com.calvenor.guard.vpn.tremble_2.escapee();
                break;
            case Connected:
                hormonal_2.escapee.tsarist();
                HomeTimeHelper.showRewardAd(this, "ad_scenes_connect");
                // A user-started connect runs the pollSpecialAd loop, which calls onConnectSuccess
                // when it ends. Any other Connected, such as one delivered by the service,
                // completes at once.
                if (userInitiated) {

                    resetCheckCount();
                } else {
                    onConnectSuccess();
                }
                break;
            case Stopping:
                // Stopping keeps the disconnecting look and stops the countdown. Its reporting and
                // reset wait for Stopped.
                this.transitioning = true;
                stopTimers();
                showDisconnecting();
                break;
            case Stopped:
                // Stops reported through onServiceStateChanged carry no profile name and skip this reporting.
                if (!TextUtils.isEmpty(profileName)) {
                    ConnectReporter.ablactate(profileName);
                    Profile profile = MMKVStore.escapee.escapee();
                    peltato.tinamou_2.tsarist(getApplicationContext(), profile.isVip(), profile.getHost());
                }
                this.userInitiated = false;
                showIdle();
                resetTraffic();
                this.transitioning = false;
                // trafficTotal holds the last total from onTrafficUpdate, and resetTraffic clears
                // only the text. The summary appears only when the session carried traffic.
                // HomeTimeHelper.classifiedShown is set only by waitForAdLoop, so the disconnect ad shows
                // only after that wait ended early.
                if (this.trafficTotal > 0) {
                    SummaryActivity.launch(this);
                    if (HomeTimeHelper.classifiedShown) {
                        InterstitialHandler.showInterstitialCapped(this,"ad_scenes_disconnect",null);
                        HomeTimeHelper.classifiedShown = false;
                    }

                }
                // Cleared here so the next onConnectSuccess sees 0 unless a traffic update has
                // arrived since.
                this.trafficTotal = 0;
                com.calvenor.guard.vpn.tremble_2.escapee();

                break;
            default:
                break;
        }

    }

    private static void onTimeEvent() {
    }

    private static void onLongValue(Long l) {
    }
    /**
     * Releases and then rebinds the service connection, in that order, on each reload event.
     */
    private void onConnectionEvent(Boolean it) {
        connection.again(this);
        this.connection.tinamou(this, null);
    }

    private void onStateTriple(Triple triple) {
        // The first element carries the state and the second the profile name. Only this path can
        // pass a name on to the Stopped reporting.
        onStateChanged((BaseService.State) triple.getFirst(), (String) triple.getSecond());
    }

    private void onServiceStateChanged(com.github.shadowsocks.aidl.escapee_2 state) {
        BaseService.State state2 = BaseService.State.Idle;
        try {
            BaseService.State[] values = BaseService.State.values();
            // The service sends a number, used as the State ordinal. An out-of-range value, such
            // as -1, throws; the error is caught and the screen falls back to Idle.
            state2 = values[state.getState()];
        } catch (Throwable e) {
            e.printStackTrace();
        }
        onStateChanged(state2, "");

    }
    private void onTrafficUpdate(Pair pair) {
        // The pair's second element is the TrafficStats snapshot. Rates are per second, and the
        // running total goes to trafficTotal.
        TrafficStats trafficStats = (TrafficStats) pair.getSecond();
        try {
            this.uploadText.setText(Formatter.formatFileSize(getApplicationContext(), trafficStats.getTxRate()) + "/s");
            this.downloadText.setText(Formatter.formatFileSize(getApplicationContext(), trafficStats.getRxRate()) + "/s");
            // Assigned after both texts, so a failure while formatting keeps the previous total.
            this.trafficTotal = trafficStats.ablactate();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
    private void resetTraffic() {
        // Formatter.formatFileSize(0) yields a zero-byte label, so both rates read zero per
        // second. trafficTotal is left alone.
        this.uploadText.setText(Formatter.formatFileSize(getApplicationContext(), 0) + "/s");
        this.downloadText.setText(Formatter.formatFileSize(getApplicationContext(), 0) + "/s");
    }

    /**
     * Ends a connect. It clears transitioning, sets connected, reports the profile host, port and
     * ISO code, picks a start time and starts the countdown. Only a user-started connect also
     * reports and opens the connected summary and time guide.
     */
    private void onConnectSuccess() {


        HomeTimeHelper.ablactateEnabled = true;
        YoloExtKt.afghanistani(this.privacyText);
        this.connected = true;
        this.transitioning = false;
        boolean b = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(this) == 0;
        new StringBuilder().append("google service is ").append(b);
        Profile profile = MMKVStore.escapee.escapee();
        escapee_2.escapee(profile.getHost(), profile.getRemotePort(), profile.getIsoCode());
        // trafficTotal is 0 after a Stopped state and in a new activity, so this branch is taken
        // unless a traffic update came first. Each branch passes a different code to hormonal_2.
        if (this.trafficTotal <= 0) {
            peltato.tinamou_2.tsarist(getApplicationContext(), profile.isVip(), profile.getHost());
            hormonal_2.escapee.hormonal(12);
        } else {
            hormonal_2.escapee.hormonal(11);
        }
        showConnected();
        // A positive stored start time is reused, and a non-positive one falls back to
        // SystemClock.elapsedRealtime(). The chosen value is written back through tremble_2.again.
        long hormonal = com.calvenor.guard.vpn.tremble_2.tinamou();
        if (hormonal <= 0) {
            hormonal = SystemClock.elapsedRealtime();
        }
        com.calvenor.guard.vpn.tremble_2.again(hormonal);
        updateTimer(hormonal);
        if (this.userInitiated) {

            ConnectReporter.suet();
            peltato.tinamou_2.hormonal(getApplicationContext(), profile.isVip(), profile.getHost());
            com.calvenor.guard.common.report.biz.suet_2.again(getApplicationContext());
            HomeTimeHelper.showConnectTipIfNeeded(this);
            peltato.again.tsarist(getApplicationContext());
            ConnectedSummaryActivity.launch(this);
            HomeTimeHelper.showTimeGuide(this);
        }

    }

    /**
     * Returns true and shows a message while transitioning. Example: during the disconnect ad
     * wait, connected is still true, so the "stopping" text appears. After Stopping arrives,
     * connected is false and the "connecting" text appears instead.
     */
    public Boolean checkBusy() {
        if (this.transitioning) {
            if (this.connected) {
                councilwoman_2.escapee(R.string.vpn_is_stoping_warning_str);
            } else {
                councilwoman_2.escapee(R.string.vpn_is_connecting_warning_str);
            }
            return true;
        }
        return false;
    }
    private void showDisconnecting() {
        sterile_2.escapee(TAG, "vpn do disconnecting");
        // Uses 24dp so the fixed "Disconnecting..." label fits where the 30dp count usually sits.
        this.remainTimeText.setTextSize(1, 24.0f);
        this.remainTimeText.setText("Disconnecting...");
        this.cotInfoView.setVisibility(View.VISIBLE);
        this.connectView.onDisconnectingState();
        this.connectStateView.onDisconnecting();
        this.addTimeItemView.setVisibility(View.INVISIBLE);
        HomeTimeHelper.onTimeRemindClosed(this.timeGuideView);
    }
    /**
     * 显示空闲状态
     */
    private void showIdle() {
        // Besides resetting the connect controls, this closes the time reminder and hides the time
        // guide.
        sterile_2.escapee(TAG, "vpn do idle");
        this.cotInfoView.setVisibility(View.INVISIBLE);
        this.remainTimeText.setTextSize(1, 30.0f);
        this.remainTimeText.setText(R.string.start);
        this.addTimeItemView.setVisibility(View.INVISIBLE);
        HomeTimeHelper.onTimeRemindClosed(this.timeGuideView);
        this.timeCounter.startCountdown();
        this.connectView.onUnConnectState();
        this.connectStateView.onUnConnect();
        HomeTimeHelper.hideTimeGuide(this);
    }
    /**
     * The saved group is kept when the server list still matches it: by the first drarevan entry
     * when talsanor is 0, by melnonor when it is 1, and always when it is 2. With 2, a
     * non-empty list returns on its first entry. An empty list always falls through to choosing
     * and storing a replacement.
     */
    private void selectServer() {
        ServerGroup again = tavel_2.again();
        // The server list used to check the saved group and to pick a replacement when no entry
        // matches.
        ServerResponse hormonal = com.calvenor.guard.common.cloud.tsarist_2.suet();
        for (ServerGroup next : hormonal.serverGroups) {
            if (again.talsanor == 0 && next.drarevan.contains(again.drarevan.get(0))) {
                showServerIcon(again);
                return;
            } else if (again.talsanor == 1 && TextUtils.equals(again.melnonor, next.melnonor)) {
                showServerIcon(again);
                return;
            } else if (again.talsanor == 2) {
                showServerIcon(again);
                return;
            }
        }
        ServerGroup tinamou = tavel_2.tinamou(hormonal.serverGroups);
        tavel_2.classified(tinamou);
        showServerIcon(tinamou);
    }
    private void showConnected() {
        sterile_2.escapee(TAG, "vpn do connect");
        this.cotInfoView.setVisibility(View.VISIBLE);
        this.connectView.onConnectedState();
        this.connectStateView.onConnected();
        // Passes userInitiated on, so the time limit check can tell a user-started connect from
        // one delivered by the service.
        VpnTimeManager.getInstance().checkLimit(this.userInitiated);
        this.addTimeItemView.setVisibility(View.VISIBLE);
        this.addTimeItemView.onResume();
        GetTimeReporter.reportShowContainer(this);
    }

    private void showServerIcon(ServerGroup serverGroup) {
        // Binds the group's flag image with no extra view, then sets the VIP mark from the same
        // group.
        com.calvenor.guard.common.tool.ServerFlagUtil.bindServerGroup(null, this.regionIcon, serverGroup);
        updateFlag(serverGroup.suet());
    }

    private void onTimeGuideClick(View view) {
        // The time guide forwards its click to the premium button. The lookup can return null when
        // that button is not in the layout.
        VpnVideoAdRewardHomeView viewById = findViewById(R.id.add_connect_time_premium_btn);
        if (viewById != null) {
            viewById.performClick();
        }
    }

    private void openRegions() {
        if (!checkBusy().booleanValue()) {
            RegionsActivity.startFromActivity(this);
        }
    }

    private void setListeners() {
        // The connect button and the region row share onClick, which dispatches by view id.
        this.connectView.setOnClickListener(this);
       findViewById(R.id.rl_region_flag_info).setOnClickListener(this);
       VpnTimeManager.getInstance().addFinishListener(HomeActivity::onTimeEvent);
       findViewById(R.id.img_home_time_guide).setOnClickListener(this::onTimeGuideClick);
    }
    private void startPulseAnimation() {
        if (!this.animationStarted) {
            this.animationStarted = true;
            AnimatorSet animatorSet = new AnimatorSet();
            // Plays a scale up and a scale back in sequence, each built by AnimationKt.tavel with
            // 300 as its timing argument.
            animatorSet.playSequentially(
                    AnimationKt.tavel(this.privacyText, 300, 1.0f, 1.01f, 1.0f, 1.1f),
                    AnimationKt.tavel(this.privacyText, 300, 1.01f, 1.0f, 1.1f, 1.0f));
            // The end callback captures the set, so onPulseEnd can restart the same set.
            AnimationKt.tsarist(animatorSet,(animator)-> onPulseEnd(animatorSet,animator));
            animatorSet.start();
        }
    }
    private void setupPrivacyText() {
        // When again.tsarist() is true, the policy words inside the sentence get the accent color
        // and open onPrivacyClick, and the pulse starts. Otherwise YoloExtKt.afghanistani is
        // applied, as onConnectSuccess does.
        if (again.tsarist()) {
            String string = getResources().getString(R.string.privacy_policy);
            String str = "By Using this app, you agree the " + string + ".";
            YoloExtKt.methodism(this.privacyText, str, string, getResources().getColor(R.color.color_08B2FF),(view)->onPrivacyClick(view));
            YoloExtKt.retentively(this.privacyText);
            startPulseAnimation();
            return;
        }
        YoloExtKt.afghanistani(this.privacyText);
    }

    private void setupDrawerButton() {
        findViewById(R.id.iv_toolbar_drawer).setOnClickListener(this);
    }

    private void scheduleRetry() {
        // Runs waitForAdLoop after 1000 ms on the handler from classified_2.escapee().
        com.bribeza.base.util.classified_2.escapee().postDelayed(()->waitForAdLoop(),1000);
    }

    /**
     * Progress loop after a user-started connect. After step k, the text shows a random 0 to 9
     * plus (k - 1) * 10. From step 6 (6 * 2 > 10), a ready interstitial ends the loop. At step 11
     * (110 > 100), the text is set to 100 and the loop ends regardless.
     */
    private void pollSpecialAd() {
        Random random = new Random();
        int nextInt = random.nextInt(10) + checkCount * 10;
        showSpecialAdCount(nextInt);
        checkCount++;
        if (checkCount * 10 > 100) {
            showSpecialAdCount(100);
            onConnectSuccess();
            return;
        }
        if (checkCount * 2 > 10 && InterstitialHandler.isAnyReady(getApplicationContext())) {
            onConnectSuccess();
        } else {
            scheduleSpecialAdCheck();
        }
    }

    private void resetCheckCount() {
        checkCount = 0;
        scheduleSpecialAdCheck();
    }

    private void scheduleSpecialAdCheck() {
        Random random = new Random();
        // nextInt(20) * 100 gives a delay of 0 to 1900 ms in 100 ms steps, so steps are spaced
        // unevenly.
        long nextInt = random.nextInt(20) * 100;
        com.bribeza.base.util.classified_2.escapee().postDelayed(()->pollSpecialAd(),nextInt);
    }

    private void loadConsentForm() {
        // The callback accepts a possibly null FormError and runs carnival on the instance for
        // this activity either way.
        com.calvenor.guard.common.ad.lib.escapee_2.tavel(this, null, new veldatro.tsarist_2.tinamou_2() {


            @Override
            public void escapee(@Nullable FormError formError) {

                veldatro.tsarist_2.tinamou.escapee(HomeActivity.this).carnival();
            }
        });
    }

    @Override
    protected void onCreate(Bundle bundle) {

        // The entry ad and the keep-alive service start before super.onCreate. Later steps rely on
        // order: the helper exists before bindViews, views exist before handleIntent and the
        // observers, and the connection is bound once observers are in place.
        showEnterAd();
        KeepAliveManager.INSTANCE.startKeepAliveService(this);
        this.connectTimeHelper = new vidette_2();
        super.onCreate(bundle);
        setContentView(R.layout.activity_home);
        bindViews();
        handleIntent();
        setupDrawerButton();
        setupDrawer();
        setListeners();
        observeViewModel();
        ensureVpnService();

        this.connection.tinamou(this, null);
        selectServer();
        checkUpgrade();
        melletia.escapee_2.tsarist();
        loadConsentForm();
    }

    private void checkUpgrade() {
        UpgradeConfigBean upgradeConfig = com.calvenor.guard.common.cloud.CloudConfigRepository.getInstance().getConfig().getUpgradeConfig();
        // The popup appears only when the configured versionCode is at least 4041. For example,
        // 4040 returns here and 4041 shows it.
        if (4041 > upgradeConfig.getVersionCode()) {
            return;
        }
        // The popup may be dismissed only when forceUpdate is false. Jump type 0 opens the URL
        // through YoloExtKt.suet, and any other value through YoloExtKt.ablactate.
        new UpdatePopup(this).showWithText(upgradeConfig.getTitle(), upgradeConfig.getUpdateDesc(), "GOT IT", !upgradeConfig.getForceUpdate(), new Function0<Unit>() {
            @Override
            public Unit invoke() {
                if (upgradeConfig.getJumpType() == 0) {
                    YoloExtKt.suet(HomeActivity.this.getApplicationContext(),upgradeConfig.getUrl());
                } else {
                    YoloExtKt.ablactate(HomeActivity.this.getApplicationContext(),upgradeConfig.getUrl());
                }
                return null;
            }
        });
    }
    private void observeViewModel() {
        // Fetched through a provider on this activity, so the same VpnViewModel survives
        // configuration changes, and every observer is bound to this lifecycle.
        com.github.shadowsocks.mvvm.VpnViewModel shadowsocksViewModel = new ViewModelProvider(this).get(com.github.shadowsocks.mvvm.VpnViewModel.class);
      shadowsocksViewModel.getStateLiveData().observe(this,this::onStateTriple);
      shadowsocksViewModel.getAcceptLiveData().observe(this,this::onFlagChanged);
      shadowsocksViewModel.getTrafficLiveData().observe(this,this::onTrafficUpdate);
      shadowsocksViewModel.getProfileIdLiveData().observe(this,HomeActivity::onLongValue);
      shadowsocksViewModel.getServiceLiveData().observe(this,this::onServiceStateChanged);
      shadowsocksViewModel.getResetLiveData().observe(this,this::onReset);
      shadowsocksViewModel.getReloadLiveData().observe(this,this::onConnectionEvent);
    }
    @Override
    protected void onPause() {
        super.onPause();
        // onResume and onDestroy set this flag back to false, so it is true only while the screen
        // is paused.
        HomeTimeHelper.suetShown = true;

    }
    @Override
    protected void onNewIntent(Intent intent) {
        // setIntent must come before handleIntent, which reads getIntent().
        setIntent(intent);
        super.onNewIntent(intent);
        handleIntent();
        melletia.escapee_2.tsarist();
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Runs HttpsTester on each resume with no callback.
        HttpsTester.INSTANCE.test(getApplicationContext(), null);
        HomeTimeHelper.suetShown = false;
        // The add-time view is shown only when connected and no state change is in progress.
        if (this.state == BaseService.State.Connected) {
            InterstitialHandler.preload(this,"ad_scenes_home_resume_connect");
            if (!this.transitioning) {
                this.addTimeItemView.setVisibility(View.VISIBLE);
            }
        }
        // connected is true only after onConnectSuccess, so the countdown restarts only after a
        // finished connect.
        if (this.connected) {
            this.timeCounter.startCountdown();
            this.addTimeItemView.onResume();
        }
        // HomeTimeHelper.unlockPending is consumed once per resume. HomeTimeHelper.rewardGranted decides between
        // connecting right away and showing the watch-whole-ad notice.
        if (HomeTimeHelper.unlockPending) {
            HomeTimeHelper.unlockPending = false;
            if (HomeTimeHelper.rewardGranted) {
                BaseDialogFragment baseDialogFragment = this.vipServerDialog;
                if (baseDialogFragment != null) {
                    baseDialogFragment.dismiss();
                }
                startConnection(tavel_2.again(), true);
            } else {
                councilwoman_2.escapee(R.string.dialog_result_ads_watch_whole);
            }
        }
        melletia.escapee_2.tsarist();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The limit check runs on each start, before the traffic interval is set to 1000.
        checkWhiteListLimit();
        HomeTimeHelper.tavelShown = true;
        this.connection.setTrafficInterval(1000);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the service connection bound in onCreate, then asks BackupManager to schedule a
        // backup.
        this.connection.again(this);
        new BackupManager(this).dataChanged();
        HomeTimeHelper.suetShown = false;
    }

    @Override
    protected void onStop() {
        HomeTimeHelper.tavelShown = false;
        // The traffic interval goes to 0 unless HomeTimeHelper.hormonalShown is set. super.onStop
        // runs before the countdown stops.
        if (!HomeTimeHelper.hormonalShown) {
            this.connection.setTrafficInterval(0);
        }
        super.onStop();
        this.timeCounter.stopCountdown();
    }

    @Override
    public void onBackPressed() {
        // Back goes to the launcher through HomeTimeHelper instead of finishing this activity.
        HomeTimeHelper.goToLauncher(this);
    }
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.connect_button) {
            // Runs peltato.escapee_2.tavel() even when checkBusy then refuses the connect.
            peltato.escapee_2.tavel();
            if (!checkBusy().booleanValue()) {
                tryConnect(false, false);
            }
        } else if (id == R.id.iv_toolbar_drawer) {
            this.drawerLayout.openDrawer(GravityCompat.START);
        } else if (id == R.id.rl_region_flag_info) {
            openRegions();

        }
    }

    public void zalbevex() {
        // timeGuideView is null until bindViews runs, hence the check.
        View view = this.timeGuideView;
        if (view != null) {
            view.setVisibility(View.GONE);
        }
    }

    /**
     * z picks and stores a fresh group from the server list. z2 skips the VIP dialog. A VIP group
     * asked for with z2 false while not connected opens the dialog instead of connecting; onResume
     * then reads rewardGranted and can connect and dismiss the stored dialog.
     */
    public void tryConnect(boolean z, boolean z2) {
        ServerGroup again = tavel_2.again();
        if (z) {
            again = tavel_2.tinamou(com.calvenor.guard.common.cloud.tsarist_2.suet().serverGroups);
            tavel_2.classified(again);
            showServerIcon(again);
        }
        if (!z2 && this.state != BaseService.State.Connected && again.suet()) {
            // Cleared before the dialog opens, so onResume sees only a reward granted during this
            // dialog.
            HomeTimeHelper.rewardGranted = false;
            this.vipServerDialog = PreConnectVipServerDialogFragment.showDialog(getSupportFragmentManager());
        } else {
            if (z) {
                // Runs hormonal_2.escapee.tavel(true) only for a freshly picked group.
                hormonal_2.escapee.tavel(true);
            }
            startConnection(again, z);
        }
    }
}
