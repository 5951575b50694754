package net.garrimex.a;

/** Stand-in for the help-desk SDK's user holder: tinamou is the bearer token, empty until a login. */
public final class hormonal_2 {
    public static String tinamou = "";

    private hormonal_2() {
    }
}
