/*
 * Reports notification clicks as "ud_notification_click" events whose only parameter is an integer
 * action code. tinamou sends ACTION_ONE (1) and again sends ACTION_ZERO (0). Both go through
 * reportClick, which builds the Bundle.
 */
package com.calvenor.guard.common.report.biz;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

public class suet_2 {

    public static void tinamou(@NonNull Context context) {
        reportClick(context, Actions.ACTION_ONE);
    }

    public static void again(@NonNull Context context) {
        reportClick(context, Actions.ACTION_ZERO);
    }

    /**
     * The Bundle holds only the ACTION key. Its value is whatever code the caller passed.
     */
    private static void reportClick(@NonNull Context context, int action) {
        Bundle bundle = new Bundle();
        bundle.putInt(Keys.ACTION, action);

        peltato.tsarist_2.ablactate(context, "ud_notification_click", bundle);
    }

    public static class Keys extends bloater.escapee_2.tinamou_2 {
        public static final String ACTION = "ud_notification_action";
        public static final String TXT_INDEX = "ud_notification_txt_index";
    }

    /**
     * These are the action codes written under Keys.ACTION.
     */
    public static class Actions {
        public static final int ACTION_ZERO = 0;
        public static final int ACTION_ONE = 1;
    }
}
