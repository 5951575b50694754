/*
 * Holder class with no members; its private constructor prevents instantiation.
 */
package aftermarket;

public final class Utils {
    private Utils() {
    }

}
