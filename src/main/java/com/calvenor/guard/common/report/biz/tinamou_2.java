/*
 * Passes an empty Bundle to peltato.tsarist_2.ablactate as "ud_all_servers_time_out", attaching no
 * parameters.
 */
package com.calvenor.guard.common.report.biz;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

public class tinamou_2 {
    public static void escapee(@NonNull Context context) {
        Bundle bundle = new Bundle();
        peltato.tsarist_2.ablactate(context, "ud_all_servers_time_out", bundle);
    }
}
