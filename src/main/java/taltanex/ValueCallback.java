package taltanex;

/**
 * Generic single-value callback; what a call of null means is left to callers.
 */
public interface ValueCallback<T> {
    void onValue(final T t);
}
