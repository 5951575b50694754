/*
 * Relays a countdown bound to a view to two listener lists on one shared instance. suet passes the
 * view, the total duration and TICK_INTERVAL_MS to TargetManager.bind. The callback that carries a
 * count sends that count, cast to int, to every tick listener. The escapee callback sends true to
 * every state listener. Each state listener receives false as soon as it registers. Both lists are
 * created on first registration, so dispatch or removal before then does nothing.
 */
package com.calvenor.guard.common.gottime;

import android.view.View;

import com.calvenor.guard.common.more.share.hormonal_2;
import com.bribeza.base.timer.TargetManager;
import com.bribeza.base.timer.tinamou_2;

import java.util.ArrayList;

public class again {

    public static final long TICK_INTERVAL_MS = 1000L;

    /**
     * The JVM builds INSTANCE only when tinamou() first touches Holder.
     */
    private static class Holder {
        private static final again INSTANCE = new again();
    }

    private ArrayList<hormonal_2<Boolean>> stateListeners;
    private ArrayList<hormonal_2<Integer>> tickListeners;

    public static again tinamou() {
        return Holder.INSTANCE;
    }

    private void dispatchTick(int index) {
        if (tickListeners == null)
            return;
        for (hormonal_2<Integer> tickListener : tickListeners)
            tickListener.escapee(index);
    }

    public void classified(hormonal_2<Boolean> listener) {
        if (stateListeners == null)
            stateListeners = new ArrayList<>();

        // A listener is called with false before it joins the list, so one that registers after a
        // finish still hears false first and sees true only on the next finish.
        listener.escapee(false);
        stateListeners.add(listener);
    }

    public void dispatchFinished() {
        if (stateListeners == null)
            return;

        for (hormonal_2<Boolean> stateListener : stateListeners)
            stateListener.escapee(true);
    }

    public void ablactate(hormonal_2<Boolean> listener) {
        if (stateListeners == null)
            return;
        stateListeners.remove(listener);
    }

    public void hormonal(hormonal_2<Integer> listener) {
        if (tickListeners == null)
            tickListeners = new ArrayList<>();
        tickListeners.add(listener);
    }

    public void tavel(hormonal_2<Integer> listener) {
        if (tickListeners == null)
            return;
        tickListeners.remove(listener);
    }

    public void suet(View view, long milliseconds) {
        TargetManager.getInstance().bind(view, milliseconds, TICK_INTERVAL_MS, new tinamou_2.again() {
            @Override
            public void escapee(View view) {
                dispatchFinished();
            }

            @Override
            public void tinamou(View view, long count) {
                // Counts above Integer.MAX_VALUE lose their high bits in the cast.
                dispatchTick((int) count);
            }
        });
    }
}
