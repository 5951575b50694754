/*
 * Base retry listener whose isRetryNeeded returns false, so only statuses the handler itself
 * accepts are retried.
 */
package dodger;

public abstract class tinamou_2 implements escapee_2 {
    public boolean isRetryNeeded(int status) {
        return false;
    }
}
