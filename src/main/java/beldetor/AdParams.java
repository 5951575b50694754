/*
 * Keeps ad display settings in static fields. Each entry point writes its arguments there and
 * hands the delay to HotSplashManager.setTimeout, so the values stay shared until the next call
 * overwrites them.
 */
package beldetor;

import androidx.annotation.ColorRes;
import androidx.annotation.LayoutRes;

public class AdParams {
    public static @LayoutRes
    int firstLayoutId = 0;
    public static @LayoutRes
    int secondLayoutId = 0;
    public static @ColorRes
    int colorId = 0;
    public static int type = 0;
    public static String title;
    public static String[] ids;

    /**
     * Passes -1 as the color id.
     */
    public static void showWithDelay(long delay,int type, @LayoutRes int firstLayoutId, @LayoutRes int secondLayoutId, String title, String[] ids) {
        load(delay, type, -1, firstLayoutId, secondLayoutId, title, ids);
    }

    /**
     * Uses no delay, type 12 and color id -1.
     */
    public static void show(@LayoutRes int firstLayoutId,@LayoutRes int secondLayoutId,String title,String[] ids){
        load(0,   12,   -1,   firstLayoutId,    secondLayoutId, title, ids);
    }
    /**
     * Every call overwrites all six static fields. ids keeps a reference to the caller's array,
     * not a copy.
     */
    public static void load(long delay,int type, @ColorRes int colorId, @LayoutRes int firstLayoutId, @LayoutRes int secondLayoutId, String title, String[] ids) {
        AdParams.firstLayoutId = firstLayoutId;
        AdParams.type = type;
        AdParams.colorId = colorId;
        AdParams.secondLayoutId = secondLayoutId;
        AdParams.title = title;
        AdParams.ids = ids;
        com.calvenor.guard.common.ad.handler.hotsplash.HotSplashManager.setTimeout(delay);
    }

}
