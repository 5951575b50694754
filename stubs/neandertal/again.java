package neandertal;

/** Stand-in for a PubNub tag result, the type sice.TagBuilder yields. */
public interface again {
}
