/*
 * Decides whether a server group is reachable by racing a remote server load against a 20-second
 * timer. checkServers resets state and hands checkReachable to a background task, which blocks on
 * a one-count latch until onServerResponse or the timer's onFinish releases it. Both paths write
 * the shared reachable flag, which finish reports through ResultCallback after cancelling the
 * timer.
 */
package com.calvenor.guard.vpn;

import android.app.Activity;
import android.os.CountDownTimer;

import com.calvenor.guard.common.cloud.tsarist_2;
import com.calvenor.guard.common.regions.server.bean.ServerGroup;
import com.calvenor.guard.common.regions.server.bean.ServerResponse;
import com.calvenor.guard.common.report.biz.tinamou_2;
import com.calvenor.guard.escapee_2;
import com.bribeza.base.util.vitruvian_2;

import java.util.concurrent.CountDownLatch;

public class ServerGroupChecker {

    /**
     * 10000 * 2 gives 20000 ms, so a load with no answer after 20 seconds counts as unreachable.
     */
    private static final int TIMEOUT_MS = 10000 * 2;

    private CountDownTimer timer;
    private volatile boolean reachable;
    /**
     * Recreated per check; the first countDown releases the waiter and later ones have no effect.
     */
    private CountDownLatch latch;

    private void finish(ResultCallback callback) {
        cancelTimer();
        if (callback != null) {
            callback.onResult(reachable);
        }
    }

    private void startTimer() {
        scheduleTimeout();
    }

    /**
     * Blocks the calling thread on the latch, so it must not run on the UI thread where the timer
     * fires.
     */
    private Boolean checkReachable(Activity activity) throws Exception {
        latch = new CountDownLatch(1);
        //  load remote servers
        tsarist_2.vidette(activity, true, serverResponse -> {
            onServerResponse(serverResponse);
        });
        //  start timeout timer
        activity.runOnUiThread(() -> {
            startTimer();
        });
        try {
            latch.await();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        return Boolean.valueOf(reachable);
    }

    private void scheduleTimeout() {
        timer = new CountDownTimer(TIMEOUT_MS, 5000L) {

            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                latch.countDown();
                reachable = false;
            }
        };
        timer.start();
    }

    private void onServerResponse(ServerResponse serverResponse) {
        latch.countDown();
        // A null response or null group list means unreachable; any non-null list, even empty,
        // means reachable.
        if (serverResponse == null || serverResponse.serverGroups == null) {
            reachable = false;
        } else {
            reachable = true;
        }
    }

    public void cancelTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    public void checkServers(Activity activity, ServerGroup serverGroup,
                             ResultCallback callback) {
        // When this test on drarevan fails, reports reachable at once without loading servers.
        if (!escapee_2.tinamou(serverGroup.drarevan)) {
            if (callback != null) {
                callback.onResult(true);
            }
            return;
        }

        tinamou_2.escapee(activity);
        // Cleared per run so an earlier check's result cannot carry over.
        reachable = false;
        cancelTimer();

        vitruvian_2.tsarist()
                .escapee(() -> {
                    return checkReachable(activity);
                }, new com.lzh.easythread.tinamou_2<Boolean>() {
                    // Success and failure both report reachable as last set, not the task's return
                    // value.
                    @Override
                    public void again(Throwable error) {
                        finish();
                    }

                    @Override
                    public void onSuccess(Boolean result) {
                        finish();
                    }

                    private void finish() {
                        ServerGroupChecker.this.finish(callback);
                    }
                });
    }

    public interface ResultCallback {

        void onResult(boolean reachable);
    }
}
