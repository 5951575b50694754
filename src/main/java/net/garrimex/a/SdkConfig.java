package net.garrimex.a;

import java.util.List;
import java.util.Locale;

import net.garrimex.config.enums.PublishCountryOrRegion;
import net.garrimex.utils.LocaleUtil;

/**
 * Holds global SDK settings and flags.
 */
public class SdkConfig {

    public static String appKey = "";

    public static String appSecret = "";

    /**
     * Stays null until a region is assigned.
     */
    public static PublishCountryOrRegion region = null;

    /** Current SDK language (formatted locale string) */
    public static String language;

    /** Starts out equal to {@link #language}, taken from the default locale */
    public static String formattedLanguage = language = LocaleUtil.getFormatLanguage(Locale.getDefault().toString());

    public static String userToken = "";

    public static String sessionKey = "";

    /**
     * Both thresholds are in milliseconds and default to 500.
     */
    public static int loadingTimeThresholdMs = 500;

    public static int extremeLoadingThresholdMs = 500;

    // --- Integer configuration values ---

    public static int retryCount = 0;

    public static int pollCount = 0;

    public static int pageTimeoutMs = 2000;

    public static int uploadBatchSize = 200;

    public static boolean isDebug = false;

    public static boolean enableLogs = false;

    public static boolean enableAnalytics = false;

    public static boolean useHttps = false;

    public static boolean useWebSocket = false;

    public static boolean enablePush = false;

    public static boolean showWelcome = false;

    /** Whether the device id is prefixed to the session key */
    public static boolean includeDeviceId = false;

    public static boolean allowAnonymous = false;

    public static boolean enableOfflineMode = false;

    /** Set when the session key changes */
    public static boolean needsRefresh = true;

    public static boolean autoLogin = false;

    public static String supportEmail = "";

    public static String supportPhone = "";

    public static boolean isInitialized = false;

    public static boolean isPolling = false;

    // --- Miscellaneous ---

    public static List<String> faqIds = null;

}
