/*
 * Singleton that keeps VPN time as an absolute wall-clock end time in key-value storage, plus a
 * coarse state and two listener lists. Time enters through addSeconds or checkLimit, which end in
 * saveEndTime; that method persists the end time, passes the remaining seconds to Core.ido.ralmera
 * and dispatches SAVED. updateCountdown binds a view to TargetManager ticking each second and
 * relays ticks as COUNTING and the end as FINISHED. A countdown starts only after checkLimit has
 * set the state to COUNTING.
 */
package com.calvenor.guard.time;

import android.os.SystemClock;
import android.util.Pair;
import android.view.View;

import com.github.shadowsocks.Core;
import com.github.shadowsocks.preference.MMKVStore;
import com.calvenor.guard.HomeTimeHelper;
import com.bribeza.cache.storage.suet_2;

import java.util.ArrayList;

public class VpnTimeManager {


    /**
     * Codes carried as pair.first in dispatched pairs; pair.second is milliseconds for COUNTING
     * and 0 for the others dispatched here.
     */
    public static class Status {
        public static final int DONE = 0;
        public static final int STATE_1 = 1;
        public static final int LIMIT_REACHED = 2;
        public static final int STATE_3 = 3;
        //Counting down
        public static final int COUNTING = 4;
        public static final int FINISHED = 5;
        public static final int SAVED = 6;
        public static final int PAUSED = 7;

        public static final int EXPIRED = -1;
    }

    /**
     * Starts at 0, which equals DONE; only checkLimit and pause change it.
     */
    private int state;
    private ArrayList<StateListener> stateListeners;
    public ArrayList<TimerCallback> finishListeners;

    /**
     * The holder class is initialised on the first getInstance call, so the single instance is
     * built lazily and only once.
     */
    private static class InstanceHolder {
        private static VpnTimeManager INSTANCE = new VpnTimeManager();
    }

    public static VpnTimeManager getInstance() {
        return VpnTimeManager.InstanceHolder.INSTANCE;
    }

    public long getRemainingMillis() {
        long endTime = getEndTime();
        long remaining = endTime - System.currentTimeMillis();
        // A missing end time reads as 0, so with nothing stored this returns 0 and never a
        // negative value.
        return remaining <= 0 ? 0 : remaining;
    }

    // Extends the stored end time by the given number of seconds
    public void addSeconds(long seconds) {
        // Time is added on top of what is left. With 300000 ms remaining and 600 seconds, the new
        // end is the old end plus 600000; once expired, it is now plus 600000.
        long newEndTime = getRemainingMillis() + (seconds * 1000) + System.currentTimeMillis();
        saveEndTime(newEndTime);
    }

    public void saveEndTime(long endTime) {
        suet_2.mailcatcher("sp_key_app_connected_rest_time", endTime);
        MMKVStore.escapee.retentively(true);
        // Remaining time is sent in whole seconds by integer division, so 90500 ms gives 90.
        Core.ido.ralmera(getRemainingMillis() / 1000);
        dispatchState(new Pair<>(Status.SAVED, 0L));
    }

    public long getEndTime() {
        return suet_2.thoughtfulness("sp_key_app_connected_rest_time", 0L);
    }

    // Grants a fixed block of time (10 minutes or 1 hour) unless more than that already remains
    public void checkLimit(boolean needToSave) {
        if (spark.tsarist_2.escapee.classified()) {
            if (getRemainingMillis() > 10 * 60 * 1000L) {
                dispatchState(new Pair<>(Status.LIMIT_REACHED, 0L));
            } else if (needToSave) {
                saveEndTime(System.currentTimeMillis() + 10 * 60 * 1000L);
            }
        } else {
            if (getRemainingMillis() > 60 * 60 * 1000L) {
                dispatchState(new Pair<>(Status.LIMIT_REACHED, 0L));
            } else if (needToSave) {
                saveEndTime(System.currentTimeMillis() + 60 * 60 * 1000L);
            }
        }
        // Reached on every branch, so after any checkLimit call isCounting is true until pause
        // runs.
        state = Status.COUNTING;
    }

