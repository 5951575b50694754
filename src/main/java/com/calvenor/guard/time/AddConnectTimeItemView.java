/*
 * Shows two ways to add VPN time, a premium video button and a free normal-time button, and keeps
 * the normal button's label and clickability in step with a cooldown. The constructor inflates the
 * layout, wires clicks, then subscribes to ViewModels scoped to the host activity. A normal tap
 * runs getNormalTime, which checks the gate on tinamou_2.classified(), starts the request through
 * hormonal and shows a loading dialog. The reply arrives through ResultViewModel.infoResultLive,
 * which hides the dialog and acts on the result code. The timeLive observer, config updates and
 * onResume all refresh the button through updateBoxStatus.
 */
package com.calvenor.guard.time;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.calvenor.guard.HomeActivity;
import com.calvenor.guard.R;
import com.calvenor.guard.common.bean.CloudConfigResponse;
import com.calvenor.guard.common.cloud.CloudConfigRepository;
import com.calvenor.guard.common.gottime.again;
import com.calvenor.guard.common.gottime.tinamou_2;
import com.calvenor.guard.common.report.biz.UacReporter;
import com.calvenor.guard.common.report.biz.GetTimeReporter;
import com.calvenor.guard.common.ui.LoadingDialogFragment;
import com.calvenor.guard.dialog.time.TimeResultDialogFragment;
import com.calvenor.guard.time.vm.ResultViewModel;
import com.calvenor.guard.time.vm.TimeVideoViewModel;
import com.calvenor.guard.time.widget.VpnVideoAdRewardHomeView;
import com.calvenor.guard.vpn.ConnectedSummaryActivity;
import com.bribeza.networklibrary.http.librequest.ApiResult;

public class AddConnectTimeItemView extends RelativeLayout {
    private VpnVideoAdRewardHomeView mGetPremiumBtn;

    private ViewGroup mGetNormalBtn;
    private TextView mTvVpnTimeNormal;

    private ResultViewModel mCreditViewModel;

    private AppCompatActivity mAppCompatActivity;
    /**
     * True from a successful showNow until myHideLoading runs or the dialog is dismissed, so
     * repeated taps never stack a second loading dialog.
     */
    private boolean mIsPageLoading;
    //动画
    private LoadingDialogFragment mLoadingDialogFragment;

    /**
     * Every constructor ends in initUI, so each construction path inflates the layout and
     * registers observers exactly once.
     */
    public AddConnectTimeItemView(Context context) {
        super(context);
        initUI(context);
    }

