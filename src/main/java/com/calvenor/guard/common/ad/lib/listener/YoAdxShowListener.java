/*
 * Serializable listener for an ad being shown, clicked with a jump type, and dismissed.
 */
package com.calvenor.guard.common.ad.lib.listener;

import java.io.Serializable;

public interface YoAdxShowListener extends Serializable{
    void onShow();

    void onAdClick(int jumpType);

    void onDismiss();
}
