package com.calvenor.guard.common.ad.lib.listener;

/**
 * The sub listener of {@link LoadListener}
 */
public interface DismissListener extends LoadListener{
    /**
     * Adds a close notification on top of the load result callbacks.
     */
    void onClose();
}
