package ymca;

/** Stand-in for PubNub's signal result, a type the PubNub listeners take. */
public interface classified_2 {
}
