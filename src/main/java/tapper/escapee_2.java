/*
 * Takes ad ids apart at their first separator: escapee returns the text before the first '~', and
 * again checks the text before the first '/' against the id stored in the ad library.
 */
package tapper;

import android.text.TextUtils;

/**
 * 解析广告id
 */

public class escapee_2 {

    private final static String SLASH = "/";
    private final static String TILDE = "~";


    /**
     * 校验广告单元id中/之前的部分是否与已配置的id一致，不一致时抛出异常
     */
    public static boolean again(String adUnitId) {
        // An empty stored id skips the check and returns true. A mismatch throws instead of
        // returning false, so the method never returns false.
        String adUnitPrefix = getBeforeSlash(adUnitId);
        if (TextUtils.isEmpty(com.calvenor.guard.common.ad.lib.escapee_2.escapee())) {
            return true;
        }
        if (adUnitPrefix.equals(com.calvenor.guard.common.ad.lib.escapee_2.escapee())) {
            return true;
        } else {
            throw new IllegalStateException("Warn!!!! Illegal admob unit id, never to use!!!!!");
        }
    }

    /**
     * 获取第一个~前面的内容
     */
    public static String escapee(String adUnitId) {
        if (TextUtils.isEmpty(adUnitId)) {
            return "";
        }
        // For "a~b~c" this returns "a". For "~" alone, split drops the trailing empty strings and
        // returns an empty array, so the else branch returns "".
        String[] split = adUnitId.split(TILDE);
        if (split.length > 0) {
            return split[0];
        } else {
            return "";
        }
    }


    /**
     * 获取第一个/前面的内容
     */
    private static String getBeforeSlash(String adUnitId) {
        if (TextUtils.isEmpty(adUnitId)) {
            return "";
        }
        String[] split = adUnitId.split(SLASH);
        if (split.length > 0) {
            return split[0];
        } else {
            return "";
        }
    }
}
