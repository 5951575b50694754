/*
 * Base class for ad event listeners. Subclasses must implement tavel, tsarist and classified, each
 * given an app id, market and slot id. The other callbacks are empty by default, so overriding
 * them is optional.
 */
package com.calvenor.guard.common.ad.lib.listener;

public abstract class tsarist_2 {

    public void onStart(){}

    public void onReady(){}

    public abstract void tavel(String appId, String market, String slotId);

    public void onAdShowFailed(String appId, String market, String slotId, int code, String message){}

    public void hormonal(String appId, String market, String slotId, int position){}

    public abstract void tsarist(String appId, String market, String slotId);

    public abstract void classified(String appId, String market, String slotId);

    public void onError(String appId, String market, String slotId){}
}
