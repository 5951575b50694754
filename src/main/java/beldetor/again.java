/*
 * Process-wide static state: tsarist stores a text that getText returns, and again stores an
 * enabled flag that tinamou returns.
 */
package beldetor;

import java.util.List;

public class again {
    private static String text = "";
    private static List<String> items;
    private static boolean enabled;

    public static void again(boolean enabled) {
        again.enabled = enabled;
    }

    public static String getText() {
        return text;
    }

    public static boolean tinamou() {
        return enabled;
    }

    public static void tsarist(String text) {
        again.text = text;
    }
}
