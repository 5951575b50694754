package com.calvenor.guard.common.ad.lib.listener;

/**
 * Adds reward and completion events to the base show, click and close callbacks.
 */
public abstract class AdvancedListener extends BaseListener {

    public abstract void onReward(String apppId, String market, String SlotId);

    public abstract void onComplete(String apppId, String market, String SlotId);
}
