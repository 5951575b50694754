/*
 * Passes an empty Bundle to peltato.tsarist_2.ablactate as "ud_host_splash_show", so the event
 * carries no parameters.
 */
package com.calvenor.guard.common.report.biz;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

public class SplashReport {
    public static void reportSplashShow(@NonNull Context context) {
        Bundle bundle = new Bundle();
        peltato.tsarist_2.ablactate(context, "ud_host_splash_show", bundle);
    }
}
