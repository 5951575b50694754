package ymca;

/** Stand-in for PubNub's base publish/subscribe result, which carries the event fields of tavel_2. */
public interface escapee_2 extends tavel_2 {
}
