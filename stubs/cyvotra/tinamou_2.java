package cyvotra;

/** Stand-in for PubNub's base event-listener type, which PubNubEventListener extends. */
public interface tinamou_2 {
}
