/*
 * Lazily created singleton of the tavel_2 ad manager; because downsman is synchronized, concurrent
 * first calls build only one instance.
 */
package tordevel;

import com.calvenor.guard.common.ad.lib.ad.manager.tavel_2;

public class tinamou_2 extends tavel_2 {
    private static tinamou_2 instance;

    private tinamou_2() {

    }

    public static synchronized tinamou_2 downsman() {
        if (instance == null) {
            instance = new tinamou_2();
        }
        return instance;
    }
}
