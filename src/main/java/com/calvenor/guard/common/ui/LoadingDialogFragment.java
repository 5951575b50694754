/*
 * Shows a cancelable dialog fragment playing a Lottie loading animation, and records whether it is
 * currently shown. The static factories build an instance, optionally attach a dismiss listener,
 * and show it synchronously under the tag "Loading". The showing flag is set after showNow
 * returns. It is cleared both by dismiss() and by onDismiss, and onDismiss also forwards the
 * dialog to the listener.
 */
package com.calvenor.guard.common.ui;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.airbnb.lottie.LottieAnimationView;
import com.calvenor.guard.common.R;

public class LoadingDialogFragment extends AbstractCustomDialogFragment {
    private DialogInterface.OnDismissListener dismissListener;
    private LottieAnimationView loadingAnimation;
    private boolean showing;

    public static LoadingDialogFragment show(FragmentActivity activity){
        LoadingDialogFragment dialogFragment = new LoadingDialogFragment();
        // showNow commits synchronously, so the fragment is already added when the instance is
        // returned.
        dialogFragment.showNow(activity.getSupportFragmentManager(), "Loading");

        return dialogFragment;
    }

    public static LoadingDialogFragment showWithDismissListener(FragmentActivity activity, DialogInterface.OnDismissListener listener){
        LoadingDialogFragment dialogFragment = new LoadingDialogFragment();
        // The listener is attached before showing, so any dismissal after that reaches it.
        dialogFragment.suet(listener);
        dialogFragment.showNow(activity.getSupportFragmentManager(), "Loading");

        return dialogFragment;
    }

    /**
     * This is set by showNow and cleared when the dialog of this instance is dismissed or cancelled.
     */
    public boolean ablactate() {
        return showing;
    }

    @Override
    public void initView() {
        loadingAnimation = (LottieAnimationView) findView(R.id.loading_animation);
        // Points Lottie at the asset folder holding the animation's images.
        loadingAnimation.setImageAssetsFolder("calvenor_loaidng");
    }

    @Override
    public View createContentView() {
        return LayoutInflater.from(getContext()).inflate(R.layout.loading_dialog, null);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Covers code-driven dismissal; user cancels reach onDismiss instead.
        showing = false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Back press or an outside tap may cancel, and a cancel passes through onDismiss, which
        // clears the flag.
        setCancelable(true);
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        showing = false;
        if (dismissListener != null) {
            dismissListener.onDismiss(dialog);
        }
    }

    @Override
    public void showNow(FragmentManager manager, String tag) {
        super.showNow(manager, tag);
        // Set only after super.showNow returns, so if showing throws, the flag stays false.
        showing = true;
    }

    public void suet(DialogInterface.OnDismissListener listener) {
        this.dismissListener = listener;
    }

    /**
     * The fragment framework needs a public no-argument constructor to recreate the fragment.
     */
    public LoadingDialogFragment() {
    }

    public LoadingDialogFragment(DialogInterface.OnDismissListener listener) {
        this.dismissListener = listener;
    }

}
