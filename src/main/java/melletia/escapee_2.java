/*
 * Runs the app's startup work on a cold or warm entry, then pushes the current VPN server profile
 * and connection state into the ad configuration. escapee and tinamou make the same calls. They
 * differ only in the order of the visitor login and afghanistani_2.vitruvian, and in the ad scene
 * name passed to the interstitial preload. Both call tsarist, which reads the profile and state
 * held in MMKVStore.escapee. The static fields escapee and tinamou go to AdConfig.update exactly
 * as they stand when tsarist runs, null if nothing set them.
 */
package melletia;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.github.shadowsocks.bg.BaseService;
import com.github.shadowsocks.database.Profile;
import com.github.shadowsocks.preference.MMKVStore;
import com.calvenor.guard.common.ad.handler.handler.InterstitialHandler;
import com.calvenor.guard.common.ad.lib.ad.helper.AdConfig;
import com.bribeza.base.auth.BaseAuthManager;
import com.bribeza.base.install.again;
import com.bribeza.base.util.afghanistani_2;
import com.bribeza.cache.storage.suet_2;

import spark.tsarist_2;

public class escapee_2 {
    public static String escapee;
    public static String tinamou;

    public static boolean isFirstConnect() {
        // A stored count of 0 (the default when the key is missing) or 1 counts as the first
        // connect; a count of 2 returns false.
        int connectCount = suet_2.albigensian("sp_key_app_user_connect_count", 0);
        if (connectCount <= 1) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Cold-start path: it logs in as a visitor before afghanistani_2.vitruvian, the reverse of
     * tinamou, and preloads the interstitial for the cold-enter scene.
     */
    public static void escapee(@NonNull Activity activity) {
        again.escapee();
        again.again(4041);
        again.tinamou(activity.getApplicationContext());
        tsarist_2.escapee.again();
        // tsarist runs before the interstitial preload below, so AdConfig already holds the
        // profile and connection flag when the preload is requested.
        tsarist();
        BaseAuthManager.Companion.requireAuthManager().loginAsVisitor();
        afghanistani_2.vitruvian(activity.getApplicationContext(), null);

        spark.again.escapee(activity.getApplicationContext());
        spark.again.tinamou(activity.getApplication());
        InterstitialHandler.preload(activity.getApplicationContext(), "ad_scenes_cold_enter");
        com.calvenor.guard.common.cloud.tsarist_2.vidette(activity.getApplicationContext(), true, null);
        com.calvenor.guard.common.cloud.tsarist_2.cladoceran(activity.getApplicationContext());
    }

    /**
     * 热启动
     */
    public static void tinamou(Activity activity) {
        again.escapee();
        again.again(4041);
        again.tinamou(activity.getApplicationContext());
        tsarist_2.escapee.again();
        tsarist();
        afghanistani_2.vitruvian(activity.getApplicationContext(), null);
        BaseAuthManager.Companion.requireAuthManager().loginAsVisitor();

        spark.again.escapee(activity.getApplicationContext());
        spark.again.tinamou(activity.getApplication());
        InterstitialHandler.preload(activity.getApplicationContext(), "ad_scenes_hot_enter");

        com.calvenor.guard.common.cloud.tsarist_2.vidette(activity.getApplicationContext(), true, null);
        com.calvenor.guard.common.cloud.tsarist_2.cladoceran(activity.getApplicationContext());
    }

    public static void tsarist() {
        final MMKVStore mmkvStore = MMKVStore.escapee;
        Profile profile = mmkvStore.escapee();
        // Both branches pass the same profile fields and differ only in the last flag; only the
        // connected branch also calls beldetor.again.tsarist with "US".
        if (mmkvStore.carnival() == BaseService.State.Connected) {
            beldetor.again.again(true);
            beldetor.again.tsarist("US");
            // Port and weight are converted to strings, and isFirstConnect reads the stored count
            // again on every call.
            AdConfig.update(profile.getHost(), profile.getIsoCode(), String.valueOf(profile.getRemotePort()),
                    String.valueOf(profile.getWeight()), profile.getCity(), profile.getIsp(), escapee, tinamou, profile.getAppConnLimit(), isFirstConnect(), true);
        } else {
            beldetor.again.again(false);
            AdConfig.update(profile.getHost(), profile.getIsoCode(), String.valueOf(profile.getRemotePort()),
                    String.valueOf(profile.getWeight()), profile.getCity(), profile.getIsp(), escapee, tinamou, profile.getAppConnLimit(), isFirstConnect(), false);
        }
    }
}
