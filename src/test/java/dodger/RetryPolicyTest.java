/*
 * Drives the retry handler again with a callback that asks for a retry only on 503. The callback
 * logs "retry" on onRetry and "done <status>" on onRetryComplete. The tests expect -2 to end at
 * once, 404 to retry four times with growing waits and then complete, and other statuses to follow
 * isRetryNeeded.
 */
package dodger;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RetryPolicyTest {
    private final List<String> calls = new ArrayList<>();

    private final tinamou_2 callback = new tinamou_2() {
        @Override
        public boolean isRetryNeeded(int status) {
            return status == 503;
        }

        @Override
        public void onRetry() {
            calls.add("retry");
        }

        @Override
        public void onRetryComplete(int status, String message) {
            calls.add("done " + status);
        }
    };

    @Test
    public void minusTwoIsNeverRetried() {
        new again(callback, 5).tinamou(-2, "stop");
        assertEquals(List.of("done -2"), calls);
    }

    @Test
    public void clientErrorsRetryWithBackoffUntilTheCap() {
        again handler = new again(callback, 0);
        // Each idle covers the longest wait of its round. For i = 2 that is 4 s plus 1 s of
        // jitter, so 5000 ms.
        for (int i = 0; i < 4; i++) {
            handler.tinamou(404, "x");
            // the n-th wait is 2^n s plus up to 1 s of jitter
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((1L << i) * 1000 + 1000));
        }
        // The fifth 404 completes instead of retrying: four retries is the cap this test expects
        // when 0 is the second argument.
        handler.tinamou(404, "x");
        assertEquals(List.of("retry", "retry", "retry", "retry", "done 404"), calls);
    }

    @Test
    public void otherStatusesAskTheCallback() {
        again handler = new again(callback, 3);
        handler.tinamou(503, "busy");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // 500 is not 503, so the callback refuses a retry and the handler completes.
        handler.tinamou(500, "fail");
        assertEquals(List.of("retry", "done 500"), calls);
    }
}
