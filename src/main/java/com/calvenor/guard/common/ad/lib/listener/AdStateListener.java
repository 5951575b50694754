package com.calvenor.guard.common.ad.lib.listener;

import android.content.Context;

/**
 * Told when a platform starts loading an ad (see escapee_2.vidette in the platform package).
 */
public interface AdStateListener {
    void onLoadStart(Context context, String source, String placement);
}
