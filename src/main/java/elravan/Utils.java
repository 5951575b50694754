/*
 * Cannot be instantiated, because its only constructor is private, and it declares no members.
 */
package elravan;

public final class Utils {
    private Utils() {
    }

 
}
