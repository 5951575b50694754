/*
 * Retries a failing request on an Android Handler with growing delays. Each failure is reported to
 * tinamou. A retryable status schedules a delayed empty message, and handling that message calls
 * the callback's onRetry. Any other outcome resets state through escapee and reports
 * onRetryComplete.
 */
package dodger;

import android.os.Handler;
import android.os.Message;

import androidx.annotation.NonNull;

import java.util.Random;

/**
 * 状态码 -2 不重试；-1 及 400 ～ 499 总是重试；其他状态码由回调决定是否重试
 */
public class again extends Handler {
    private final tinamou_2 callback;
    private int retryCount;
    private final int maxRetry;

    public again(tinamou_2 callback, int maxTry) {
        this.callback = callback;
        // A maxTry below 3 is raised to 3.
        maxRetry = Math.max(3, maxTry);
    }

    private boolean isRetryable(int status) {
        return status != -2 && (status == -1 || (status >= 400 && status < 500) || (callback != null && callback.isRetryNeeded(status)));
    }

    public void escapee() {
        removeCallbacksAndMessages(null);
        retryCount = 0;
    }

    @Override
    public void handleMessage(@NonNull Message msg) {
        if (callback != null) {
            callback.onRetry();
        }
    }

    public void tinamou(int status, String message) {
        // retryCount runs from 0 to maxRetry, so up to maxRetry+1 retries happen. At count 0 the
        // wait is 1000–2000 ms and at count 3 it is 8000–9000 ms. From count 5 on, the 32000 ms
        // cap applies.
        if (isRetryable(status) && retryCount <= maxRetry) {
            // 指数退避加随机抖动，最长 32 秒
            double delay = Math.pow(2, retryCount) * 1000 + new Random().nextInt(1001);
            retryCount++;
            sendEmptyMessageDelayed(0, (long) Math.min(delay, 32000.0));
        } else {
            escapee();
            if (callback != null) {
                callback.onRetryComplete(status, message);
            }
        }
    }
}
