package costotomy;

/**
 * Event parameter names of the ad library.
 */
public class escapee_2 {
    /**
     * The connection's server details that ad revenue events carry (hormonal_2.addRemoteConfigParams
     * in the report package).
     */
    public static class suet_2 {
        public static final String escapee = "ss_host";
        public static final String again = "ss_country";
        public static final String tsarist = "ss_port";
        public static final String tavel = "ss_weight";
        public static final String ablactate = "ss_conn_limit";
        public static final String suet = "ss_city";
        public static final String afghanistani = "ss_first_connect";
    }
}
