// Plain stand-in for a repackager's hook that SplashActivity calls first thing; the hook is no part
// of the app and is not rebuilt, so it does nothing here.
package hm.mod.update;

import android.app.Activity;

public class up {
    public static void process(Activity activity) {
    }
}
