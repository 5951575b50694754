package plaice;

/** Stand-in for the output type of PubNub's presence event engine (renrevo.EngineSet). */
public interface escapee_2 {
}
