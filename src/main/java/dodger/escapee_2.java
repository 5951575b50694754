/*
 * Retry listener: onRetry runs for each scheduled attempt, and onRetryComplete runs once retrying
 * stops.
 */
package dodger;

public interface escapee_2 {
    void onRetry();

    void onRetryComplete(int status, String message);
}
