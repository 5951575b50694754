/*
 * Holder class with no members; its private constructor blocks instantiation.
 */
package abed;

public final class Utils {
    private Utils() {
    }
}
