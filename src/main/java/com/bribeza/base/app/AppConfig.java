/*
 * Process-wide static settings: a preference key, a launch counter, a prefix and two cached
 * strings.
 */
package com.bribeza.base.app;

public class AppConfig {

    public static final String PREF_KEY = "lyedauwpcvls";
    public static int launchCount = 0;
    public static String PREFIX = "gp";
    public static String savedValue = "";
    public static String cachedValue;
}
