/*
 * Builds next-play and reward results on the device and hands them to callbacks registered on one
 * shared instance. hormonal and suet each post a Runnable to a Handler. After the delay, that
 * Runnable builds an ApiResult whose body holds a random value and passes it to every callback in
 * the matching list. Both methods also send a request through tavel_2. hormonal also stores, under
 * CreditKeys.creditNextPlayKey, the time at which the next play is allowed, and tavel() and
 * afghanistani() read it back as seconds left.
 */
package com.calvenor.guard.common.gottime;

import android.content.Context;
import android.os.Handler;

import androidx.annotation.NonNull;

import com.calvenor.guard.common.gottime.server.CreditRewardVideoRequest;
import com.bribeza.cache.storage.suet_2;
import com.bribeza.networklibrary.http.librequest.BaseRequest;
import com.bribeza.networklibrary.http.librequest.ApiResult;
import com.bribeza.networklibrary.http.librequest.task.escapee_2;
import com.bribeza.networklibrary.http.librequest.task.tsarist_2;
import com.bribeza.networklibrary.http.librequest.tavel_2;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.concurrent.TimeUnit;

public class tinamou_2 {

    /**
     * hormonal uses this when delayMs is zero or negative; suet adds 1000 to it, so its default is
     * 3000 ms.
     */
    public static final long DEFAULT_DELAY_MS = 2000;
    public static final long FIVE_SECONDS_MS = 5 * 1000;
    private static final long MILLIS_PER_SECOND = 1000;

    private static class Holder {
        private static final tinamou_2 INSTANCE = new tinamou_2();
    }

    public static tinamou_2 classified() {
        return Holder.INSTANCE;
    }

    private tinamou_2() {
    }

    // NextPlay相关
    private List<escapee_2<fentario.escapee_2>> nextPlayCallbacks = null;

    /**
     * Adding the same callback twice means it is called twice per dispatch, and cladoceran removes
     * only the first matching entry.
     */
    public void retentively(escapee_2<fentario.escapee_2> nextPlayCallback) {
        if (nextPlayCallbacks == null)
            nextPlayCallbacks = new ArrayList<>();
        nextPlayCallbacks.add(nextPlayCallback);
    }

    public void cladoceran(escapee_2<fentario.escapee_2> nextPlayCallback) {
        if (nextPlayCallbacks == null)
            return;
        nextPlayCallbacks.remove(nextPlayCallback);
    }

    private void dispatchNextPlay(tsarist_2<fentario.escapee_2> response) {
        if (nextPlayCallbacks == null)
            return;
        for (escapee_2<fentario.escapee_2> callback : nextPlayCallbacks)
            callback.escapee(response);
    }

    // Reward相关
    private List<escapee_2<fentario.tinamou_2>> rewardCallbacks = null;

    public void graceless(escapee_2<fentario.tinamou_2> rewardCallback) {
        if (rewardCallbacks == null)
            rewardCallbacks = new ArrayList<>();
        rewardCallbacks.add(rewardCallback);
    }

    public void revulse(escapee_2<fentario.tinamou_2> rewardCallback) {
        if (rewardCallbacks == null)
            return;
        rewardCallbacks.remove(rewardCallback);
    }

    private void dispatchReward(tsarist_2<fentario.tinamou_2> response) {
        if (rewardCallbacks == null)
            return;
        for (escapee_2<fentario.tinamou_2> callback : rewardCallbacks)
            callback.escapee(response);
    }

    // 在 [min, max] 之间取随机数并乘以 10
    private long randomScaledBetween(long min, long max) {
        // For min 3 and max 10, nextInt(8) gives 0 to 7, so random is 3 to 10 and the result is 30
        // to 100. If max is below min the bound is zero or less and nextInt throws
        // IllegalArgumentException.
        final long random = new Random().nextInt((int) (max - min + 1)) + min;
        return random * 10;
    }

