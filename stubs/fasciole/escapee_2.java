package fasciole;

/** Stand-in for a PubNub channel-group or push result, the type weltalia.escapee_2 yields. */
public interface escapee_2 {
}
