/*
 * Lazily created singleton of RewardAdManager; because councilwoman is synchronized, concurrent
 * first calls build only one instance.
 */
package tordevel;

import com.calvenor.guard.common.ad.lib.ad.manager.RewardAdManager;

public class tsarist_2 extends RewardAdManager {
    private static tsarist_2 instance;

    private tsarist_2() {

    }

    public static synchronized tsarist_2 councilwoman() {
        if (instance == null) {
            instance = new tsarist_2();
        }
        return instance;
    }
}
