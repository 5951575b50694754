package com.calvenor.guard.common.ad.lib.listener;

import android.content.Context;

/**
 * from is a String on success but an int on failure.
 */
public interface LoadListener {
    void onLoaded(Context context,com.calvenor.guard.common.ad.lib.ad.bean.escapee_2 bean, String from, int requestType);
    void onFailed(Context context, String appId, String marketId, int from, String errorCode, String errorMessage);
}
