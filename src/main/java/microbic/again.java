package microbic;

/**
 * The HMAC-MD5 keys that sign request bodies.
 */
public class again {
    /** Business key. */
    public static String escapee() {
        return xms.escapee_2.escapee.classified().again();
    }

    /** Common key. */
    public static String tinamou() {
        return xms.escapee_2.escapee.ablactate().again();
    }
}
