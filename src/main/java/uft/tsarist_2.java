/*
 * Recognises Google Ads conversion data by an exact match on its media_source and builds the bean
 * through again.bean under the fixed source name "Google Ads ACI".
 */
package uft;

import com.bribeza.base.installl.bean.InstallInfoBean;

import java.util.Map;

/**
 * AppsFlyer conversion data of Google Ads (media source "googleadwords_int").
 */
public class tsarist_2 {

    public static boolean tinamou(Map<String, Object> conversionData) {
        return "googleadwords_int".equals(again.value(conversionData, "media_source"));
    }

    public static InstallInfoBean escapee(Map<String, Object> conversionData) {
        return again.bean(conversionData, "Google Ads ACI");
    }
}
