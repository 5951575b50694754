/*
 * Static methods that take a Context and, for some, an event name, search text, referrer, numeric
 * material id and name, or entrance. Their bodies perform no work, so calling them has no side
 * effects.
 */
package peltato;

import android.content.Context;

public class again {
    public static void tinamou(Context context, String event) {

    }

    public static void hormonal(Context context) {
    }

    public static void tavel(Context context) {

    }

    public static void classified(Context context, String event, String searchContent, String refer, double materialId, String materialName) {

    }

    public static void again(Context context, String entrance) {

    }

    public static void escapee(Context context) {

    }

    public static void tsarist(Context context) {

    }
}