    private boolean hasNoTimeLeft() {
        long remaining = getRemainingMillis();
        // Because getRemainingMillis clamps, this is true both when the end has passed and when no
        // end time was stored.
        return remaining == 0;
    }

    private void startCountdown(View textView, long endTime) {
        if (textView == null) {
            return;
        }
        // The given end time is compared with SystemClock.elapsedRealtime(); at or past it,
        // EXPIRED is dispatched and no timer is bound.
        if (SystemClock.elapsedRealtime() >= endTime) {
            dispatchState(new Pair<>(Status.EXPIRED, 0L));
            return;
        }
        // Ticks every 1000 ms. escapee fires at the end and tinamou fires on each tick with the
        // time passed through as pair.second.
        com.bribeza.base.timer.TargetManager.getInstance().bind(textView, endTime, 1000L, new com.bribeza.base.timer.tinamou_2.again() {
            @Override
            public void escapee(View view) {
                // The flag is set before FINISHED is dispatched, so listeners already see it.
                HomeTimeHelper.cladoceranShown = true;
                dispatchState(new Pair<>(Status.FINISHED, 0L));
            }

            @Override
            public void tinamou(View view, long time) {
                dispatchState(new Pair<>(Status.COUNTING, time));
            }
        });
    }


    private void stopCountdown(View view) {
        com.bribeza.base.timer.TargetManager.getInstance().unbind(view);
    }

    public boolean isCounting() {
        return state == Status.COUNTING;
    }

    public void notifyFinish(Integer time) {
        if (finishListeners == null || finishListeners.size() == 0) {
            return;
        }
        // Each finish listener's onFinish is called in the order added; nothing happens when the
        // list was never created or is empty.
        for (TimerCallback finishListener : finishListeners) {
            finishListener.onFinish();
        }
    }

    public void addStateListener(StateListener listener) {
        if (stateListeners == null) {
            stateListeners = new ArrayList<>();
        }
        // Duplicates are not checked, so a listener added twice receives each state twice.
        stateListeners.add(listener);
    }

    public void dispatchState(Pair<Integer, Long> pair) {
        if (stateListeners == null || stateListeners.size() == 0) {
            return;
        }
        for (StateListener stateListener : stateListeners) {
            stateListener.onStateChanged(pair);
        }
    }

    /**
     * A countdown starts only when needToStart is true and the state is COUNTING; every other case
     * unbinds the view. The end passed on is TargetManager.now() plus the remaining time, so 60000
     * ms left gives now + 60000.
     */
    public void updateCountdown(boolean needToStart, View view) {
        if (view == null) {
            return;
        }
        if (needToStart) {
            if (isCounting()) {
                long remainingMillis = getRemainingMillis();
                view.setVisibility(View.VISIBLE);
                startCountdown(view, com.bribeza.base.timer.TargetManager.now() + remainingMillis);
                return;
            }
        }
        stopCountdown(view);
    }

    /**
     * After pause, updateCountdown(true) unbinds instead of starting until checkLimit sets
     * COUNTING again.
     */
    public void pause() {
        state = Status.PAUSED;
        dispatchState(new Pair<>(Status.PAUSED, 0L));
    }

    public void addFinishListener(TimerCallback finishListener) {
        if (finishListeners == null) {
            finishListeners = new ArrayList<>();
        }
        finishListeners.add(finishListener);
    }

    public void removeFinishListener(TimerCallback finishListener) {
        if (finishListeners == null) {
            return;
        }
        // ArrayList.remove(Object) drops only the first equal entry, so a listener added twice
        // needs removing twice.
        finishListeners.remove(finishListener);
    }

    public void removeStateListener(StateListener stateListener) {
        if (stateListeners == null) {
            return;
        }
        stateListeners.remove(stateListener);
    }

    public interface StateListener {
        void onStateChanged(Pair<Integer, Long> pair);
    }

    public interface TimerCallback {
        void onFinish();

    }

    public static class Kind {
        public static final int KIND_FIRST = 1;
        public static final int KIND_SECOND = 2;
    }
}
