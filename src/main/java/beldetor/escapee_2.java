/*
 * Single-method contract receiving an enable flag, delay, timeout and Activity.
 */
package beldetor;

import android.app.Activity;

public interface escapee_2 {
    void escapee(boolean enable, long timeDelay, long timeOut, Activity activity);
}
