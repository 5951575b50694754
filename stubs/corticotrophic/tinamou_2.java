package corticotrophic;

/** Stand-in for a PubNub signal endpoint, as velvivan.hormonal_2 yields it. */
public interface tinamou_2 {
}
