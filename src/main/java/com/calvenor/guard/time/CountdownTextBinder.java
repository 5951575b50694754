/*
 * Binds a TextView to TimeViewModel's stream of (status, milliseconds) pairs and turns the status
 * codes from VpnTimeManager into text updates or start and stop calls on the manager's countdown.
 * bind must run before the countdown methods, because textView stays null until then and the
 * manager ignores a null view.
 */
package com.calvenor.guard.time;

import android.util.Pair;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.blankj.utilcode.util.tsarist_2;
import com.calvenor.guard.R;
import com.calvenor.guard.TimeViewModel;
import com.calvenor.guard.common.tool.TimeUtils;

public class CountdownTextBinder {
    private int normalColor = R.color.color_0BD186;
    private int warningColor = R.color.color_FF0000;

    private TextView textView;

    public CountdownTextBinder(int normalColor, int warningColor) {
        this.normalColor = normalColor;
        this.warningColor = warningColor;
    }

    public CountdownTextBinder() {

    }

    public void bind(FragmentActivity owner, @NonNull TextView textView) {
        this.textView = textView;
        TimeViewModel vpnViewModel = new ViewModelProvider(owner).get(TimeViewModel.class);
        vpnViewModel.getLiveData().observe(owner, new Observer<Pair<Integer, Long>>() {
            @Override
            public void onChanged(Pair<Integer, Long> pair) {
                // A null pair or null status is skipped, so only coded updates reach the switch.
                if (pair == null || pair.first == null) {
                    return;
                }
                switch (pair.first) {
                    case VpnTimeManager.Status.DONE:
                        onFinished(owner);
                        break;
                    case VpnTimeManager.Status.SAVED:
                        // SAVED and LIMIT_REACHED both ask to start, but VpnTimeManager starts
                        // only when its state is COUNTING and otherwise unbinds the view.
                        setCountdownActive(true);
                        break;
                    case VpnTimeManager.Status.FINISHED:
                        // Passing 0 makes a counting manager show the purchase_vip_default_time
                        // string.
                        updateTimeText(textView, 0);
                        break;
                    case VpnTimeManager.Status.COUNTING:
                    case VpnTimeManager.Status.EXPIRED:
                        // Milliseconds become whole seconds by truncation, so 125900 gives 125.
                        int time = (int) (pair.second / 1000);
                        updateTimeText(textView, time);
                        // 20 minutes or less left: notify the finish listeners
                        if (time <= 20 * 60 && tsarist_2.outgoing()) {
                            // This runs on every update at or under 1200 seconds, so finish
                            // listeners can be called many times during the last 20 minutes.
                            VpnTimeManager.getInstance().notifyFinish(time);
                        }
                        break;
                    case VpnTimeManager.Status.LIMIT_REACHED:
                        setCountdownActive(true);
                        break;
                    case VpnTimeManager.Status.PAUSED:
                        // PAUSED unbinds the timer from the view, which stops further ticks.
                        setCountdownActive(false);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    public void stopCountdown() {
        setCountdownActive(false);
    }

    public void setCountdownActive(boolean active) {
        // Before bind, textView is null and this call does nothing.
        VpnTimeManager.getInstance().updateCountdown(active, textView);
    }

    public void startCountdown() {
        setCountdownActive(true);
    }

    private void onFinished(FragmentActivity owner) {

    }

    /**
     * While counting, a value above 1 is shown as hours, minutes and seconds and the view is made
     * visible, and 0 or 1 shows the string resource. When not counting, only values above 7200
     * seconds are shown; for example 7201 is shown and 3600 leaves the text unchanged.
     */
    private void updateTimeText(TextView textView, int times) {
        if (textView == null) {
            return;
        }
        if (VpnTimeManager.getInstance().isCounting()) {
            if (times > 1) {
                textView.setText(TimeUtils.formatHms(times));
                textView.setVisibility(View.VISIBLE);
            } else {
                textView.setText(textView.getResources().getString(R.string.purchase_vip_default_time));
            }
        } else if (times > 2 * 60 * 60) {
            textView.setText(TimeUtils.formatHms(times));
            textView.setVisibility(View.VISIBLE);
        }
    }
}
