/*
 * Single-method callback that receives one germinative.escapee_2 value, so a lambda can serve as
 * the handler.
 */
package belbetro;

@FunctionalInterface
public interface tinamou_2 {
    void escapee(germinative.escapee_2 value);
}
