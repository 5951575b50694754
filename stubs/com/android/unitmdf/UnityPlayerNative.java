// Plain stand-in for a repackager's hook that SplashActivity calls at the end of onCreate; the hook
// is no part of the app and is not rebuilt, so it does nothing here.
package com.android.unitmdf;

import android.app.Activity;

public class UnityPlayerNative {
    public static void Init(Activity activity) {
    }
}
