/*
 * Lazily created singleton of InterstitialAdManager; because crust is synchronized, concurrent
 * first calls build only one instance.
 */
package tordevel;

public class escapee_2 extends com.calvenor.guard.common.ad.lib.ad.manager.InterstitialAdManager {
    private static escapee_2 instance;

    private escapee_2() {

    }

    public static synchronized escapee_2 crust() {
        if (instance == null) {
            instance = new escapee_2();
        }
        return instance;
    }
}
