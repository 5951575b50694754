/*
 * Shows remaining VPN time and a button offering more, whose amount depends on whether a rewarded
 * ad is ready. onCreateView prepares the window and preloads a rewarded ad, then onActivityCreated
 * wires clicks, places the window, fills the texts, binds the countdown and reports the show. A
 * global rewarded-ad listener registered in initViews refreshes the offer and is cleared on that
 * callback, on dismiss and in onDestroyView. The countdown runs from onResume to onStop.
 */
package com.calvenor.guard.vpn;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.calvenor.guard.HomeTimeHelper;
import com.calvenor.guard.R;
import com.calvenor.guard.common.ad.handler.handler.RewardedAdHandler;
import com.calvenor.guard.common.ad.lib.ad.bean.escapee_2;
import com.calvenor.guard.common.ad.lib.listener.hormonal_2;
import com.calvenor.guard.common.bean.CloudConfigResponse;
import com.calvenor.guard.common.cloud.CloudConfigRepository;
import com.calvenor.guard.common.report.biz.GetTimeReporter;
import com.calvenor.guard.common.tool.TimeUtils;
import com.calvenor.guard.time.CountdownTextBinder;
import com.calvenor.guard.time.VpnTimeManager;
import com.bribeza.base.widget.BaseDialogFragment;

/**
 * Top-anchored reminder with the remaining VPN time and an offer for more. The static instance
 * holds the last dialog shown until it is destroyed or the next showDialog.
 */
public class TimeRemindDialogFragment extends BaseDialogFragment {
    private TextView tvGetTime;
    private TextView tvCreditTitle;
    private View contentView;
    private static TimeRemindDialogFragment instance;
    private CountdownTextBinder textAnimator;

    /**
     * Only again acts: it unregisters itself, so it fires at most once per registration, then
     * recomputes the offer text from current ad readiness.
     */
    private hormonal_2 adListener = new hormonal_2() {
        @Override
        public void again(Context context, escapee_2 bean, String scene, int tab) {
            RewardedAdHandler.clearGlobalListener(TimeRemindDialogFragment.this.adListener);
            updateRewardText();
        }

        @Override
        public void escapee(Context context, String scene, String errMsg, int errCode, String placementId, String adId) {}

        @Override
        public void tinamou() {}
    };

    /**
     * The amount comes from cloud config, video seconds when any rewarded ad is ready and normal
     * seconds otherwise. The tag records which was shown; the click handler unboxes it, so it must
     * be set before the button can be clicked.
     */
    private void updateRewardText() {
        CloudConfigResponse config = CloudConfigRepository.getInstance().getConfig();
        if (RewardedAdHandler.isAnyReady(getContext())) {
            tvGetTime.setText("+" + TimeUtils.formatDurationLocalized(config.getVpnTimeVideoSec()));
            tvGetTime.setTag(true);
        } else {
            tvGetTime.setText("+" + TimeUtils.formatDurationLocalized(config.getVpnTimeNormalSec()));
            tvGetTime.setTag(false);
        }
    }

    private void initViews() {
        tvGetTime = getView().findViewById(R.id.tv_time_get_it);
        tvCreditTitle = getView().findViewById(R.id.tv_credit_remind_title);

        TextView llTimeAlmostGone = getView().findViewById(R.id.ll_update_info);
        // Truncates to whole seconds, e.g. 3,599,999 ms gives 3599.
        int remainSec = (int) (VpnTimeManager.getInstance().getRemainingMillis() / 1000L);
        String deleteTime = TimeUtils.formatDurationLocalized(remainSec);
        // More than 3,600,000 ms shows the plain description; one hour or less, including exactly
        // 3,600,000, shows the reminder with the formatted remaining time.
        if (VpnTimeManager.getInstance().getRemainingMillis() > 1000 * 60 * 60) {
            llTimeAlmostGone.setText(getResources().getString(R.string.dialog_vpn_get_time_desc));
        } else {
            llTimeAlmostGone.setText(getResources().getString(R.string.dialog_vpn_stop_remind_desc, deleteTime));
        }

        updateRewardText();
        RewardedAdHandler.setGlobalListener(adListener);
    }

    private void initTextAnimator() {
        textAnimator = new CountdownTextBinder(R.color.color_202125, R.color.color_FF0000);
        // tvCreditTitle must already be bound by initViews.
        textAnimator.bind(getActivity(), tvCreditTitle);
    }

    /**
     * Full width, content height, pinned to the top; nothing changes when the dialog or its window
     * is missing.
     */
    private void setupWindow() {
        if (getDialog() != null) {
            Window window = getDialog().getWindow();
            if (window != null) {
                WindowManager.LayoutParams layoutParams = window.getAttributes();
                layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
                layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
                layoutParams.gravity = Gravity.TOP;
                window.setAttributes(layoutParams);
            }
        }
    }

    /**
     * A previous reminder is dismissed first, so instance holds at most one; the fragment tag is
     * the class's simple name.
     */
    public static void showDialog(FragmentManager manager) {
        if (instance != null) {
            instance.dismiss();
            instance = null;
        }

        instance = new TimeRemindDialogFragment();
        instance.show(manager, TimeRemindDialogFragment.class.getSimpleName());
    }

    private void setupListeners() {
        getView().findViewById(R.id.img_cot_time_remind_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        // Reports the click, opens home through the path matching the shown offer, then dismisses.
        getView().findViewById(R.id.rl_get_time_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GetTimeReporter.reportClickRemind(getContext());
                boolean isLuckyVideo = (boolean) tvGetTime.getTag();
                if (isLuckyVideo) {
                    HomeTimeHelper.openHomeFromClassified(getActivity());
                } else {
                    HomeTimeHelper.openHomeFromHormonal(getActivity());
                }

                dismiss();
            }
        });
    }

    /**
     * Leaves instance set after dismissing; onDestroy clears it.
     */
    public static void dismissIfShowing() {
        if (instance == null) return;
        try {
            instance.dismiss();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * The listener is cleared here too, so a dismissed dialog no longer reacts to rewards.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        RewardedAdHandler.clearGlobalListener(adListener);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A newer dialog from showDialog may already be in instance, so only this fragment's own
        // reference is cleared.
        if (instance == this) {
            instance = null;
        }
    }

    @Override
    public void onDestroyView() {
        RewardedAdHandler.clearGlobalListener(adListener);
        super.onDestroyView();
    }

    /**
     * Order matters: views exist once onCreateView has run, and initViews must precede
     * initTextAnimator. Listeners are attached before the tag is set, but clicks only arrive after
     * this method returns.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        setupListeners();
        setupWindow();
        initViews();
        initTextAnimator();
        GetTimeReporter.reportShowRemind(getContext());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // requestFeature must be called before content is added, so it runs before inflating.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // Started early so isAnyReady may already be true when initViews builds the offer.
        RewardedAdHandler.preload(this.getActivity(), "");
        View contentView = inflater.inflate(R.layout.dialog_time_cot, container);
        return contentView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // textAnimator is created in onActivityCreated, which runs before onResume.
        textAnimator.startCountdown();
    }

    @Override
    public void onStop() {
        super.onStop();
        textAnimator.stopCountdown();
    }
}
