package net.garrimex.a;

/**
 * Stand-in for the help-desk SDK's upload URLs, which its interceptors send unsigned and unencoded; the SDK's
 * start fills them from its host, so here they stay empty and match no request.
 */
public final class escapee_2 {
    public static String plug = "";
    public static String anonymuncule = "";
    public static String elastohydrodynamic = "";
    public static String increase = "";
    public static String mocock = "";

    private escapee_2() {
    }
}
