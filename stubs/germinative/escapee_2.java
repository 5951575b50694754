package germinative;

/** Stand-in for PubNub's file event result, a type the PubNub listeners take. */
public interface escapee_2 {
}
