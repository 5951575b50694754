package neandertal;

/** Stand-in for a PubNub tag result, the type sice.TagsBuilder yields. */
public interface escapee_2 {
}
