package bloater;

/**
 * Holder of the analytics parameter-key classes.
 */
public class escapee_2 {
    /**
     * Base class of the report key holders (GetTimeKeys, UtmKeys, ...): they only add constants.
     */
    public static class tinamou_2 {
    }
}
