package microbic;

/**
 * Header names of the API, and the URLs of the requests that the base library sends itself.
 */
public class tinamou_2 {
    /** The IV of the encrypted body. */
    public static final String tinamou = "X-Yolo-Auth";
    /** The HMAC-MD5 signature of the body. */
    public static final String escapee = "Authorization";
    /** The token of the settings. */
    public static final String again = "x-token";

    public static final String KEEP_ALIVE_PATH = "api/v1/common/keep_alive";
    public static final String INSTALL_PATH = "api/v1/common/install";
    public static final String REGION_FLAG_PATH = "api/v1/region/flag";
    public static final String LIMIT_CODE_PATH = "api/v1/region/limit_code";

    /** Keep-alive (common). */
    public static String hormonal() {
        return xms.escapee_2.escapee.tavel() + KEEP_ALIVE_PATH;
    }

    /** Install report (common). */
    public static String escapee() {
        return xms.escapee_2.escapee.tavel() + INSTALL_PATH;
    }

    /** Region flag (business). */
    public static String tsarist() {
        return xms.escapee_2.escapee.hormonal() + REGION_FLAG_PATH;
    }

    /** Region limit code (business). */
    public static String tavel() {
        return xms.escapee_2.escapee.hormonal() + LIMIT_CODE_PATH;
    }
}
