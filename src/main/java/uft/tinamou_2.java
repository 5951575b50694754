/*
 * Recognises TikTok conversion data by an exact match on its media_source and builds the bean
 * through again.bean under the fixed source name "TikTok".
 */
package uft;

import com.bribeza.base.installl.bean.InstallInfoBean;

import java.util.Map;

/**
 * AppsFlyer conversion data of TikTok (media source "bytedanceglobal_int").
 */
public class tinamou_2 {

    public static boolean tinamou(Map<String, Object> conversionData) {
        return "bytedanceglobal_int".equals(again.value(conversionData, "media_source"));
    }

    public static InstallInfoBean escapee(Map<String, Object> conversionData) {
        return again.bean(conversionData, "TikTok");
    }
}
