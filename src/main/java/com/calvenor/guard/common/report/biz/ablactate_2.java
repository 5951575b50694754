/*
 * Sends the in-app review event "ud_in_app_review" through peltato.tsarist_2 with one int
 * parameter. The review helper passes 1 when the flow completes and 0 when a step fails.
 */
package com.calvenor.guard.common.report.biz;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

import peltato.tsarist_2;

public class ablactate_2 {

    /**
     * Values for action, sent as an int under "action" in "ud_in_app_review".
     */
    public static final int SKIP = 0;
    public static final int SHOW = 1;
    public static final int RATE = 2;

    public static void escapee(@NonNull Context context, int action) {
        Bundle args = new Bundle();
        args.putInt("action", action);
        tsarist_2.ablactate(context, "ud_in_app_review", args);
    }

}
