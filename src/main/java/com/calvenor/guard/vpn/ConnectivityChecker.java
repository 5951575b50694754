/*
 * Checks HTTPS reachability off the UI thread and reports a result code with elapsed milliseconds,
 * running the check a second time before a nonzero code is reported. start schedules probe on a
 * background task; probe arms a fresh latch, launches runBothTests through runTest, starts the
 * timeout on the UI thread and blocks until the latch opens. Either the finished test round or the
 * 10 s timer opens the latch, each writing the shared volatile result first, and deliver then
 * cancels the timer and either reports or restarts.
 */
package com.calvenor.guard.vpn;

import android.app.Activity;
import android.os.CountDownTimer;

import androidx.annotation.WorkerThread;

import com.github.shadowsocks.net.HttpsTester;
import com.lzh.easythread.tinamou_2;
import com.bribeza.base.util.vitruvian_2;
import com.bribeza.base.util.classified_2;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicInteger;

public class ConnectivityChecker {

    private static final int TIMEOUT_MS    = 10_000;
    private static final int FIRST_TEST_DELAY_MS  = 1_000;
    private static final int SECOND_TEST_DELAY_MS = 3_000;

    /**
     * 0 means not started, and elapsed then returns 0.
     */
    private long startTime = 0L;
    private boolean checked = false;
    private volatile int result;
    private CountDownTimer timeoutTimer;
    private CountDownLatch latch;

    private long elapsed() {
        return startTime > 0 ? System.currentTimeMillis() - startTime : 0L;
    }

    /**
     * Result 0 is reported at once. Any other code is reported only when checked is set; otherwise
     * the whole check runs again. start clears checked, so the flag is set after that call, and
     * the rerun also resets startTime, so elapsed covers the second round only. A null callback
     * just cancels the timer.
     */
    private void deliver(Activity activity, ResultCallback callback) {
        cancelTimer();
        if (callback == null) return;

        if (result == 0) {
            callback.onResult(result, elapsed());
            return;
        }

        // A failed first round is retried once before reporting.
        if (checked) {
            callback.onResult(result, elapsed());
        } else {
            start(activity, callback);
            checked = true;
        }
    }

    private void startTimerFromUi() {
        startTimer();
    }

    /**
     * Runs on a background task and blocks; if interrupted it returns whatever result holds, which
     * start preset to 1.
     */
    private Integer probe(Activity activity) throws Exception {
        latch = new CountDownLatch(1);
        runTest(activity);

        // CountDownTimer posts through a Handler on the creating thread's Looper, so it is created
        // on the UI thread rather than on this blocked worker.
        activity.runOnUiThread(this::startTimerFromUi);

        try {
            latch.await();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        return result;
    }

    @WorkerThread
    private void runTest(Activity activity) {
        // A thrown error maps to 1 and success stores the combined code; both open the latch.
        vitruvian_2.tsarist().escapee(
                () -> runBothTests(activity),
                new tinamou_2<Integer>() {
                    @Override
                    public void again(Throwable error) {
                        result = 1;
                        latch.countDown();
                    }

                    @Override
                    public void onSuccess(Integer resultCode) {
                        result = resultCode;
                        latch.countDown();
                    }
                });
    }

    /**
     * The first test is posted after 1 s and the second after 3 s, so a round takes at least 3 s
     * plus the second test's time. Codes combine by bitwise AND, e.g. 0 & 1 = 0 and 1 & 1 = 1.
     */
    private static Integer runBothTests(Activity activity) throws Exception {
        CountDownLatch latch = new CountDownLatch(2);
        AtomicInteger res1 = new AtomicInteger();
        AtomicInteger res2 = new AtomicInteger();

        classified_2.escapee().postDelayed(
                () -> runFirstTest(activity, latch, res1), FIRST_TEST_DELAY_MS);

        classified_2.escapee().postDelayed(
                () -> runSecondTest(activity, latch, res2), SECOND_TEST_DELAY_MS);

        try {
            latch.await();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        return res1.get() & res2.get();
    }

    private static void runFirstTest(Activity activity, CountDownLatch latch, AtomicInteger res1) {
        HttpsTester.INSTANCE.test(activity, result -> {
            res1.set(result.getCode());
            latch.countDown();
            return null;
        });
    }

    private static void runSecondTest(Activity activity, CountDownLatch latch, AtomicInteger res2) {
        HttpsTester.INSTANCE.test(activity, result -> {
            res2.set(result.getCode());
            latch.countDown();
            return null;
        });
    }

    private void startTimer() {
        // Ticks every 2,500 ms are ignored; only onFinish after 10 s acts, setting result to 1 and
        // opening the latch.
        timeoutTimer = new CountDownTimer(TIMEOUT_MS, TIMEOUT_MS / 4) {
            public void onTick(long millisUntilFinished) {}

            public void onFinish() {
                result = 1;
                latch.countDown();
            }
        }.start();
    }

    public void cancelTimer() {
        if (timeoutTimer != null) {
            timeoutTimer.cancel();
            timeoutTimer = null;
        }
    }

    public void start(Activity activity, ResultCallback callback) {
        this.checked = false;
        this.startTime = System.currentTimeMillis();
        // Counts as failure until a test or the timer writes another value.
        result = 1;

        // Cancels any timer left from an earlier run before a new one is armed.
        cancelTimer();

        vitruvian_2.tsarist().escapee(
                () -> probe(activity),
                new tinamou_2<Integer>() {
                    @Override
                    public void again(Throwable error) {
                        deliver(activity, callback);
                    }

                    @Override
                    public void onSuccess(Integer statusCode) {
                        deliver(activity, callback);
                    }
                });
    }

    public interface ResultCallback {
        void onResult(int code, long elapsedMs);
    }
}
