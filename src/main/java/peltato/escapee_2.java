/*
 * Static methods that take details such as a referrer, search text, a double material id, material
 * name, jump mark and source page, and for some a Context. None of their bodies performs work, and
 * the private string constants hold fixed six-character codes.
 */
package peltato;

import android.content.Context;

public class escapee_2 {

    private static final String EVENT_7Y2X3R = "7y2x3r";

    private static final String EVENT_DDYKDI = "ddykdi";

    private static final String EVENT_ZCUSLL = "zcusll";

    private static final String EVENT_HCS9YY = "hcs9yy";

    private static final String EVENT_WX4QFE = "wx4qfe";

    private static final String EVENT_S2DR01 = "s2dr01";

    private static final String EVENT_F27A8A = "f27a8a";

    public static void ablactate(Context context) {

    }


    public static void again(String refer, String materialName) {
    }

    /**
     * materialId is a double, matching the peltato.again signature.
     */
    public static void classified(String searchContent, double materialId, String materialName, String jumpMark, String fromPage) {
    }


    public static void escapee(String materialName) {

    }

    /**
     * Like classified, this takes the material id as a double, so the same id value can be passed
     * to either method.
     */
    public static void hormonal(String refer, double materialId, String materialName, String jumpMark) {
    }

    public static void suet(Context context) {

    }

    public static void tavel() {
    }

    public static void tinamou(String refer) {
    }

    public static void tsarist(String materialName) {
    }
}
