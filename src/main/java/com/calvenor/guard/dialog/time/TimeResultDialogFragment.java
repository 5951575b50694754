/*
 * Shows how much VPN time was just granted and how much now remains, then ends with an
 * interstitial ad. tavel dismisses any dialog still shown, creates a fresh one holding
 * rewardSeconds, shows it and makes it non-cancelable. onViewCreated finds the views, fills the
 * texts and preloads the credit-dialog interstitial unless spark.again.again() returns true. The
 * confirm button dismisses the dialog and picks a report and ad scene by matching rewardSeconds
 * against the configured normal and video rewards.
 */
package com.calvenor.guard.dialog.time;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.calvenor.guard.R;
import com.calvenor.guard.common.ad.handler.handler.InterstitialHandler;
import com.calvenor.guard.common.cloud.CloudConfigRepository;
import com.calvenor.guard.common.report.biz.GetTimeReporter;
import com.calvenor.guard.common.tool.TimeUtils;
import com.calvenor.guard.dialog.base.BaseFullScreenDialogFragment;
import com.calvenor.guard.time.VpnTimeManager;


public class TimeResultDialogFragment extends BaseFullScreenDialogFragment implements View.OnClickListener {
    private static TimeResultDialogFragment instance;

    private TextView pointButton;

    private TextView timeView;

    private TextView rewardDescView;

    /**
     * Set by tavel before show; both the granted-time text and the branch chosen in onClick depend
     * on it.
     */
    private long rewardSeconds;

    private void findViews() {
        pointButton = getView().findViewById(R.id.tv_point_btn);
        timeView = getView().findViewById(R.id.tv_get_time);
        rewardDescView = getView().findViewById(R.id.tv_vip_reward_desc);
        pointButton.setOnClickListener(this);
    }

    private void fillContent() {
        pointButton.setText(R.string.dialog_credit_get_it);
        timeView.setText("+" + TimeUtils.formatSeconds((int) rewardSeconds));

        long remainingMillis = VpnTimeManager.getInstance().getRemainingMillis();
        // Integer division truncates to whole seconds: 90500 ms becomes 90 seconds before
        // formatting.
        int seconds = (int) (remainingMillis / 1000);
        String time = TimeUtils.formatDuration(seconds);

        // The formatted remaining time fills the string's placeholder, and Html.fromHtml renders
        // the result as styled text.
        rewardDescView.setText(Html.fromHtml(getResources().getString(R.string.dialog_vpn_get_result_time_desc, time)));
    }

    public static TimeResultDialogFragment tavel(FragmentManager fragmentManager, long rewardSeconds) {
        if (instance != null) {
            instance.dismiss();
            instance = null;
        }


        instance = new TimeResultDialogFragment();
        instance.rewardSeconds = rewardSeconds;
        instance.show(fragmentManager, TimeResultDialogFragment.class.getSimpleName());
        // Back presses and outside touches cannot close it, so it closes only through the confirm
        // button or a later tavel call.
        instance.setCancelable(false);
        return instance;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_point_btn) {
            dismiss();
            // The normal reward is tested first, so if both configured values are equal the
            // free-time report and scene win; an amount that matches neither only dismisses.
            if (rewardSeconds == CloudConfigRepository.getInstance().getConfig().getVpnTimeNormalSec()) {
                GetTimeReporter.reportGetFree(getContext());
                InterstitialHandler.showInterstitialFull(getActivity(), "ad_scenes_get_free", null);
            } else if (rewardSeconds == CloudConfigRepository.getInstance().getConfig().getVpnTimeVideoSec()) {
                GetTimeReporter.reportGetVideoFree(getContext());
                InterstitialHandler.showInterstitialFull(getActivity(), "ad_scenes_get_video", null);
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        return inflater.inflate(R.layout.dialog_get_time_result, container);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A dialog dismissed by a newer tavel call must not clear the newer instance.
        if (instance == this) {
            instance = null;
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        findViews();
        fillContent();
        if (spark.again.again()) {
            return;
        }
        InterstitialHandler.preload(getContext(), "ad_scenes_credit_dialog");
    }
}
