/*
 * Tells the user a rewarded video was not finished, grants a fixed 600 seconds of VPN time anyway
 * and offers the full video reward instead. showDialog dismisses any live instance and shows a new
 * one. onActivityCreated finds the views, fills the texts, adds the time on first creation only
 * and locks the dialog. Closing shows the un-finish interstitial, while the button opens the home
 * screen through HomeTimeHelper; both then dismiss.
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
import androidx.fragment.app.FragmentActivity;

import com.calvenor.guard.R;
import com.calvenor.guard.HomeTimeHelper;
import com.calvenor.guard.common.ad.handler.handler.InterstitialHandler;
import com.calvenor.guard.common.cloud.CloudConfigRepository;
import com.calvenor.guard.common.tool.TimeUtils;
import com.calvenor.guard.dialog.base.BaseFullScreenDialogFragment;
import com.calvenor.guard.time.VpnTimeManager;

public class TimeUnFinishVideoDialogFragment extends BaseFullScreenDialogFragment implements View.OnClickListener {
    private static TimeUnFinishVideoDialogFragment instance;

    private TextView titleView;

    private TextView descView;

    private TextView timeButton;

    private void findViews() {
        titleView = getView().findViewById(R.id.tv_get_time_sec_title);
        descView = getView().findViewById(R.id.tv_un_finish_desc);
        timeButton = getView().findViewById(R.id.tv_un_finish_time_btn);
        getView().findViewById(R.id.iv_un_finish_close).setOnClickListener(this);
        getView().findViewById(R.id.rl_un_finish_btn).setOnClickListener(this);
    }

    /**
     * Fills the texts only; the 600 seconds are granted once in onActivityCreated.
     */
    private void fillContent() {
        int videoTime = CloudConfigRepository.getInstance().getConfig().getVpnTimeVideoSec();
        // The title shows the fixed 600-second grant and must match the amount added on creation. The
        // button shows the configured full video reward.
        titleView.setText("+" + TimeUtils.formatSeconds(600));
        timeButton.setText("+" + TimeUtils.formatSeconds(videoTime));

        // The description's placeholder gets the same configured video reward that is shown on the
        // button.
        descView.setText(Html.fromHtml(getContext().getResources().getString(R.string.dialog_credit_tips_body, TimeUtils.formatSeconds(videoTime))));
    }

    public static void showDialog(FragmentActivity activity) {
        if (instance != null) {
            instance.dismiss();
        }


        instance = new TimeUnFinishVideoDialogFragment();
        // Shown with an empty tag, unlike the class-name tag TimeResultDialogFragment uses.
        instance.show(activity.getSupportFragmentManager(), "");
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        findViews();
        fillContent();
        // A restored dialog has a saved state, so after a rotation the 600 seconds are not added
        // again and the grant stays at a single 600.
        if (savedInstanceState == null) {
            // Grant the time for the unfinished video
            VpnTimeManager.getInstance().addSeconds(600L);
        }
        // Back presses and outside touches cannot close it, so it closes only through its two
        // buttons or a new showDialog call.
        setCancelable(false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The old dialog dismissed in showDialog is destroyed after instance already points at the
        // new one, so this check keeps the new reference.
        if (instance == this) {
            instance = null;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_un_finish_close:
                InterstitialHandler.showInterstitialFull(getActivity(), "ad_scenes_un_finish", null);

                dismiss();
                break;
            case R.id.rl_un_finish_btn:
                HomeTimeHelper.openHomeFromClassified(getActivity());

                dismiss();
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        return inflater.inflate(R.layout.dialog_get_time_video_un_finish, container);
    }
}
