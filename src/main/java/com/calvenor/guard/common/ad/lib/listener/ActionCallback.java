/*
 * Callback that receives a context, a key and an action string.
 */
package com.calvenor.guard.common.ad.lib.listener;

import android.content.Context;

public interface ActionCallback {
    void onAction(Context context, String key, String action);
}