    private void saveNextPlayTime(long seconds) {
        long nextPlayInMilliseconds;
        // When this check is true the seconds argument is ignored and the wait is five minutes,
        // 300000 ms.
        if (spark.tsarist_2.escapee.classified())
            nextPlayInMilliseconds = System.currentTimeMillis() + TimeUnit.MINUTES.toMillis(5);
        else
            nextPlayInMilliseconds = System.currentTimeMillis() + seconds * MILLIS_PER_SECOND;
        // The value is an absolute wall-clock time rather than a duration, so tavel() subtracts
        // the current time from it to get what is left.
        suet_2.mailcatcher(CreditKeys.creditNextPlayKey, nextPlayInMilliseconds);
    }

    public boolean afghanistani() {
        return tavel() <= 0;
    }

    public long tavel() {
        final long defaultValue = System.currentTimeMillis();
        // Defaulting to the current time makes a missing key count as zero seconds left, so
        // afghanistani() is true.
        final long nextPlayInMilliseconds = suet_2.thoughtfulness(CreditKeys.creditNextPlayKey, defaultValue);
        // Integer division truncates toward zero, so 999 ms left gives 0 and afghanistani() is already
        // true.
        return (nextPlayInMilliseconds - System.currentTimeMillis()) / MILLIS_PER_SECOND;
    }

    /**
     * new Handler() binds to the calling thread's Looper, so the caller must be on a thread that
     * has one, and the Runnable later runs on that same thread.
     */
    public void hormonal(Context context, long delayMs) {
        if (delayMs <= 0)
            delayMs = DEFAULT_DELAY_MS;

        // 本地生成响应，延迟后分发
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                tsarist_2<fentario.escapee_2> response = new ApiResult<>();
                // By the randomScaledBetween(3, 10) trace, minute is one of 30, 40, up to 100.
                long minute = randomScaledBetween(3, 10);

                // The next-play time is written when the Runnable runs, not when hormonal is
                // called, so during the delay afghanistani() still reflects the previous value.
                saveNextPlayTime(3);
                fentario.escapee_2 body = new fentario.escapee_2();
                body.hormonal(minute);
                body.classified(3);
                body.ablactate(2);

                response.classified(body);
                response.hormonal(0);

                dispatchNextPlay(response);
            }
        }, delayMs);

        BaseRequest request = new BaseRequest();
        // The request is sent right away, on the coryphee.again.revulse route, before the delayed
        // result is dispatched.
        tavel_2.ablactate().classified(coryphee.again.revulse, request, fentario.escapee_2.class, new escapee_2<fentario.escapee_2>() {
            @Override
            public void escapee(@NonNull tsarist_2<fentario.escapee_2> response) {
            }
        });
    }

    /**
     * isSuccessful sets both the request's done flag and the coin range. Like hormonal, suet must
     * be called on a thread that has a Looper.
     */
    public void suet(Context context, boolean isSuccessful, long delayMs) {
        if (delayMs <= 0)
            delayMs = DEFAULT_DELAY_MS + 1000;

        CreditRewardVideoRequest request = new CreditRewardVideoRequest();
        // The done flag goes out with the request on the coryphee.again.cladoceran route.
        request.setDone(isSuccessful);

        // 本地生成响应，延迟后分发
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                tsarist_2<fentario.tinamou_2> response = new ApiResult<>();

                long minCoins = isSuccessful ? 5 : 2;
                long maxCoins = isSuccessful ? 15 : 5;
                // On success this is 5 to 15 times 10, giving 50 to 150; otherwise it is 2 to 5
                // times 10, giving 20 to 50.
                long coins = randomScaledBetween(minCoins, maxCoins);

                fentario.tinamou_2 body = new fentario.tinamou_2();
                body.again(coins);
                body.tsarist(isSuccessful);

                response.classified(body);
                response.hormonal(0);

                dispatchReward(response);
            }
        }, delayMs);

        tavel_2.ablactate().classified(coryphee.again.cladoceran, request, fentario.tinamou_2.class, new escapee_2<fentario.tinamou_2>() {
            @Override
            public void escapee(@NonNull tsarist_2<fentario.tinamou_2> tsarist) {
            }
        });
    }
}
