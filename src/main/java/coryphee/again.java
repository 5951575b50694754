package coryphee;

import java.util.Arrays;
import java.util.List;

/**
 * URLs of the app's requests (business host).
 */
public class again {
    public static final String CLOUD_CONFIG_PATH = "api/v1/config/cloud";
    public static final String SERVER_LIST_NEW_USER_PATH = "api/v1/server/list_new";
    public static final String SERVER_LIST_PATH = "api/v1/server/list";
    public static final String CREDIT_NEXT_PLAY_PATH = "api/v1/credit/next_play";
    public static final String CREDIT_REWARD_PATH = "api/v1/credit/reward";
    public static final String CONNECT_REPORT_PATH = "api/v1/report/connect";
    public static final String USAGE_PATH = "api/v1/report/usage";

    /** Cloud config (GET). */
    public static final String afghanistani = xms.escapee_2.escapee.hormonal() + CLOUD_CONFIG_PATH;
    /** Server list of a new user (GET). */
    public static final String ablactate = xms.escapee_2.escapee.hormonal() + SERVER_LIST_NEW_USER_PATH;
    /** Server list (GET). */
    public static final String tavel = xms.escapee_2.escapee.hormonal() + SERVER_LIST_PATH;
    /** Credit next play. */
    public static final String revulse = xms.escapee_2.escapee.hormonal() + CREDIT_NEXT_PLAY_PATH;
    /** Credit reward of a video. */
    public static final String cladoceran = xms.escapee_2.escapee.hormonal() + CREDIT_REWARD_PATH;
    /** Connect report. */
    public static final String graceless = xms.escapee_2.escapee.hormonal() + CONNECT_REPORT_PATH;
    /** Usage of a finished connection. */
    public static final String USAGE = xms.escapee_2.escapee.hormonal() + USAGE_PATH;

    /** The API's URLs, which the VPN leaves out of the tunnel. */
    public static List<String> escapee() {
        return Arrays.asList(xms.escapee_2.escapee.hormonal(), xms.escapee_2.escapee.tavel());
    }
}
