package big;

/** Stand-in for a PubNub subscription delivering events to listeners L. */
public interface escapee_2<L> {
}
