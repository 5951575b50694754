package neandertal;

/** Stand-in for a PubNub tag result, the type sice.SingleTagBuilder yields. */
public interface tinamou_2 {
}
