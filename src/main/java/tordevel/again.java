/*
 * Lazily created singleton of the classified_2 ad manager; because sterile is synchronized,
 * concurrent first calls build only one instance.
 */
package tordevel;

import com.calvenor.guard.common.ad.lib.ad.manager.classified_2;

public class again extends classified_2 {
    private static again instance;

    private again() {

    }

    public static synchronized again sterile() {
        if (instance == null) {
            instance = new again();
        }
        return instance;
    }
}
