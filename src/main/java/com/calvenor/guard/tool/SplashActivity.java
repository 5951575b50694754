/*
 * Shows a splash screen with a progress bar, runs several startup calls, then opens HomeActivity
 * and finishes. onCreate starts an 8000 ms bar animation and then calls startNext, which either
 * opens home at once or schedules goHomeRunnable on the shared classified_2.escapee() handler.
 * onDestroy removes that pending runnable, so a destroyed splash does not open home later.
 */
package com.calvenor.guard.tool;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;
import com.android.unitmdf.UnityPlayerNative;
import com.calvenor.guard.HomeActivity;
import com.calvenor.guard.R;
import com.calvenor.guard.common.cloud.CloudConfigRepository;
import com.calvenor.guard.common.tool.AppReviewBridge;
import com.calvenor.guard.common.ui.AnimateHorizontalProgressBar;
import com.calvenor.guard.common.ui.CommonActivity;
import com.calvenor.guard.HomeTimeHelper;
import com.bribeza.base.util.classified_2;

import hm.mod.update.up;

import kotlin.Unit;

public class SplashActivity extends CommonActivity {
    private LottieAnimationView splashAnimation;
    private AnimateHorizontalProgressBar progressBar;

    /**
     * Fallback wait when HomeTimeHelper.suetShown is false. It ends before the 8000 ms bar animation
     * finishes.
     */
    private final long splashDelayMs = 7000L;
    private final long progressStepMs = 100L;
    /**
     * Kept in a field because removeCallbacks needs the same Runnable instance that was posted.
     */
    private final Runnable goHomeRunnable = () -> goHome();

    private void startNext() {
        // When HomeTimeHelper.suetShown is set, home opens at once without waiting.
        if (HomeTimeHelper.suetShown) {
            goHome();
        } else {
            delayGoHome();
        }
    }

    private void goHome() {
        if (progressBar != null) {
            // Jumps the bar to 100, because the animation only runs to 99.
            progressBar.setProgress(100);
        }
        com.bribeza.base.util.escapee_2.tinamou(this, new Intent(this, HomeActivity.class));
        this.finish();
    }

    private void delayGoHome() {
        classified_2.escapee().postDelayed(goHomeRunnable, splashDelayMs);
    }

    @Override
    protected void onDestroy() {
        classified_2.escapee().removeCallbacks(goHomeRunnable);
        super.onDestroy();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // These four calls run in this order, before super.onCreate and before the layout is set.
        up.process(this);
        AppReviewBridge.INSTANCE.requestReview(SplashActivity::onResult);
        melletia.escapee_2.escapee(this);
        CloudConfigRepository.getInstance().refresh(getApplicationContext());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        progressBar = findViewById(R.id.progressBar);

        ObjectAnimator animator = ObjectAnimator.ofInt(progressBar, "progress", 0, 99);
        animator.setDuration(8000L);
        animator.start();

        startNext();

        // When home opened at once, finish has already been called by the time this runs.
        UnityPlayerNative.Init(this);
    }

    /**
     * Discards the review outcome, and returning null gives the Kotlin caller null where it
     * expects Unit.
     */
    private static Unit onResult(Boolean aBoolean) {
        return null;
    }
}
