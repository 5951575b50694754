/*
 * Returns the app's private data directory from its ApplicationInfo, or null for a null context.
 */
package com.bribeza.base.util;

import android.content.Context;

public class AppPaths {

    /**
     * 应用数据目录, 例如 /data/user/0/&lt;packageName&gt;
     */
    public static String getDataDir(Context context) {
        if (context == null) {
            return null;
        }
        return context.getApplicationInfo().dataDir;
    }

}
