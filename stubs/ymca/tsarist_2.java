package ymca;

/** Stand-in for PubNub's message result, a type the PubNub listeners take. */
public interface tsarist_2 {
}
