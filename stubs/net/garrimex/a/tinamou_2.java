package net.garrimex.a;

/**
 * Stand-in for the help-desk SDK's app settings holder, as its network layer reads them: revulse switches
 * the body encoding (X-EV) off, escapee is the app id, tinamou the app key that signs requests.
 */
public final class tinamou_2 {
    public static boolean revulse;
    public static String escapee = "";
    public static String tinamou = "";

    private tinamou_2() {
    }
}
