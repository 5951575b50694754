package cyvotra;

/** Stand-in for PubNub's event emitter over listeners L, which ListenerSink extends. */
public interface escapee_2<L> {
}
