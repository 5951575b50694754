package costotomy;

import androidx.annotation.RawRes;

/**
 * The ad account settings kept by the ad library's setup: the ad prefix, the AdMob publisher id and
 * the raw resource of its AdMob config.
 */
public class tinamou_2 {
    public static String hormonal = "";

    public static String tsarist = "";

    @RawRes
    public static int classified;
}
