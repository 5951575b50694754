package big;

/** Stand-in for PubNub's subscription options. */
public class suet_2 {
}
