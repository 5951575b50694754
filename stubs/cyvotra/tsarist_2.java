package cyvotra;

/** Stand-in for PubNub's base status-listener type, which StatusListener extends. */
public interface tsarist_2 {
}
