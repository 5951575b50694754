package hemotoxin;

/** Stand-in for a PubNub channel-group result, the type weltalia.classified_2 yields. */
public interface escapee_2 {
}
