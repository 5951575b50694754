package beldetor;

import android.app.Activity;

public interface Launcher {
    /**
     * Single abstract method, so a lambda can implement it.
     */
    void launch(boolean enable, long timeDelay, long timeOut, Activity activity);
}
