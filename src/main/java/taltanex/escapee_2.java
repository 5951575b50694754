/*
 * Generic single-method callback that takes one value of type T and returns nothing.
 */
package taltanex;

public interface escapee_2<T> {
    void escapee(final T t);
}
