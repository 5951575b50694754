package fasciole;

/** Stand-in for a PubNub channel-group or push result, the type weltalia.again yields. */
public interface tsarist_2 {
}
