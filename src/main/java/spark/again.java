/*
 * Configures the ad library with an app id, flags and install-report settings, and schedules the
 * warm-start splash ad. The splash delay depends on an install flag from the base library.
 * isDownsman, again and tsarist only pass on flags read from that library.
 */
package spark;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;

import com.calvenor.guard.common.R;

public class again {

    public static boolean isDownsman() {
        return com.bribeza.base.installl.escapee_2.downsman();
    }

    /**
     * A null context returns at once and leaves the ad library untouched. When
     * coryphee.escapee_2.escapee is true, suet receives a fixed id string; otherwise it receives
     * the admob_pub_id resource. The same flag also goes to methodism and hormonal.
     */
    public static void escapee(Context context) {
        if (context == null) {
            return;
        }

        com.calvenor.guard.common.ad.lib.escapee_2.suet(coryphee.escapee_2.escapee ? "ca-app-pub-3940256099942544~3347511713"
                : context.getResources().getString(R.string.admob_pub_id));

        com.calvenor.guard.common.ad.lib.escapee_2.tinamou(true);

        com.calvenor.guard.common.ad.lib.escapee_2.again(true);
        com.calvenor.guard.common.ad.lib.escapee_2.methodism(coryphee.escapee_2.escapee);

        // The tinamou() value comes from the common settings of xms.escapee_2. If those settings
        // were not read earlier, they are read from resources on this first use.
        com.calvenor.guard.common.ad.lib.escapee_2.hormonal(context, com.blankj.utilcode.util.tsarist_2.methodism(),
                com.blankj.utilcode.util.tsarist_2.increase(), com.blankj.utilcode.util.tsarist_2.anonymuncule(),
                coryphee.escapee_2.escapee, context.getResources().getString(R.string.server_authorization_hmac_md5_key),
                xms.escapee_2.escapee.ablactate().tinamou(), R.raw.installcall);
    }

    public static void tinamou(@NonNull Application application) {
        // When isDownsman is true the splash waits 3000 ms, otherwise 500 ms; the loading messages
        // are the first and third splash strings.
        beldetor.AdParams.showWithDelay(isDownsman() ? 3000L : 500L, 12,
                R.layout.activity_splash_hot, R.layout.dialog_vpn_running_hint, application.getResources().getString(
                        R.string.app_name_str), new String[]{application.getApplicationContext().getResources().
                        getString(R.string.splash_loading_msg_1),

                        application.getApplicationContext().getResources().
                                getString(R.string.splash_loading_msg_3)});

    }

    public static boolean again() {
        return com.bribeza.base.installl.escapee_2.sterile();
    }

    public static boolean tsarist() {
        return com.bribeza.base.installl.escapee_2.councilwoman();
    }

    /**
     * 11 × 60 × 1000 = 660000 ms, eleven minutes.
     */
    public static final long TIMEOUT_MS = 11 * 60 * 1000L;


}
