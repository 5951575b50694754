package beldetor;

import java.util.List;

/**
 * Process-wide static state shared by every caller.
 */
public class Config {
    /**
     * Starts empty, so getText returns "" until set.
     */
    private static String text = "";
    private static List<String> items;
    private static boolean enabled;

    public static void setEnabled(boolean enabled) {
        Config.enabled = enabled;
    }

    public static String getText() {
        return text;
    }

    public static boolean isEnabled() {
        return enabled;
    }

    public static void setText(String text) {
        Config.text = text;
    }
}
