package unemancipated;

/**
 * URL of the app-review request (business).
 */
public class escapee_2 {
    public static final String REVIEW_PATH = "api/v1/app/review_info";

    public static final String graceless = xms.escapee_2.escapee.hormonal() + REVIEW_PATH;
}
