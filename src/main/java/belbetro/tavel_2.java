/*
 * Single-method callback that receives one ymca.classified_2 value, so a lambda can serve as the
 * handler.
 */
package belbetro;

@FunctionalInterface
public interface tavel_2 {
    void escapee(ymca.classified_2 value);
}
