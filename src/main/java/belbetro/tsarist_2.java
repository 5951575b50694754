/*
 * Single-method callback that receives one MessageActionResult, so a lambda can serve as the
 * handler.
 */
package belbetro;

@FunctionalInterface
public interface tsarist_2 {
    void escapee(pelletra.MessageActionResult value);
}
