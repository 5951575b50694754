/*
 * Two callbacks through which a dialog reports a positive or negative choice.
 */
package com.calvenor.guard.dialog;

public interface DialogListener {
    void onPositive();

    void onNegative();
}
