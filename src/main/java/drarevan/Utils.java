/*
 * Holds no members, and its private constructor stops any instance from being created.
 */
package drarevan;

public final class Utils {
    private Utils() {
    }
}
