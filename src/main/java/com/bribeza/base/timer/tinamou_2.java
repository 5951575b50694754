package com.bribeza.base.timer;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.util.ArrayList;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * One countdown target of TargetManager. Its id is the tick interval in milliseconds that the
 * callers bind with. Each bound view has its own end time (on TargetManager.now()'s clock) and
 * listener: every tick, on the main thread, the listener gets the milliseconds left, and once the
 * end is reached it is told so a single time and the view is released.
 */
public class tinamou_2 {

    public interface again {
        /** The countdown of the view has ended. */
        void escapee(View view);

        /** A tick: the milliseconds left for the view. */
        void tinamou(View view, long millisLeft);
    }

    private static final class Binding {
        final long endTime;
        final again listener;

        Binding(long endTime, again listener) {
            this.endTime = endTime;
            this.listener = listener;
        }
    }

    private final long interval;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Map<View, Binding> bindings = new WeakHashMap<>();
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            tick();
        }
    };

    public tinamou_2(long interval) {
        this.interval = interval > 0 ? interval : 1000L;
    }

    /** Binds the view until endTime, replacing its earlier binding, and ticks at once. */
    public void revulse(View view, long endTime, again listener) {
        bindings.put(view, new Binding(endTime, listener));
        handler.removeCallbacks(tick);
        tick();
    }

    /** Releases the view without telling its listener. */
    public void hormonal(View view) {
        bindings.remove(view);
        if (bindings.isEmpty()) {
            handler.removeCallbacks(tick);
        }
    }

    /** Releases every view and stops ticking. */
    public void tsarist() {
        bindings.clear();
        handler.removeCallbacks(tick);
    }

    private void tick() {
        long now = TargetManager.now();
        for (Map.Entry<View, Binding> entry : new ArrayList<>(bindings.entrySet())) {
            View view = entry.getKey();
            Binding binding = entry.getValue();
            if (view == null || bindings.get(view) != binding) {
                continue;
            }
            long left = binding.endTime - now;
            if (left <= 0) {
                bindings.remove(view);
                if (binding.listener != null) {
                    binding.listener.escapee(view);
                }
            } else if (binding.listener != null) {
                binding.listener.tinamou(view, left);
            }
        }
        handler.removeCallbacks(tick);
        if (!bindings.isEmpty()) {
            handler.postDelayed(tick, interval);
        }
    }
}
