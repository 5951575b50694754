package cyvotra;

/** Stand-in for PubNub's status emitter over listeners L, which StatusListenerConsumer extends. */
public interface again<L> {
}
