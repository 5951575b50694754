/*
 * Callback pair: again receives an ad bean with its source and request type; escapee receives ids
 * with an error code and message.
 */
package com.calvenor.guard.common.ad.lib.listener;

import android.content.Context;

public interface tinamou_2 {
    void again(Context context,com.calvenor.guard.common.ad.lib.ad.bean.escapee_2 bean, String from, int requestType);
    void escapee(Context context, String appId, String marketId, int from, String errorCode, String errorMessage);
}
