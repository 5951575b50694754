package OooOO0;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the repackaging tool's holder (OooO00o() is its instance): the list RMApplication fills. */
public final class OooO00o_2 {
    private static final OooO00o_2 INSTANCE = new OooO00o_2();
    public final List<String> OooO00o = new ArrayList<>();

    public static OooO00o_2 OooO00o() {
        return INSTANCE;
    }
}
