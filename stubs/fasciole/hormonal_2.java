package fasciole;

/** Stand-in for a PubNub channel-group or push result, the type weltalia.hormonal_2 yields. */
public interface hormonal_2 {
}
