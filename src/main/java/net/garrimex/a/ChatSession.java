package net.garrimex.a;

import android.content.Context;
import android.text.TextUtils;

import net.garrimex.config.GarriMexContext;
import net.garrimex.utils.DeviceUuidFactory;

/**
 * Holds the current user's session state and the key used to identify
 * the user to the server.
 */
public class ChatSession {

    /** Key identifying the current user; defaults to the device id */
    public static String requestKey = "";

    /** Custom metadata as a JSON string */
    public static String customMetadata = "{\"elva-custom-metadata\":{}}";

    public static String conversationId = "";

    public static String ticketId = "";

    public static String lastMessage = "";

    public static String userId = "";

    public static String pendingToken = "";

    public static String lastRequest = "";

    public static int sessionStatus;

    public static boolean forceRefresh;

    /**
     * Seeds requestKey with the device id and clears pendingToken before resetting the other
     * session fields. It needs a Context for the device id.
     */
    public static void init(Context context) {
        requestKey = DeviceUuidFactory.id(context);
        ChatSession.pendingToken = "";
        ChatSession.reset();
    }

    /**
     * Builds the key used for identifying the user with the server.
     * Format: optionally "deviceId|encodedRequestId" or just "encodedRequestId";
     * an invalid id keeps the current key.
     *
     * @param requestId the proposed request ID
     * @return the constructed session key
     */
    public static String buildKey(String requestId) {
        // Null, "", "0" and "-1" all keep the current key, so an update with such an id never
        // counts as a change.
        if (!isValidId(requestId)) {
            return requestKey;
        }
        // Trims the id before encoding. For example, " a b/c " becomes "a%20b%2Fc".
        String key = encodeKey(requestId);
        // "|" is encoded in the id segment, so the only bare "|" in a key like "dev|a%2Bb" is the
        // separator.
        if (SdkConfig.includeDeviceId) {
            key = String.format("%s|%s", DeviceUuidFactory.id(GarriMexContext.getInstance().getContext()), key);
        }
        return key;
    }

    /** Percent-encodes a few special characters in a session key segment */
    private static String encodeKey(String key) {
        return key.trim()
                .replace("/", "%2F")
                .replace("+", "%2B")
                .replace("#", "%23")
                .replace(" ", "%20")
                .replace("|", "%7C");
    }

    /** Checks whether the session key has changed from the old one */
    public static boolean isKeyChanged(String oldKey, String requestId) {
        // Rebuilds the key from requestId; with includeDeviceId set this also reads the device id.
        return !TextUtils.equals(oldKey, buildKey(requestId));
    }

    /** Checks that the id is non-empty and neither "0" nor "-1" */
    public static boolean isValidId(String id) {
        return !TextUtils.isEmpty(id)
                && !"0".equals(id)
                && !"-1".equals(id);
    }

    /** Resets the session to its anonymous defaults */
    public static void reset() {
        // requestKey, pendingToken and forceRefresh are left unchanged.
        userId = "anonymous";
        conversationId = "-1";
        customMetadata = "{\"elva-custom-metadata\":{}}";
        lastRequest = "";
        lastMessage = "";
        sessionStatus = 0;
        ticketId = "";
    }

    /** Updates the session key, flagging a refresh if it changed */
    public static void update(String key, boolean handOver) {
        // The old key is captured before it is overwritten. isKeyChanged rebuilds the same key
        // from the same id, so the comparison is old key against new key. needsRefresh is only
        // ever set here, never cleared.
        String oldKey = requestKey;
        requestKey = buildKey(key);
        forceRefresh = handOver;
        if (isKeyChanged(oldKey, key)) {
            SdkConfig.needsRefresh = true;
        }
    }
}
