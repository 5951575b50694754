package corticotrophic;

/** Stand-in for a PubNub publish endpoint, as velvivan.hormonal_2 yields it. */
public interface escapee_2 {
}
