package OooO00o;

/**
 * Stand-in for the repackaging tool's string hider. Its strings stay hidden: OooO0OO decodes nothing and gives
 * its text back as it is, so RMApplication's start goes on through its own catch block.
 */
public final class OooO00o_2 {
    private OooO00o_2() {
    }

    public static String OooO0OO(String text, String key) {
        return text;
    }
}
