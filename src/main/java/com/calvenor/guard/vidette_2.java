/*
 * Handles the home-screen request for free connection time. It binds to a HomeActivity and its
 * time item view. On a request it hides the time guide and checks a gating call; if the check
 * passes it reports the click, preloads an interstitial and shows a loading dialog, and otherwise
 * it shows a toast. The loading dialog is created once and reused, and isShowing tracks whether it
 * is on screen.
 */
package com.calvenor.guard;

import android.content.Context;
import android.content.DialogInterface;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.calvenor.guard.common.report.biz.UacReporter;
import com.calvenor.guard.common.report.biz.GetTimeReporter;
import com.calvenor.guard.common.ui.LoadingDialogFragment;
import com.calvenor.guard.time.AddConnectTimeItemView;
import com.calvenor.guard.time.vm.ResultViewModel;
import com.calvenor.guard.time.widget.VpnVideoAdRewardHomeView;

/**
 * again() must run before tinamou, which hands the bound activity to hideTimeGuide and
 * showLoading.
 */
public class vidette_2 {
    private ResultViewModel viewModel;
    private HomeActivity activity;
    private TextView normalBtn;
    private VpnVideoAdRewardHomeView rewardHomeView;
    private ViewGroup normalContainer;

    private boolean pendingDismiss;

    private LoadingDialogFragment loadingDialog;
    private boolean isShowing;

    /**
     * Returns this so the binding can be chained with the next call.
     */
    public vidette_2 again(HomeActivity activity, AddConnectTimeItemView itemView) {
        this.activity = activity;
        normalContainer = itemView.getGetNormal();

        normalBtn = itemView.findViewById(R.id.add_connect_time_normal_btn);
        rewardHomeView = itemView.getGetPremiumBtn();
        return this;
    }

    public void showLoading(AppCompatActivity activity) {
        // The guard blocks a second show while the dialog is up. The dismiss listener clears the
        // flag however the dialog closes.
        if (isShowing) {
            return;
        }
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialogFragment();
            loadingDialog.suet(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    isShowing = false;
                }
            });
        }
        if (activity != null) {
            try {
                // showNow commits immediately. If it throws, for example because the fragment
                // manager has already saved its state, the error is printed and isShowing stays
                // false so a later call can retry.
                loadingDialog.showNow(activity.getSupportFragmentManager(), "");
                isShowing = true;
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    public void tinamou(Context context, boolean isNewUser) {
        HomeTimeHelper.hideTimeGuide(activity);
        GetTimeReporter.fromGuide = isNewUser;
        if (com.calvenor.guard.common.gottime.tinamou_2.classified().afghanistani()) {
            GetTimeReporter.reportGetFreeClick(context);
            com.calvenor.guard.common.ad.handler.handler.InterstitialHandler.preload(context, "ad_scenes_credit_request");
            com.calvenor.guard.common.gottime.tinamou_2.classified().hormonal(context, 5000);
            // Uses the bound activity rather than the context argument.
            showLoading(activity);
            UacReporter.reportGetNormalTime(context);
        } else {
            Toast.makeText(context, "Wait a moment please", Toast.LENGTH_SHORT).show();
        }
    }

    public void hideLoading() {
        // Dismisses only when the dialog's ablactate() check passes, but always clears isShowing.
        if (loadingDialog != null && loadingDialog.ablactate()) {
            loadingDialog.dismiss();
        }
        isShowing = false;
    }
}
