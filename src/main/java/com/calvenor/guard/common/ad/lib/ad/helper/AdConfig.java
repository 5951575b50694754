/*
 * Keeps ad settings in public static fields shared across the process. Strings start empty,
 * timeout starts at 0 and both flags start false until update overwrites all eleven in one call;
 * any field can also be assigned directly.
 */
package com.calvenor.guard.common.ad.lib.ad.helper;

public class AdConfig {

    public static boolean testMode = false;

    public static boolean debugMode = false;

    public static int timeout = 0;

    public static String resName = "";

    public static String appId = "";

    public static String version = "";

    public static String channel = "";

    public static String prefix = "";

    public static String pubId = "";

    public static String token = "";

    public static String unitCode = "";


    /**
     * Assigns fields one at a time without synchronization or validation, so another thread may
     * briefly see a mix of old and new values; null arguments replace the empty defaults.
     */
    public static void update(String appId,
                              String channel,
                              String version,
                              String pubId,
                              String prefix,
                              String resName,
                              String unitCode,
                              String token,
                              int timeout,
                              boolean testMode,
                              boolean debugMode
    ) {
        AdConfig.appId = appId;
        AdConfig.version = version;
        AdConfig.channel = channel;
        AdConfig.pubId = pubId;
        AdConfig.prefix = prefix;
        AdConfig.resName = resName;
        AdConfig.unitCode = unitCode;
        AdConfig.token = token;
        AdConfig.timeout = timeout;
        AdConfig.testMode = testMode;
        AdConfig.debugMode = debugMode;


    }
}
