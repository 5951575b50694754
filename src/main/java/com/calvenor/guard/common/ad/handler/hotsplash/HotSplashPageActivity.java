/*
 * Full-screen page shown when the app returns; it cycles loading messages while waiting for an
 * interstitial to become ready. A tick runs each second while the page is resumed. From the second
 * tick it leaves as soon as InterstitialHandler reports a ready ad that can show now, and at the
 * fourth tick it leaves regardless. Leaving shows the capped interstitial, opens
 * VpnRunningHintDialogActivity if the launch extra asks for it, and finishes. Messages advance
 * every 1500 ms on a separate Handler and stop after the last one.
 */
package com.calvenor.guard.common.ad.handler.hotsplash;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import beldetor.AdParams;

import com.calvenor.guard.common.R;
import com.calvenor.guard.common.ad.handler.handler.InterstitialHandler;
import com.bribeza.base.util.classified_2;

public class HotSplashPageActivity extends AppCompatActivity {
    private static final long  SPLASH_DURATION_MS = 4000L;

    private TextSwitcher loadingSwitcher;
    private String[]     messages;
    private int          messageIndex = 0;
    private int tickCount = 0;
    /**
     * With SPLASH_DURATION_MS at 4000 the limit is 4 ticks. Tick 1 never shows an ad, ticks 2 and
     * 3 show one only if it is ready, and tick 4 always finishes, so the page lasts about 2 to 4
     * seconds of resumed time.
     */
    private Runnable tickRunnable = new Runnable() {
        @Override
        public void run() {
            // tickCount is never reset, so a pause and resume continue from the count already
            // reached instead of starting over.
            tickCount++;
            if (tickCount >= (int) (SPLASH_DURATION_MS / 1000)) {
                classified_2.escapee().removeCallbacks(this);
                finishWithAd();
                return;
            }

            boolean adReady = InterstitialHandler.hasAnyReady(getApplicationContext()) && InterstitialHandler.canShowNow();
            boolean readyToShow;
            if (tickCount >= 2) {
                readyToShow = adReady;
            } else {
                readyToShow = false;
            }
            if (readyToShow) {
                classified_2.escapee().removeCallbacks(this);
                finishWithAd();
                return;
            }

            if (tickCount < (int) (SPLASH_DURATION_MS / 1000)) {
                classified_2.escapee().postDelayed(this, 1000);
            }
        }
    };

    /**
     * Started from the application context, so FLAG_ACTIVITY_NEW_TASK is required, and any failure
     * to start is printed and ignored. The extra records whether the running hint dialog follows
     * the ad.
     */
    public static void launch(android.app.Application application, boolean showRunningDialog) {
        try {
            Intent intent = new Intent(
                    application.getApplicationContext(), HotSplashPageActivity.class);
            intent.putExtra(HotSplashManager.NEED_SHOW_RUNNING_DIALOG_KEY, showRunningDialog);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            application.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Does nothing when the layout has no switcher. Otherwise each call shows
     * messages[messageIndex] and schedules the next message.
     */
    private void showCurrentMessage() {
        try {
            if (loadingSwitcher == null) {
                return;
            }

            loadingSwitcher.setText(messages[messageIndex]);
            scheduleNextMessage();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    private void stopTicking() {
        classified_2.escapee().removeCallbacks(tickRunnable);
    }

    /**
     * Removing before posting keeps a single pending tick, even though both observeLifecycle and
     * onResume call this.
     */
    private void startTicking() {
        classified_2.escapee().removeCallbacks(tickRunnable);
        classified_2.escapee().postDelayed(tickRunnable, 1000);
    }

    /**
     * With the two default messages, the first shows at once and the second at 1.5 s; at 3 s the
     * index reaches 2 and the chain stops.
     */
    private void scheduleNextMessage() {
        try {
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    messageIndex++;
                    if (messages == null) {
                        return;
                    }
                    if (messageIndex >= messages.length) {
                        return;
                    }
                    showCurrentMessage();
                }
            }, 1500);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    private void observeLifecycle() {
        getLifecycle().addObserver(
                new DefaultLifecycleObserver() {
                    @Override
                    public void onDestroy(@NonNull LifecycleOwner owner) {
                        stopTicking();
                    }

                    @Override
                    public void onPause(@NonNull LifecycleOwner owner) {
                        stopTicking();
                    }

                    @Override
                    public void onResume(@NonNull LifecycleOwner owner) {
                        startTicking();
                    }

                    @Override
                    public void onCreate(LifecycleOwner owner) {
                    }

                    @Override
                    public void onStart(LifecycleOwner owner) {
                    }

                    @Override
                    public void onStop(LifecycleOwner owner) {
                    }
                }
        );
        // Starts ticking at once. The onResume callback then restarts it, so the first tick comes
        // one second after resume.
        startTicking();
    }

    private void finishWithAd() {
        // Passing 0 for both animations makes the finish happen without a transition.
        overridePendingTransition(0, 0);
        InterstitialHandler.showInterstitialCapped(this, "ad_scenes_hot_splash", null);
        if (getIntent().getBooleanExtra(HotSplashManager.NEED_SHOW_RUNNING_DIALOG_KEY, false)) {
            VpnRunningHintDialogActivity.show(getApplication());
        }
        finish();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A positive AdParams.firstLayoutId overrides the default layout. Either layout must
        // contain tv_sw_loading_info for messages to show.
        if (AdParams.firstLayoutId > 0) {
            setContentView(AdParams.firstLayoutId);
        } else {
            setContentView(R.layout.activity_splash);
        }

        loadingSwitcher = findViewById(R.id.tv_sw_loading_info);

        if (loadingSwitcher != null) {
            // Falls back to two built-in messages when AdParams.ids is null or empty.
            if (AdParams.ids == null || AdParams.ids.length == 0) {
                messages = new String[] {
                        "Detecting server signal",
                        "Detecting server speed"
                };
            } else {
                messages = AdParams.ids;
            }

            loadingSwitcher.setFactory(new ViewSwitcher.ViewFactory() {
                @Override
                public View makeView() {
                    TextView textView = new TextView(getApplicationContext());
                    // A positive AdParams.type sets the text size in dp; otherwise it is 20 dp.
                    // The color is set only when AdParams.colorId is positive.
                    if (AdParams.type > 0) {
                        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, AdParams.type);
                    } else {
                        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);
                    }
                    if (AdParams.colorId > 0) {
                        textView.setTextColor(getResources().getColor(AdParams.colorId));
                    }
                    textView.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
                    return textView;
                }
            });
        }

        showCurrentMessage();
        observeLifecycle();
    }

    /**
     * Back is ignored, so the page closes only through finishWithAd.
     */
    @Override
    public void onBackPressed() {
    }
}
