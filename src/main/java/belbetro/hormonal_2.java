/*
 * Single-method callback that receives one ymca.tsarist_2 value, so a lambda can serve as the
 * handler.
 */
package belbetro;

@FunctionalInterface
public interface hormonal_2 {
    void escapee(ymca.tsarist_2 value);
}
