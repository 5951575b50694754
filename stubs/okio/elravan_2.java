package okio;

/** Stand-in for okio's Timeout under the name HttpCall returns from Call.timeout(): NONE sets no deadline. */
public class elravan_2 extends Timeout {
    public static final elravan_2 NONE = new elravan_2();
}
