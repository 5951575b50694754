package com.calvenor.guard.common.ad.lib.listener;

/**
 * The sub listener of {@link LoadListener}
 */
public interface hormonal_2 extends tinamou_2{
    /**
     * Adds a close notification on top of the load result callbacks.
     */
    void tinamou();
}
