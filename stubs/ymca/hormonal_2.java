package ymca;

/** Stand-in for PubNub's presence event result, a type the PubNub listeners take. */
public interface hormonal_2 {
}
