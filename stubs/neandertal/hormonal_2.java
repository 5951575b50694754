package neandertal;

/** Stand-in for a PubNub tag result, the type sice.TagListBuilder yields. */
public interface hormonal_2 {
}
