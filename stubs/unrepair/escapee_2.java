package unrepair;

/** Stand-in for Firebase's event: a payload of the given type. */
public final class escapee_2<T> {
    public final Class<T> type;
    public final T payload;

    public escapee_2(Class<T> type, T payload) {
        this.type = type;
        this.payload = payload;
    }
}
