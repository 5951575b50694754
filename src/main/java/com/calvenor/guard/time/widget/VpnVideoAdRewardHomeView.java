/*
 * Shows a home-screen row that lets the user watch a rewarded video for more VPN time, and turns
 * the reward result into credited seconds and a dialog. A tap either shows a ready rewarded ad or,
 * when none is ready, preloads one and goes straight to requestVideoResultReward with isShow
 * false. After an ad shows, its callback takes the same path with the ad's own isShow.
 * requestVideoResultReward hands the request to tinamou_2.classified().suet, and the outcome
 * reaches initVM through ResultViewModel.rewardResultLive. The host context is cast to Activity
 * and AppCompatActivity, so the view must sit in an AppCompatActivity.
 */
package com.calvenor.guard.time.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;

import fentario.tinamou_2;

import com.calvenor.guard.HomeActivity;
import com.calvenor.guard.R;
import com.calvenor.guard.common.ad.handler.handler.RewardedAdHandler;
import com.calvenor.guard.common.cloud.CloudConfigRepository;
import com.calvenor.guard.common.report.biz.UacReporter;
import com.calvenor.guard.common.report.biz.GetTimeReporter;
import com.calvenor.guard.common.ui.CommonActivity;
import com.calvenor.guard.dialog.time.TimeResultDialogFragment;
import com.calvenor.guard.dialog.time.TimeUnFinishVideoDialogFragment;
import com.calvenor.guard.time.vm.ResultViewModel;
import com.calvenor.guard.HomeTimeHelper;
import com.calvenor.guard.vpn.ConnectedSummaryActivity;

import peltato.escapee_2;

public class VpnVideoAdRewardHomeView extends FrameLayout {

    private LinearLayout mLlGetVipReadyStatus;
    private TextView mTvRewardVideoTime;

    public VpnVideoAdRewardHomeView(@NonNull Context context) {
        this(context, null);
    }

    public VpnVideoAdRewardHomeView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VpnVideoAdRewardHomeView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public VpnVideoAdRewardHomeView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        // initUI has to run first, because initEvent reads the row that initUI looks up.
        initUI();
        initEvent();
        initData();
    }

    private void initData() {
    }

    private void initEvent() {
        mLlGetVipReadyStatus.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getContext() instanceof HomeActivity) {
                    ((HomeActivity) getContext()).zalbevex();
                    HomeTimeHelper.hideTimeGuide((HomeActivity) getContext());
                }

                // When no rewarded ad is ready, the request still goes through without showing an
                // ad, and the click is not reported to UacReporter.
                if (!RewardedAdHandler.isAnyReady((Activity) getContext())) {
                    RewardedAdHandler.preload((Activity) getContext(), "ad_scenes_get_more_time");
                    requestVideoResultReward(false, (Activity) getContext());
                    return;
                }

                showRewardAd();
                UacReporter.reportGetVipTime(getContext());
            }
        });

    }

    private void initUI() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_vpn_time_home_container, this);
        mLlGetVipReadyStatus = (LinearLayout) findViewById(R.id.ll_get_vip_video);
        mTvRewardVideoTime = (TextView) findViewById(R.id.tv_get_vip_video_reward);
    }


    public void initVM(ResultViewModel viewModel, @NonNull LifecycleOwner owner) {
        // The observer is tied to owner, so it is dropped when that lifecycle is destroyed.
        // vidette runs for every result, successful or not, before the result is checked.
        viewModel.rewardResultLive().observe(owner, result -> {

            if (getContext() instanceof CommonActivity) {
                ((CommonActivity) getContext()).vidette();
            }
            if (result != null && result.tsarist()) {
                FragmentActivity activity = (AppCompatActivity) getContext();
                tinamou_2 data = result.again();
                // A video that was not watched to the end gets its own dialog and time.
                if (data != null && !data.isEnabled()) {
                    TimeUnFinishVideoDialogFragment.showDialog(activity);
                    return;
                }
                // The same configured number is credited and shown in the dialog, so what the user
                // sees matches what was added.
                int vpnTimeVideoSec = CloudConfigRepository.getInstance().getConfig().getVpnTimeVideoSec();
                com.calvenor.guard.time.VpnTimeManager.getInstance().addSeconds(vpnTimeVideoSec);
                TimeResultDialogFragment.tavel(activity.getSupportFragmentManager(), vpnTimeVideoSec);
            }

        });

    }

    private void requestVideoResultReward(boolean isShow, Activity activity) {
        peltato.again.tavel(getContext().getApplicationContext());
        escapee_2.suet(getContext().getApplicationContext());
        // The wait drops to 2000 ms only when both a rewarded and an interstitial ad are ready.
        // Otherwise it stays at 5000 and both ad types are preloaded. For example, a ready
        // rewarded ad with no ready interstitial keeps 5000.
        long time = 5000L;

        if (RewardedAdHandler.isAnyReady((Activity) activity)) {
            if (com.calvenor.guard.common.ad.handler.handler.InterstitialHandler.hasAnyReady(activity)) {
                time = 2000L;
            } else {
                RewardedAdHandler.preload(activity, "");
                com.calvenor.guard.common.ad.handler.handler.InterstitialHandler.preload((Activity) activity, "ad_scenes_video_result");
            }
        } else {
            RewardedAdHandler.preload(activity, "");
            com.calvenor.guard.common.ad.handler.handler.InterstitialHandler.preload((Activity) activity, "ad_scenes_video_result");
        }


        if (getContext() instanceof CommonActivity) {
            ((CommonActivity) getContext()).tremble();
        }

        com.calvenor.guard.common.gottime.tinamou_2.classified().suet(activity, isShow, time);
    }

    private void showRewardAd() {

        GetTimeReporter.reportGetVideo(getContext());

        // requestVideoResultReward receives the callback's own isShow and activity, not this
        // view's context.
        RewardedAdHandler.showRewardedAd((AppCompatActivity) getContext(), "ad_scenes_get_more_time", (isShow, total, index, activity) -> {

            GetTimeReporter.reportGetVideoAlt(getContext());
            requestVideoResultReward(isShow, activity);
        }, null);
    }

    public void setClickListenerFromSource(boolean isFromHome) {
        if (getContext() instanceof HomeActivity) {
            ((HomeActivity) getContext()).zalbevex();
        } else if (getContext() instanceof ConnectedSummaryActivity) {
            ((ConnectedSummaryActivity) getContext()).mailcatcher();
        }

        // fromGuide is static, so every instance shares it and it stays set until the next call
        // changes it. It is set before performClick, so it is already in place when the click
        // handler runs.
        GetTimeReporter.fromGuide = isFromHome;
        // A hidden row gets no simulated click, so only the host activity call and the flag take
        // effect.
        if (mLlGetVipReadyStatus.getVisibility() == VISIBLE) {
            mLlGetVipReadyStatus.performClick();
        }
    }

    public void setVideoText(String text) {
        mTvRewardVideoTime.setText(text);
    }
}
