package costotomy;

/**
 * The product that the ad library serves, as set by the ad library's setup (lib.escapee_2.hormonal).
 */
public class hormonal_2 {
    // product id
    public static String escapee = "";

    // channel
    public static String tinamou = "";

    // version code
    public static int again;

    // debug mode: the built-in test ad config replaces the bundled one
    public static boolean tsarist;
}
