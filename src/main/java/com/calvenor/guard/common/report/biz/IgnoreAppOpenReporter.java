/*
 * Sends the "ud_ignore_app_open" event with the given action string, using
 * BaseApplication.elravan.escapee() and com.bribeza.base.report.tsarist_2.suet rather than
 * peltato's tsarist_2.
 */
package com.calvenor.guard.common.report.biz;

import android.os.Bundle;

import com.bribeza.base.app.BaseApplication;
import com.bribeza.base.report.tsarist_2;

public class IgnoreAppOpenReporter extends com.calvenor.guard.common.ad.lib.ad.report.hormonal_2 {

    public static void reportIgnoreAppOpen(String action) {
        Bundle bundle = new Bundle();
        bundle.putString("action", action);
        tsarist_2.suet(BaseApplication.elravan.escapee(), "ud_ignore_app_open", bundle);
    }
}