    public AddConnectTimeItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initUI(context);
    }

    public AddConnectTimeItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initUI(context);
    }

    public AddConnectTimeItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initUI(context);
    }

    private void initClickListener() {
        mGetPremiumBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The premium tap is handed to the widget itself with
                // setClickListenerFromSource(false); the widget got the shared ResultViewModel in
                // initVM.
                mGetPremiumBtn.setClickListenerFromSource(false);
            }
        });

        mGetNormalBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes false, so a direct tap always clears GetTimeReporter.fromGuide; outside
                // callers may pass true.
                getNormalTime(getContext(), false);
            }
        });
    }

    private void initUI(Context context) {
        // The cast throws ClassCastException unless the view is built with an AppCompatActivity
        // context; all ViewModels and observers below are scoped to this activity.
        mAppCompatActivity = (AppCompatActivity) context;
        // Inflating with this as the root attaches the layout as children, which lets the
        // findViewById calls below find its views.
        LayoutInflater.from(context).inflate(R.layout.view_add_connect_time_item, this);
        mGetPremiumBtn = findViewById(R.id.add_connect_time_premium_btn);
        mGetNormalBtn = findViewById(R.id.ll_add_connect_time_normal_btn);
        mTvVpnTimeNormal = findViewById(R.id.add_connect_time_normal_btn);

        initClickListener();
        initVM();
    }

    private void initVM() {
        // Asking the provider for the activity returns the same ResultViewModel instance that is
        // handed to the premium button further down.
        mCreditViewModel = new ViewModelProvider(mAppCompatActivity).get(ResultViewModel.class);
        mCreditViewModel.infoResultLive().observe(mAppCompatActivity, new Observer<ApiResult<fentario.escapee_2>>() {
            @Override
            public void onChanged(ApiResult<fentario.escapee_2> response) {
                // The dialog is hidden before the switch, so the loading dialog from getNormalTime
                // closes whatever code comes back.
                myHideLoading();
                switch (response.escapee()) {
                    // Code 0 reports, adds getVpnTimeNormalSec seconds to the stored end time and
                    // shows the result dialog. It has no break, so it also runs the case 7 line
                    // and starts the cooldown display.
                    case 0:
                        GetTimeReporter.reportGetFreeAlt(mAppCompatActivity);
                        VpnTimeManager.getInstance().addSeconds(CloudConfigRepository.getInstance().getConfig().getVpnTimeNormalSec());
                        TimeResultDialogFragment.tavel(mAppCompatActivity.getSupportFragmentManager(), CloudConfigRepository.getInstance().getConfig().getVpnTimeNormalSec());
                    case 7:
                        // Cooldown end is TargetManager.now() plus response.again().tinamou()
                        // seconds in milliseconds; for example 30 gives now + 30000.
                        again.tinamou().suet(mTvVpnTimeNormal, com.bribeza.base.timer.TargetManager.now() + response.again().tinamou() * 1000L);
                        break;
                    case 8:
                        again.tinamou().suet(mTvVpnTimeNormal, com.bribeza.base.timer.TargetManager.now() + response.again().tinamou() * 1000L);
                        // Same cooldown as case 7, plus a toast asking the user to wait.
                        Toast.makeText(mAppCompatActivity, "Wait a moment please", Toast.LENGTH_SHORT).show();
                        break;
                    case -17:
                        Toast.makeText(mAppCompatActivity, "Network Error", Toast.LENGTH_SHORT).show();
                        break;
                    default:
                        Toast.makeText(mAppCompatActivity, "Something Error", Toast.LENGTH_SHORT).show();
                        break;
                }
            }
        });
        mGetPremiumBtn.initVM(mCreditViewModel, mAppCompatActivity);

        TimeVideoViewModel likeViewModel = new ViewModelProvider(mAppCompatActivity).get(TimeVideoViewModel.class);
        likeViewModel.rewardLive().observe(mAppCompatActivity, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // This observer can only re-enable the normal button, and only while
                // afghanistani() is true; it never disables it.
                if (tinamou_2.classified().afghanistani()) {
                    mGetNormalBtn.setClickable(true);
                }
            }
        });

        likeViewModel.timeLive().observe(mAppCompatActivity, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                // The emitted Integer is ignored and tavel() is read fresh; zero or less enables
                // the button, and a positive value is shown with " s" appended.
                long time = tinamou_2.classified().tavel();
                updateBoxStatus(time <= 0, com.calvenor.guard.common.tool.TimeUtils.formatElapsed(time) + " s");
            }
        });

        com.calvenor.guard.common.cloud.CloudConfigViewModel cloudConfigViewModel = new ViewModelProvider(mAppCompatActivity).get(com.calvenor.guard.common.cloud.CloudConfigViewModel.class);
        cloudConfigViewModel.getConfigLiveData().observe(mAppCompatActivity, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                CloudConfigResponse cloudConfigResponse = CloudConfigRepository.getInstance().getConfig();
                // Here clickability follows afghanistani() instead of tavel() <= 0.
                updateBoxStatus(tinamou_2.classified().afghanistani(), com.calvenor.guard.common.tool.TimeUtils.formatElapsed(tinamou_2.classified().tavel()) + " s");
                // This runs after updateBoxStatus, so the normal label always ends as "+" and the
                // configured amount, even when the button was just disabled.
                mTvVpnTimeNormal.setText("+" + com.calvenor.guard.common.tool.TimeUtils.formatDurationLocalized(cloudConfigResponse.getVpnTimeNormalSec()));
                mGetPremiumBtn.setVideoText("+" + com.calvenor.guard.common.tool.TimeUtils.formatDurationLocalized(cloudConfigResponse.getVpnTimeVideoSec()));
            }
        });
    }

    /**
     * When canClick is true, the label shows "+ " and the localized normal-time amount and the
     * button is enabled. Otherwise the button is disabled and the label shows the time string. An
     * empty string changes nothing.
     */
    private void updateBoxStatus(boolean canClick, String time) {
        if (TextUtils.isEmpty(time)) {
            return;
        }
        if (canClick) {
            String text = "+ " + com.calvenor.guard.common.tool.TimeUtils.formatDurationLocalized(CloudConfigRepository.getInstance().getConfig().getVpnTimeNormalSec());
            mTvVpnTimeNormal.setText(text);
            mGetNormalBtn.setClickable(true);
        } else {
            mGetNormalBtn.setClickable(false);
            mTvVpnTimeNormal.setText(time);
        }
    }


    public ViewGroup getGetNormal() {
        return mGetNormalBtn;
    }

    public VpnVideoAdRewardHomeView getGetPremiumBtn() {
        return mGetPremiumBtn;
    }

    /**
     * Notifies the host activity first, whichever type it is, then applies the gate. When
     * afghanistani() is false it toasts and stops before any report or request. Otherwise it
     * reports, preloads an interstitial for the normal-time scene, calls hormonal with 5000 ms and
     * shows loading. Because context is cast to AppCompatActivity below, passing a non-activity
     * context throws.
     */
    public void getNormalTime(Context context, boolean needCheckFreeTime) {
        if (getContext() instanceof HomeActivity) {
            ((HomeActivity) getContext()).zalbevex();
        } else if (getContext() instanceof ConnectedSummaryActivity) {
            ((ConnectedSummaryActivity) getContext()).mailcatcher();
        }

        // This is set before the gate, so fromGuide changes even on a rejected tap.
        GetTimeReporter.fromGuide = needCheckFreeTime;

        if (!tinamou_2.classified().afghanistani()) {
            Toast.makeText(context, "Wait a moment please", Toast.LENGTH_SHORT).show();
            return;
        }
        GetTimeReporter.reportGetFreeClick(context);
        com.calvenor.guard.common.ad.handler.handler.InterstitialHandler.preload(context, "ad_scenes_get_time_normal");

        tinamou_2.classified().hormonal(context, 5000L);
        myShowLoading((AppCompatActivity) context);
        UacReporter.reportGetNormalTime(context);
    }

    public void myHideLoading() {
        // The dialog is dismissed only when ablactate() is true, but the flag is cleared in every
        // case so a later show is not blocked.
        if (mLoadingDialogFragment != null && mLoadingDialogFragment.ablactate()) {
            mLoadingDialogFragment.dismiss();
        }
        mIsPageLoading = false;
    }

    public void myShowLoading(AppCompatActivity mainActivity) {
        if (mIsPageLoading) {
            return;
        }
        // The dialog is created once and reused; its dismiss listener also clears the flag when
        // the user closes it.
        if (mLoadingDialogFragment == null) {
            mLoadingDialogFragment = new LoadingDialogFragment();
            mLoadingDialogFragment.suet(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialogInterface) {
                    mIsPageLoading = false;
                }
            });
        }

        // The flag is set only after showNow returns normally; a null activity or a throw, such as
        // showing after state was saved, leaves it false.
        try {
            if (mainActivity != null) {
                mLoadingDialogFragment.showNow(mainActivity.getSupportFragmentManager(), "");
                mIsPageLoading = true;
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * The host must call this on resume; it applies the same rule as the timeLive observer, with
     * zero or less enabling the button.
     */
    public void onResume() {
        long time = tinamou_2.classified().tavel();
        updateBoxStatus(time <= 0, com.calvenor.guard.common.tool.TimeUtils.formatElapsed(time) + " s");
    }
}
