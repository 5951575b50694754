package com.scottyab.rootbeer;

import android.content.Context;
import android.os.Build;

import java.io.File;

/**
 * Stand-in for RootBeer (its name as the app's code calls it): the device counts as rooted when
 * its build is signed with test keys or an su binary lies on one of the usual paths.
 */
public class again {

    private static final String[] SU_PATHS = {
            "/system/bin/su", "/system/xbin/su", "/sbin/su", "/system/sd/xbin/su",
            "/system/bin/failsafe/su", "/data/local/su", "/data/local/bin/su", "/data/local/xbin/su",
            "/su/bin/su", "/system/app/Superuser.apk"
    };

    public again(Context context) {
    }

    /** isRooted */
    public boolean vitruvian() {
        String tags = Build.TAGS;
        if (tags != null && tags.contains("test-keys")) {
            return true;
        }
        for (String path : SU_PATHS) {
            if (new File(path).exists()) {
                return true;
            }
        }
        return false;
    }
}
