/*
 * Counts elapsed seconds on a java.util.Timer thread and reports them to one listener through a
 * Handler. Each timer run posts a tick, sleeps while paused, then adds a tenth of a second to
 * count. Because count is static, every instance shares and advances the same total. The public
 * methods steer the timer by flipping the volatile waiting flag or by replacing the timer and
 * task.
 */
package com.bribeza.base.timer;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;

import java.util.Timer;
import java.util.TimerTask;

public class CountTimer {

    private final static int MSG_TICK = 0;
    private final static int INITIAL_DELAY = 1000;
    private final static int PERIOD = 100;
    private final static float UNIT = 1000f;

    private Timer timer;
    private TimerTask task;
    private Handler handler = null;
    /**
     * Written by callers and read by the timer thread. While it is true, the task keeps sleeping,
     * so ticks and count increments stall.
     */
    private volatile boolean waiting;
    private String marker = "<<<";
    public static float count;
    private CountListener listener = null;
    private boolean running = false;

    @SuppressLint("HandlerLeak")
    public CountTimer(CountListener listener) {
        timer = null;
        task = null;
        waiting = false;
        this.listener = listener;
        // The no-argument Handler binds to the constructing thread's Looper, so the listener runs
        // on that thread, and that thread needs a Looper.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == MSG_TICK) {
                    notifyCount();
                }
            }
        };
    }

    private void notifyCount() {
        if (listener != null) {
            listener.onCountChanged(count);
        }
    }

    /**
     * Starts counting, or resumes it if the timer is already running.
     */
    public void start() {
        // After stop, both fields are null although running stays true, so a restart falls through
        // and builds a fresh timer and task.
        if (running && timer != null && task != null) {
            resume();
            return;
        }

        waiting = false;
        if (timer == null) timer = new Timer();
        if (task == null) {
            task = new TimerTask() {
                public void run() {
                    sendMessage(MSG_TICK);
                    // wait the continuing signal
                    do {
                        try {
                            Thread.sleep(100);
                        } catch (InterruptedException e) {
                            // keep waiting
                        }
                    } while (waiting);

                    // PERIOD / UNIT is 0.1. The increment happens after the tick is sent, so after
                    // reset the first tick (1000 ms in) reports 0 and the next reports 0.1.
                    count += PERIOD / UNIT;
                }
            };
        }
        if (timer != null && task != null) timer.schedule(task, INITIAL_DELAY,
                PERIOD);
        running = true;
    }

    public void resume() {
        waiting = false;
    }

    /**
     * Resets the count to zero and starts counting.
     */
    public void reset() {
        waiting = false;
        count = 0;
        // If the timer is already running, this only resumes it, but count has already been
        // zeroed.
        start();
    }

    /**
     * Cancels the timer and its task.
     */
    public void stop() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (task != null) {
            task.cancel();
            task = null;
        }
    }

    /**
     * Posts a message with the given code to the handler.
     *
     * @param message message code
     */
    public void sendMessage(int message) {
        if (handler != null) {
            Message msg = Message.obtain(handler, message);
            handler.sendMessage(msg);
        }
    }


    public void pause() {
        waiting = true;
    }

    public interface CountListener {
        void onCountChanged(float count);
    }
}
