/*
 * Lets the user unlock servers by watching a rewarded video. showDialog shows one static shared
 * instance. onCreateView inflates the layout into rootView, then onActivityCreated finds the
 * watch-video view and wires both click listeners. Tapping that view shows a rewarded ad when one
 * is ready and sets HomeTimeHelper.unlockPending, and the ad's callback reports the unlock. When
 * no ad is ready, the tap starts a preload and shows a loading message instead.
 */
package com.calvenor.guard.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import com.calvenor.guard.R;
import com.calvenor.guard.HomeTimeHelper;
import com.calvenor.guard.common.ad.handler.handler.RewardedAdHandler;
import com.calvenor.guard.common.report.biz.UacReporter;
import com.calvenor.guard.dialog.base.BaseFullScreenDialogFragment;
import com.bribeza.base.util.councilwoman_2;

/**
 * Full-screen dialog that offers a rewarded video and records the result in HomeTimeHelper.
 */
public class PreConnectVipServerDialogFragment extends BaseFullScreenDialogFragment implements View.OnClickListener {
    /**
     * Cleared in onDestroy only when it still points at the dialog being destroyed.
     */
    private static PreConnectVipServerDialogFragment instance;

    private View rootView;
    private View watchVideoView;
    private Context context;

    /**
     * rewardGranted is written on every callback, so a false result replaces an earlier true; the
     * unlock report is sent only when rewarded.
     */
    private void onAdRewarded(boolean rewarded, long showId, long loadId, Activity activity) {
        if (rewarded) {
            UacReporter.reportUnlockedVipServers(getContext());
        }
        HomeTimeHelper.rewardGranted = rewarded;
    }

    private void setListeners() {
        rootView.findViewById(R.id.dialog_result_close_btn).setOnClickListener(this);
        watchVideoView.setOnClickListener(this);
    }

    /**
     * One shared instance is reused across calls while it is alive and shown again rather than
     * rebuilt. The class name is the fragment tag.
     */
    public static PreConnectVipServerDialogFragment showDialog(FragmentManager fragmentManager) {


        if (instance == null) {
            instance = new PreConnectVipServerDialogFragment();
        }
        instance.show(fragmentManager, PreConnectVipServerDialogFragment.class.getSimpleName());


        return instance;
    }

    /**
     * Html.fromHtml renders the string resource as styled text instead of showing its tags
     * literally.
     */
    private void initViews(){
        watchVideoView = rootView.findViewById(R.id.dialog_watch_video_now_again_desc);
        ((TextView) rootView.findViewById(R.id.tv_vip_pre_connect_info)).setText(Html.fromHtml(getString(R.string.dialog_result_ads_watch_pre_connect_vip)));
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // initViews must run first because setListeners uses watchVideoView, and both need the
        // rootView set in onCreateView.
        initViews();
        setListeners();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (instance == this) {
            instance = null;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dialog_result_close_btn:
                dismiss();

                break;

            case R.id.dialog_watch_video_now_again_desc:
                if (RewardedAdHandler.isAnyReady(getContext())) {
                    // 展示对应的激励视频
                    RewardedAdHandler.showRewardedAd((AppCompatActivity) getActivity(), "ad_scenes_unblock_vip_server", (boolean rewarded, long showId, long loadId, Activity activity) -> onAdRewarded(rewarded, showId, loadId, activity), null);
                    // Set as soon as the ad is requested, before the reward callback runs, so it
                    // is TRUE even if the user later earns no reward.
                    HomeTimeHelper.unlockPending = Boolean.TRUE;
                } else {
                    // Preloads with an empty scene string and passes the loading text resource to
                    // councilwoman_2.escapee; the user has to tap again once an ad is ready.
                    RewardedAdHandler.preload(getActivity(), "");
                    councilwoman_2.escapee(R.string.video_ads_is_loading_txt);
                }
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // Keeps the first inflater context; later calls do not replace it.
        if (context == null) {
            context = inflater.getContext();
        }

        rootView = inflater.inflate(R.layout.dialog_pre_connect_vip_video, container);

        return rootView;
    }
}
