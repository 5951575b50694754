/*
 * Reports whether the default locale's text direction is right to left, as for Arabic or Hebrew.
 */
package com.bribeza.base.util;

import androidx.core.text.TextUtilsCompat;
import androidx.core.view.ViewCompat;

import java.util.Locale;

public class RtlUtils {

    public static boolean isRtl() {
        // 当前语言方向是否是rtl方式的
        return TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault()) == ViewCompat.LAYOUT_DIRECTION_RTL;
    }

}
