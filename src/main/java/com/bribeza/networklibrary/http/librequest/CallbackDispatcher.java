/*
 * Hands an ActionCallback's outcome to graceless_2.again as a Runnable, which calls onSuccess or
 * onFailure according to the flag, or onRetry; a null callback is ignored and nothing is handed
 * over.
 */
package com.bribeza.networklibrary.http.librequest;

import com.bribeza.networklibrary.common.util.graceless_2;

public class CallbackDispatcher {
    public static void dispatch(ActionCallback cb, boolean taskSuccessful) {
        if (cb == null) {
            return;
        }
        // The callback is called from this Runnable, not directly by dispatch.
        graceless_2.again(new Runnable() {
            @Override
            public void run() {
                if (taskSuccessful) {
                    cb.onSuccess();
                } else {
                    cb.onFailure();
                }
            }
        });
    }

    public static void dispatchRetry(ActionCallback cb) {
        if (cb == null) {
            return;
        }
        graceless_2.again(new Runnable() {
            @Override
            public void run() {
                cb.onRetry();
            }
        });
    }
}
