package big;

import cyvotra.PubNubEventListener;

/** Stand-in for a PubNub subscription with the event listener of the PubNub pieces. */
public interface tavel_2 extends escapee_2<PubNubEventListener> {
}
