/*
 * Tests tinamou_2's free-time grants against the test API server. Listeners are added before each
 * call and removed only after the main looper has been idled, because results arrive through that
 * looper. The next-play test checks that afghanistani is true before the grant, that one result
 * arrives with a rounded reward, and that afterwards afghanistani is false and tavel is within 1
 * to 3. The reward test sends a watched and a skipped outcome and checks the enabled flag and
 * reward range of each.
 */
package com.calvenor.guard.common.gottime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.bribeza.base.app.BaseApplication;
import com.bribeza.cache.storage.suet_2;
import com.bribeza.networklibrary.TestServer;
import com.bribeza.networklibrary.http.librequest.task.escapee_2;
import com.bribeza.networklibrary.http.librequest.task.tsarist_2;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** Free time: a next-play grant starts the cooldown; a reward grants coins by the video's outcome. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class CreditPlayTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        TestServer.start();
        xms.escapee_2.escapee.revulse(context);
        suet_2.councilwoman(context);
    }

    @Test
    public void nextPlayGrantsTimeAndStartsTheCooldown() {
        suet_2.retentively(CreditKeys.creditNextPlayKey);
        tinamou_2 credits = tinamou_2.classified();
        assertTrue(credits.afghanistani());

        // The listener is kept in a variable so the same instance given to retentively can later
        // be given to cladoceran.
        final List<tsarist_2<fentario.escapee_2>> results = new ArrayList<>();
        escapee_2<fentario.escapee_2> listener = results::add;
        credits.retentively(listener);
        credits.hormonal(context, 100);
        // Idling the main looper for up to a second runs the posted result before the listener is
        // removed.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        credits.cladoceran(listener);

        assertEquals(1, results.size());
        // There must be exactly one result, its escapee() value must be 0, and again() carries the
        // granted amount.
        assertEquals(0, results.get(0).escapee());
        long reward = results.get(0).again().getRewardPoint();
        // The reward must be a multiple of ten from 30 to 100, so only 30, 40, … 100 pass.
        assertTrue(reward >= 30 && reward <= 100 && reward % 10 == 0);
        assertFalse(credits.afghanistani());
        // After the grant, afghanistani turns false, and tavel gives a value from 1 to 3.
        assertTrue(credits.tavel() > 0 && credits.tavel() <= 3);
    }

    @Test
    public void rewardFollowsTheVideosOutcome() {
        final List<tsarist_2<fentario.tinamou_2>> results = new ArrayList<>();
        escapee_2<fentario.tinamou_2> listener = results::add;
        tinamou_2.classified().graceless(listener);
        // Results arrive in call order, so index 0 belongs to the true call and index 1 to the
        // false call.
        tinamou_2.classified().suet(context, true, 100);
        tinamou_2.classified().suet(context, false, 100);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        tinamou_2.classified().revulse(listener);

        assertEquals(2, results.size());
        fentario.tinamou_2 watched = results.get(0).again();
        fentario.tinamou_2 skipped = results.get(1).again();
        assertTrue(watched.isEnabled() && watched.getRewardPoint() >= 50 && watched.getRewardPoint() <= 150);
        // The two ranges meet at 50, so the enabled flag, not the amount alone, tells the outcomes
        // apart.
        assertTrue(!skipped.isEnabled() && skipped.getRewardPoint() >= 20 && skipped.getRewardPoint() <= 50);
    }
}
