package calnotix;

/** Stand-in for PubNub's endpoint base type: an endpoint that yields a T. */
public interface again<T> {
}
