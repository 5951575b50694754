package costotomy;

/**
 * Storage keys of the ad library: every key it keeps starts with tsarist.
 */
public class classified_2 {
    public static final String tsarist = "sp_key_yoadx_";

    public static String escapee(String prefix, String key) {
        return prefix + key;
    }
}
