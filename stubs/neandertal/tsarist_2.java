package neandertal;

/** Stand-in for a PubNub tag result, the type sice.EmptyBuilder yields. */
public interface tsarist_2 {
}
