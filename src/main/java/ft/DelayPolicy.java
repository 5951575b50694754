package ft;

import androidx.annotation.NonNull;

import com.vungle.warren.tasks.tavel_2;

/**
 * This interface defines a policy giving a delay to execute job
 */
public interface DelayPolicy {
    /**
     * Returns the delay for a job; the job must not be null.
     */
    public int getDelay(@NonNull tavel_2 job);
}
