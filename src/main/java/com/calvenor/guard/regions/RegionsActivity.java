/*
 * Shows a pull-to-refresh list of server regions and turns a tap into a stored selection before
 * going back home. onCreate builds the views with the spinner on, observes ServerResponse values
 * from the tinamou_2 view model, then has ServerResponseDispatcher notify listeners with
 * tsarist_2.suet(). Each response that has server groups stops the spinner and rebuilds the list:
 * a smart connect row, then one expandable section per group. Rows report through
 * RegionsListener.onGroupSelected. If group.suet() is false the group is stored at once; otherwise
 * a fully watched rewarded ad is required first.
 */
package com.calvenor.guard.regions;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.github.shadowsocks.database.Profile;
import com.calvenor.guard.R;
import com.calvenor.guard.common.cloud.tsarist_2;
import com.calvenor.guard.common.regions.server.bean.ServerGroup;
import com.calvenor.guard.common.regions.server.bean.ServerResponse;
import com.calvenor.guard.common.regions.server.vm.tinamou_2;
import com.calvenor.guard.common.report.biz.UacReporter;
import com.calvenor.guard.common.ui.CommonActivity;
import com.calvenor.guard.regions.item.ServerGroupHeaderItem;
import com.calvenor.guard.regions.item.ServerItem;
import com.calvenor.guard.regions.item.SmartConnectItem;
import com.calvenor.guard.HomeTimeHelper;
import com.xwray.groupie.tavel_2;
import com.bribeza.base.util.councilwoman_2;

import java.util.ArrayList;
import java.util.List;

public class RegionsActivity extends CommonActivity implements View.OnClickListener, RegionsListener {

    private SwipeRefreshLayout refreshLayout;

    private RecyclerView recyclerView;
    private tavel_2 adapter;
    /**
     * Top edge, in pixels, of the first visible child at the last scroll-state change;
     * populateList reapplies it together with scrollPosition.
     */
    private int scrollOffset;
    /**
     * Adapter position of that child. It starts at 0, so a rebuild before any scrolling lands at
     * the top.
     */
    private int scrollPosition;

    /**
     * When the list has no children, nothing is recorded and the previous values stay.
     */
    private void saveScrollPosition() {
        LinearLayoutManager layoutManager = (LinearLayoutManager)recyclerView.getLayoutManager();
        View view = layoutManager.getChildAt(0);
        if (view != null) {
            scrollOffset = view.getTop();
            scrollPosition = layoutManager.getPosition(view);
        }
    }

