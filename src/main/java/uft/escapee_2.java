/*
 * Recognises Facebook conversion data by an exact match on its media_source and builds the bean
 * through again.bean under the fixed source name "Facebook".
 */
package uft;

import com.bribeza.base.installl.bean.InstallInfoBean;

import java.util.Map;

/**
 * AppsFlyer conversion data of Facebook (media source "Facebook Ads").
 */
public class escapee_2 {

    public static boolean tinamou(Map<String, Object> conversionData) {
        return "Facebook Ads".equals(again.value(conversionData, "media_source"));
    }

    public static InstallInfoBean escapee(Map<String, Object> conversionData) {
        return again.bean(conversionData, "Facebook");
    }
}
