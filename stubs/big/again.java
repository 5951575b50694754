package big;

/** Stand-in for PubNub's subscription-options holder: {@link #again} is the empty options value. */
public final class again {
    public static final suet_2 again = new suet_2();

    private again() {
    }
}
