package unrepair;

/** Stand-in for Firebase's event publisher: tsarist hands an event to its subscribers. */
public interface again {
    void tsarist(escapee_2<?> event);
}
