/*
 * Holds one shared int constant, DEFAULT, whose value is 0.
 */
package raltenix;

public class Constants {

    public static final int DEFAULT = 0;
}
