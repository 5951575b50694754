package com.calvenor.guard.time;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.util.Pair;
import android.widget.TextView;

import com.github.shadowsocks.Core;

import kotlin.jvm.internal.Reflection;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * The connect-time budget's rules: a user's connect tops the time up to an hour, never above
 * what is left; added time counts from what is left; the countdown ticks every second.
 */
@RunWith(RobolectricTestRunner.class)
public class TimeBudgetTest {
    private static final long MINUTE = 60 * 1000L;
    private final VpnTimeManager time = VpnTimeManager.getInstance();
    private final List<Pair<Integer, Long>> states = new ArrayList<>();
    private final VpnTimeManager.StateListener listener = states::add;

    @Before
    public void setUp() {
        // the storage and the VPN core, set up as the app's start does: the time is kept in both
        Application app = RuntimeEnvironment.getApplication();
        com.bribeza.cache.storage.suet_2.councilwoman(app);
        Core.ido.downsman(app, Reflection.getOrCreateKotlinClass(Activity.class), app.getPackageName());
        // the stored end outlives a test: start with none left
        time.saveEndTime(0);
        time.addStateListener(listener);
    }

    @After
    public void tearDown() {
        time.removeStateListener(listener);
    }

    @Test
    public void userConnectTopsUpToAnHourButNeverCutsOrGivesWithoutAConnect() {
        time.checkLimit(false);
        assertEquals(0, time.getRemainingMillis());
        time.checkLimit(true);
        assertTrue(time.getRemainingMillis() > 59 * MINUTE);
        // more than the hour left: nothing is saved
        time.saveEndTime(System.currentTimeMillis() + 90 * MINUTE);
        states.clear();
        time.checkLimit(true);
        assertTrue(time.getRemainingMillis() > 89 * MINUTE);
        assertEquals(VpnTimeManager.Status.LIMIT_REACHED, (int) states.get(0).first);
        // less left: replaced by an hour, not added
        time.saveEndTime(System.currentTimeMillis() + 20 * MINUTE);
        time.checkLimit(true);
        assertTrue(time.getRemainingMillis() > 59 * MINUTE && time.getRemainingMillis() <= 60 * MINUTE);
    }

    @Test
    public void addedTimeCountsFromWhatIsLeft() {
        time.saveEndTime(System.currentTimeMillis() - 5 * MINUTE);
        time.addSeconds(600);
        assertTrue(time.getRemainingMillis() > 9 * MINUTE && time.getRemainingMillis() <= 10 * MINUTE);
        time.addSeconds(600);
        assertTrue(time.getRemainingMillis() > 19 * MINUTE && time.getRemainingMillis() <= 20 * MINUTE);
    }

    @Test
    public void countdownTicksTheRemainingTimeEverySecond() {
        time.saveEndTime(System.currentTimeMillis() + 10 * MINUTE);
        time.checkLimit(false);
        states.clear();
        time.updateCountdown(true, new TextView(RuntimeEnvironment.getApplication()));
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        List<Long> ticks = new ArrayList<>();
        for (Pair<Integer, Long> state : states) {
            if (state.first == VpnTimeManager.Status.COUNTING) ticks.add(state.second);
        }
        assertTrue(ticks.size() >= 3);
        for (int i = 1; i < ticks.size(); i++) {
            assertEquals(1000L, ticks.get(i - 1) - ticks.get(i), 50L);
        }
    }
}
