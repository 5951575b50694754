/*
 * Holds the string keys and key prefixes used for stored values. Each composed key is formed by
 * concatenating a prefix and a suffix once, when the class is initialised. withBasePrefix instead
 * builds keys under the again prefix at each call.
 */
package com.bribeza.cache.storage;

public class tsarist_2 {
    /**
     * Read by withBasePrefix on every call, so each base key starts with this value.
     */
    public static final String again                                  = "base_storage_";

    public static final String FILE_KEY_INSTALL_PREFIX                              = "file_key_install_";
    public static final String FILE_KEY_INSTALL_INFO                                = FILE_KEY_INSTALL_PREFIX + "info";
    public static final String FILE_KEY_INSTALL_INFO_FOR_YOADX                      = FILE_KEY_INSTALL_PREFIX + "info_for_yoadx";
    public static final String FILE_KEY_GP_REFERRER_UTM_SOURCE                      = FILE_KEY_INSTALL_PREFIX + "gp_referrer_utm_source";
    public static final String SP_BASE_STORAGE_COMMON                               = "sp_base_storage_common";
    public static final String SP_BASE_STORAGE_COMMON_GAID                          = "sp_base_storage_common_gaid";
    /**
     * Not final, yet cladoceran copies its value at class load. Reassigning this prefix
     * later does not change that key.
     */
    public static String SP_KEY_COMMON_IMG_CACHE_PREFIX                     = "sp_key_common_img_cache_";
    public static final String cladoceran                                 = SP_KEY_COMMON_IMG_CACHE_PREFIX + "app_version_code";

    /**
     * Fields without final, such as this one and the next, can be reassigned by any code at run
     * time.
     */
    public static String graceless           = "sp_key_home_first_open_ts";
    public static String revulse          = "sp_key_home_open_app_count";
    public static final  String SP_KEY_HOME_PREFIX                = "sp_key_home_";
    /**
     * Built from the final SP_KEY_HOME_PREFIX yet not final itself, so code may reassign this key
     * and the three after it; the prefix cannot change.
     */
    public static String classified = SP_KEY_HOME_PREFIX + "has_report_install_info";
    public static String tavel               = SP_KEY_HOME_PREFIX + "report_install_info_successful";
    public static String SP_KEY_HOME_REPORT_INSTALL_CALL_SUCCESSFUL               = SP_KEY_HOME_PREFIX + "report_install_call_successful";
    public static String SP_KEY_HOME_DID_REPORT_24H_RETENTION                     = SP_KEY_HOME_PREFIX + "did_report_24h_retention";

    /**
     * Concatenates at call time: "token" gives "base_storage_token", and a null key gives
     * "base_storage_null", since Java string concatenation renders null as that word.
     */
    public static String withBasePrefix(String key) {
        return tsarist_2.again + key;
    }
}
