package zenvelix;

/**
 * The API's success codes: 0, and 7 and 8, which the install and flow paths also accept.
 */
public class escapee_2 {
    public static boolean escapee(int code) {
        return code == 0 || code == 7 || code == 8;
    }
}
