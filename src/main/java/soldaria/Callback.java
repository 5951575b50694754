/*
 * Has a single method that takes and returns nothing, so a lambda can implement it.
 */
package soldaria;

public interface Callback {
    void onComplete();
}
