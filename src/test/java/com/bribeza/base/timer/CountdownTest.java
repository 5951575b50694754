/*
 * Tests TargetManager's view countdowns. bind registers a view with an end time taken from
 * TargetManager.now(), a tick interval and a listener. The listener's tinamou receives the
 * milliseconds left and its escapee fires at the end. ShadowLooper.idleMainLooper moves the main
 * looper's clock forward, so the posted ticks run without real waiting. unbind stops further
 * callbacks for a single view.
 */
package com.bribeza.base.timer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CountdownTest {

    @Test
    public void countdownTicksAndEndsOnce() {
        View view = new View(RuntimeEnvironment.getApplication());
        final List<Long> ticks = new ArrayList<>();
        final int[] ends = {0};
        // The countdown ends 2500 ms from now and ticks every 1000 ms.
        TargetManager.getInstance().bind(view, TargetManager.now() + 2500L, 1000L, new tinamou_2.again() {
            @Override
            public void escapee(View v) {
                ends[0]++;
            }

            @Override
            public void tinamou(View v, long millisLeft) {
                ticks.add(millisLeft);
            }
        });
        // Advancing 10 s is enough to run every tick and the end call.
        ShadowLooper.idleMainLooper(10, java.util.concurrent.TimeUnit.SECONDS);

        assertEquals(1, ends[0]);
        // With 2500 ms left and 1000 ms steps, ticks fall at about 2500, 1500 and 500, three in
        // all, followed by exactly one end call.
        assertEquals(3, ticks.size());
        assertEquals(2500L, (long) ticks.get(0));
        // The last tick may fall a little under 500 ms because time passes between computing the
        // end and delivering the ticks.
        assertTrue(ticks.get(2) <= 500L);
    }

    @Test
    public void unboundViewHearsNothingMore() {
        View view = new View(RuntimeEnvironment.getApplication());
        final int[] calls = {0};
        TargetManager.getInstance().bind(view, TargetManager.now() + 5000L, 1000L, new tinamou_2.again() {
            @Override
            public void escapee(View v) {
                calls[0]++;
            }

            @Override
            public void tinamou(View v, long millisLeft) {
                calls[0]++;
            }
        });
        // The view is unbound immediately after bind.
        TargetManager.getInstance().unbind(view);
        ShadowLooper.idleMainLooper(10, java.util.concurrent.TimeUnit.SECONDS);
        // A count of exactly 1 means one callback reached the listener by the time of unbind, and
        // none came later even though 5 s remained.
        assertEquals(1, calls[0]);
    }

    @Test
    public void unbindingOneViewLeavesAnotherCounting() {
        final View first = new View(RuntimeEnvironment.getApplication());
        final View second = new View(RuntimeEnvironment.getApplication());
        final int[] ticks = {0};
        // One listener is shared by both views, and it counts only the ticks delivered for second.
        tinamou_2.again counter = new tinamou_2.again() {
            @Override
            public void escapee(View v) {
            }

            @Override
            public void tinamou(View v, long millisLeft) {
                if (v == second) {
                    ticks[0]++;
                }
            }
        };
        // views without ids, as a list's rows may be
        TargetManager.getInstance().bind(first, TargetManager.now() + 5000L, 1000L, counter);
        TargetManager.getInstance().bind(second, TargetManager.now() + 5000L, 1000L, counter);
        // Unbinding first must not cancel second, even though the two views have no ids and share
        // a listener.
        TargetManager.getInstance().unbind(first);
        ShadowLooper.idleMainLooper(3, java.util.concurrent.TimeUnit.SECONDS);
        // Over 3 s with 1000 ms ticks, more than two ticks must reach second.
        assertTrue(ticks[0] > 2);
    }
}