    private void initViews() {
        refreshLayout = findViewById(R.id.regions_refresh);
        recyclerView = findViewById(R.id.region_server_list);

        adapter = new tavel_2<>();
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        recyclerView.setAdapter(adapter);
        // Saves on every scroll-state change, including when scrolling settles, so a rebuild
        // restores the latest resting place.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (recyclerView.getLayoutManager() != null) {
                    saveScrollPosition();
                }
            }
        });

        findViewById(R.id.iv_toolbar_back).setOnClickListener(this);
        findViewById(R.id.regions_repair_btn).setOnClickListener(this);

        refreshLayout.setColorSchemeColors(getResources().getColor(R.color.color_FDBC00));
        // The spinner is cleared only in handleResponse, so after a pull it keeps spinning until a
        // response with server groups arrives.
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override public void onRefresh() {
                tsarist_2.vidette(getApplicationContext(), true, null);
            }
        });
        // Spins from the start, since the first data has not arrived yet.
        refreshLayout.setRefreshing(true);
    }

    /**
     * A null response, or one without server groups, is dropped; the spinner and the current list
     * stay as they are.
     */
    private void handleResponse(ServerResponse resp) {
        if (resp != null && resp.serverGroups != null) {
            if (refreshLayout.isRefreshing()) {
                refreshLayout.setRefreshing(false);
            }
            populateList(resp);
        }
    }

    /**
     * Stores the choice, then calls HomeTimeHelper.openHomeFromTsarist and closes the screen; the order is kept so
     * the choice is stored before the activity finishes.
     */
    private void selectGroup(ServerGroup group) {
        com.calvenor.guard.common.cloud.tavel_2.classified(group);
        HomeTimeHelper.openHomeFromTsarist(getApplicationContext());
        finish();
    }

    /**
     * Both starters use CLEAR_TOP with SINGLE_TOP, so an existing instance in the task is brought
     * forward and receives onNewIntent. They differ only in the escapee_2 helper: tinamou for an
     * Activity, again for a plain Context.
     */
    public static void startFromActivity(Activity from) {
        Intent intent = new Intent(from, RegionsActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);

        com.bribeza.base.util.escapee_2.tinamou(from, intent);
    }

    public static void startFromContext(Context from) {
        Intent intent = new Intent(from, RegionsActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);

        com.bribeza.base.util.escapee_2.again(from, intent);
    }

    private void handleIntent() {
        getIntent();
    }

    /**
     * The smart connect row comes first. Each group then gets a section holding hormonal()
     * profiles, only while spark.tsarist_2.escapee.classified() is false, followed by tsarist()
     * profiles. Only the last tsarist() profile is marked, so with three tsarist() profiles the
     * third gets the tail background.
     */
    private void populateList(@NonNull ServerResponse resp) {
        // Smart connect item & server group item
        List groups = new ArrayList<>();

        groups.add(new SmartConnectItem(resp.serverGroups, this));

        for (ServerGroup group : resp.serverGroups) {

            ServerGroupHeaderItem groupHeaderItem = new ServerGroupHeaderItem(group, this);
            com.xwray.groupie.tsarist_2 serverGroupItem = new com.xwray.groupie.tsarist_2(groupHeaderItem, true);

            if (!spark.tsarist_2.escapee.classified()) {
                for (Profile profile : group.hormonal()) {
                    ServerItem serverItem = new ServerItem(group, profile, this, false);
                    serverGroupItem.cladoceran(serverItem);
                }
            }

            for (int index = 0; index < group.tsarist().size(); index++) {
                final Profile profile = group.tsarist().get(index);
                ServerItem serverItem = new ServerItem(group, profile, this, false);
                if (index == group.tsarist().size() - 1) {
                    serverItem.markLast();
                }
                serverGroupItem.cladoceran(serverItem);
            }

            groups.add(serverGroupItem);
        }
        // The whole list is handed over on each response, then the saved position and offset are
        // reapplied so a refresh keeps the scroll place.
        adapter.buses(groups);
        if (recyclerView.getLayoutManager() != null && scrollPosition >= 0) {
            LinearLayoutManager layoutManager = (LinearLayoutManager)recyclerView.getLayoutManager();
            layoutManager.scrollToPositionWithOffset(scrollPosition, scrollOffset);
        }
    }

    /**
     * Only a finished ad leads to selectGroup; otherwise only the toast is shown and nothing is
     * stored.
     */
    private void onAdResult(final ServerGroup group, boolean finished, long id, long rewardAmount, Activity activity) {
        if (finished) {
            selectGroup(group);
        } else {
            councilwoman_2.escapee(R.string.toast_video_ads_watch_whole);
        }
    }

    private void observeServers() {
        new ViewModelProvider(this).get(tinamou_2.class)
                .tinamou().observe(this, resp -> handleResponse(resp));
    }

    private void refreshServers() {
        // Called from onCreate and from onNewIntent, so a reused screen is repopulated as well.
        com.calvenor.guard.common.regions.server.vm.ServerResponseDispatcher.getInstance().notifyListeners(tsarist_2.suet());
    }

    /**
     * The click is reported before any branch, so every tap is counted whether or not a group is
     * stored. When an ad is needed but none is ready, it only starts a preload and shows a loading
     * toast, and the user must tap again later.
     */
    @Override public void onGroupSelected(final ServerGroup group) {
        UacReporter.reportClickRegions(getApplicationContext());

        if (!group.suet()) {
            selectGroup(group);
        } else {
            if (!com.calvenor.guard.common.ad.handler.handler.RewardedAdHandler.isAnyReady(getApplicationContext())) {
                com.calvenor.guard.common.ad.handler.handler.RewardedAdHandler.preload(this, "");
                councilwoman_2.escapee(R.string.video_ads_is_loading_txt);
            } else {

                com.calvenor.guard.common.ad.handler.handler.RewardedAdHandler.showRewardedAd(this, "ad_scenes_unblock_vip_server", (finished, reward, rewardAmount, a) -> {
                    onAdResult(group, finished, reward, rewardAmount, a);
                }, null);
            }
        }
    }

    @Override public void onBackPressed() {
        super.onBackPressed();
        onExit();
    }

    @Override public void onClick(View v) {
        switch (v.getId()) {
            // Leaves without storing any selection.
            case R.id.iv_toolbar_back:
                finish();
                onExit();
                break;
            case R.id.regions_repair_btn:
                // A pull turns the spinner on by itself, but the button has to turn it on before
                // calling vidette.
                refreshLayout.setRefreshing(true);
                tsarist_2.vidette(getApplicationContext(), true, null);
                break;
            default:
                break;
        }
    }

    @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The capped interstitial is requested before the layout is set, and only when
        // spark.again.again() is false.
        if (!spark.again.again()) {
            com.calvenor.guard.common.ad.handler.handler.InterstitialHandler.showInterstitialCapped(this, "ad_scenes_region_back", null);
        }
        setContentView(R.layout.activity_regions);

        // Must run before the observer and refresh calls, because handleResponse and populateList
        // use the refreshLayout, recyclerView and adapter created here.
        initViews();

        observeServers();
        refreshServers();
        handleIntent();
    }

    @Override protected void onNewIntent(Intent intent) {
        // Calling setIntent first makes later getIntent calls return this newest intent.
        setIntent(intent);
        super.onNewIntent(intent);

        refreshServers();
    }

    private void onExit() {
    }
}
