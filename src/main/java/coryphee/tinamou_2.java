package coryphee;

/**
 * Storage keys of the app.
 */
public class tinamou_2 {
    /** When the app was first started. */
    public static final String hormonal = "sp_key_app_first_start_time";
    /** When the time reminder was last shown. */
    public static final String classified = "sp_key_app_time_remind_date";
    /** When the 24 h retention count started. */
    public static final String tavel = "sp_key_home_report_24h_retention_start";
}
