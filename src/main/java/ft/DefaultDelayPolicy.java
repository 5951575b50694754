/*
 * Delays a job by 10, plus how far its hormonal() value is below 2, capped at 19.
 */
package ft;

import androidx.annotation.NonNull;

import com.vungle.warren.tasks.tavel_2;

/**
 * A default delay policy for running a job.
 */
public class DefaultDelayPolicy implements DelayPolicy {

    private static final String TAG = "escapee";

    @Override
    public int getDelay(@NonNull tavel_2 job) {
        // For example, hormonal() 0 gives i = -2 and a delay of 12, while 2 or more gives 10.
        int i = Math.min(0, job.hormonal() - 2);
        int delay = 10 + Math.abs(i);
        return Math.min(19, delay);
    }
}
