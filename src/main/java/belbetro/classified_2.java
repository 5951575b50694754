/*
 * Single-method callback that receives one ymca.hormonal_2 value, so a lambda can serve as the
 * handler.
 */
package belbetro;

@FunctionalInterface
public interface classified_2 {
    void escapee(ymca.hormonal_2 value);
}
