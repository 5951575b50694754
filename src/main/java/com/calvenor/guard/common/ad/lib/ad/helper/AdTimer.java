/*
 * Runs a repeating tick loop on an Android Handler. start clears prior state and posts tick, which
 * adds updateDuration to currentCount, reports it through onTick and re-posts itself until
 * currentCount reaches maxCount, then calls onFinish once. setRunning(false) makes the next tick
 * return without re-posting, and reset removes any pending tick and drops both listeners.
 */
package com.calvenor.guard.common.ad.lib.ad.helper;

import android.content.Context;
import android.os.Handler;

import androidx.annotation.NonNull;

import com.calvenor.guard.common.ad.lib.listener.tsarist_2;

public class AdTimer {

    private Context context;
    private int currentCount = 0;

    private int updateDuration;
    private int maxCount;
    private TimerListener timerListener;
    private tsarist_2 adListener;
    /**
     * The no-argument Handler binds to the Looper of the constructing thread, so ticks and
     * listener callbacks run on that thread.
     */
    private Handler handler = new Handler();
    private boolean running = false;

    public AdTimer(Context context) {
        this.context = context;
    }

    public void reset() {
        selberia.DebugLog.debugTagged("adtimer", "resetTimer");
        handler.removeCallbacks(tick);
        currentCount = 0;
        updateDuration = 0;
        maxCount = 0;
        adListener = null;
        timerListener = null;
    }

    public void setRunning(boolean canRunning) {
        this.running = canRunning;
    }

    public void start(int maxCount, int updateDuration, final TimerListener timerListener, final tsarist_2 adListener) {
        this.reset();
        this.running = true;
        // Counting starts at updateDuration, not 0. With maxCount 3000 and updateDuration 1000,
        // ticks report 2000 then 3000, and the third tick, about 3000 ms after start, calls
        // onFinish.
        this.currentCount = updateDuration;
        this.timerListener = timerListener;
        this.adListener = adListener;
        this.maxCount = maxCount;
        this.updateDuration = updateDuration;
        selberia.DebugLog.debugTagged("adtimer", "startTimer");
        handler.postDelayed(tick, updateDuration);
    }

    /**
     * TimerListener
     */
    public interface TimerListener {
        void onTick(@NonNull Context context, int tickCount, tsarist_2 adListener, AdTimer adTimer);

        void onFinish(@NonNull Context context, tsarist_2 adListener);
    }

    private Runnable tick = new Runnable() {
        @Override
        public void run() {
            selberia.DebugLog.debugTagged("adtimer", "canRunning==" + running + ";;mCurrentTimeCount==" + currentCount + ";;mUpdateTimerDuration==" + updateDuration);
            // Returning without re-posting ends the loop; setRunning(true) afterwards does not
            // resume it, only start does.
            if (!running) {
                return;
            }
            if (currentCount < maxCount) {
                currentCount = currentCount + updateDuration;
                if (timerListener != null) {
                    timerListener.onTick(context, currentCount, adListener, AdTimer.this);
                }
                handler.postDelayed(this, updateDuration);
            } else {
                if (timerListener != null) {
                    timerListener.onFinish(context, adListener);
                }
            }
        }
    };

}
