/*
 * Central table of string settings for the service: versioned REST paths, some unversioned upload
 * and tracking paths, a CDN base, empty string slots, and host, port and topic values for a socket
 * connection. Every field is public, static and non-final, so any code can read or overwrite it at
 * run time, and the class acts as process-wide shared state.
 */
package net.garrimex.a;

public class ApiPaths {

    /* API paths */
    public static String apiVersion = "v5.0";
    /**
     * Holds the "://" separator itself, while domain below has neither a scheme nor a trailing
     * slash.
     */
    public static String scheme = "https://";
    public static String domain = "helpdesk.example";
    /**
     * Example: with apiVersion "v5.0" the format yields "/sdk/api/v5.0/user/auth-token"; the paths
     * below follow the same pattern under either the /sdk or the /elva prefix.
     */
    public static String authTokenPath = String.format("/sdk/api/%s/user/auth-token", apiVersion);
    public static String loginPath = String.format("/sdk/api/%s/user/login", apiVersion);
    public static String logoutPath = String.format("/sdk/api/%s/user/logout", apiVersion);
    public static String getUserTokenPath = String.format("/elva/api/%s/sdk/getusertoken", apiVersion);
    public static String faqsPath = String.format("/elva/api/%s/faqs", apiVersion);
    public static String faqLikePath = String.format("/elva/api/%s/faqfeedback/like", apiVersion);
    public static String faqPointPath = String.format("/sdk/api/%s/ticket/faqpoint", apiVersion);
    public static String initSetPath = String.format("/elva/api/%s/initset", apiVersion);
    public static String initGetPath = String.format("/elva/api/%s/initget", apiVersion);
    public static String historyMessagePath = String.format("/elva/api/%s/sdk/historymessage", apiVersion);
    public static String messageFetchPath = String.format("/elva/api/%s/message/fetch", apiVersion);
    public static String translateSearchPath = String.format("/elva/api/%s/translate/search", apiVersion);
    public static String ticketResolvePath = String.format("/sdk/api/%s/ticket/resolve", apiVersion);
    public static String ticketMessagePath = String.format("/sdk/api/%s/ticket/message", apiVersion);
    public static String ticketBackstepPath = String.format("/sdk/api/%s/ticket/backstep", apiVersion);
    public static String ticketEvaluatePath = String.format("/sdk/api/%s/ticket/evaluate", apiVersion);
    public static String messageAckPath = String.format("/sdk/api/%s/ticket/messageack", apiVersion);
    public static String skipAndStartNewChatPath = String.format("/sdk/api/%s/ticket/skipandstartnewchat", apiVersion);
    public static String uploadLogPath = String.format("/sdk/api/%s/ticket/uploadlog", apiVersion);
    public static String notePath = String.format("/sdk/api/%s/ticket/note", apiVersion);
    public static String pollPath = String.format("/sdk/api/%s/ticket/poll", apiVersion);
    public static String crmTokenPath = String.format("/elva/api/%s/crmtoken", apiVersion);

    /**
     * The values from here to exceptionTrackPath are literal strings without apiVersion, so
     * changing the version does not move them.
     */
    public static String faqHtmlPath = "/sdk_faq/src/index.html";
    public static String fileUploadPath = "/FileService/api/upload";
    public static String fileUploadPathV2 = "/elva/api/uploadapi/file";
    public static String fileUploadApiPath = "/elva/api/uploadapi/file";
    public static String videoUploadPath = "/elva/api/uploadapi/video";

    public static String exceptionTrackPath = "/elva/api/sdktrack/exceptiontrack";
    /**
     * Unlike exceptionTrackPath just above, the remaining tracking paths do carry the version
     * segment, for example "/elva/api/v5.0/sdktrack/rpastat".
     */
    public static String rpaStatPath = String.format("/elva/api/%s/sdktrack/rpastat", apiVersion);
    public static String collectLoadingTimePath = String.format("/elva/api/%s/sdktrack/collectloadingtime", apiVersion);
    public static String collectExtremeLoadingTimePath = String.format("/elva/api/%s/sdktrack/collectExtremeLoadingTime", apiVersion);
    public static String cdnBaseUrl = "https://cdn.helpdesk.example/Elva";

    /* Empty placeholders */
    public static String emptyValue1 = "";
    public static String emptyValue2 = "";
    public static String emptyValue3 = "";
    public static String emptyValue4 = "";
    public static String emptyValue5 = "";
    public static String emptyValue6 = "";
    public static String emptyValue7 = "";
    public static String emptyValue8 = "";
    public static String emptyValue9 = "";
    public static String emptyValue10 = "";
    public static String emptyValue11 = "";
    public static String emptyValue12 = "";

    /* Connection host, port and topic settings */
    public static String wsHost = "wss142.helpdesk.example";
    public static String wsPort = "1883";
    public static String wsTopic = "topic";
    public static String wsHostBackup = "wss142.helpdesk.example";
    public static String wsPortBackup = "1883";
}
