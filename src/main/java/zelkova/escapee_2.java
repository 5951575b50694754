package zelkova;

/**
 * The ad consent answer of this run: whether ads may be requested.
 */
public class escapee_2 {
    private static boolean canRequestAds;

    public static void escapee(boolean canRequestAds) {
        escapee_2.canRequestAds = canRequestAds;
    }
}
