package com.calvenor.guard.common.ad.lib.listener;

/**
 * Only onShow, onClick and onClose must be implemented; every other event defaults to doing
 * nothing.
 */
public abstract class BaseListener {

    public void onStart(){}

    public void onReady(){}

    public abstract void onShow(String appId, String market, String slotId);

    public void onPrepared(String appId, String market, String slotId, int position, String url){}

    public void onProgress(String appId, String market, String slotId, int position){}

    public abstract void onClick(String appId, String market, String slotId);

    public abstract void onClose(String appId, String market, String slotId);

    public void onError(String appId, String market, String slotId){}
}
