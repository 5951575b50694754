package com.bribeza.cache.storage;

import android.text.TextUtils;

import java.security.InvalidParameterException;

public class CacheKeys extends tsarist_2 {
    public static final String SP_KEY_APP_PREFIX = "sp_key_app_";
    public static final String SP_KEY_COMMON_PREFIX = "sp_key_common_";
    public static final String SP_KEY_INSTALL_PREFIX = "sp_key_install_";
    public static final String SP_KEY_INVITE_PREFIX = "sp_key_invite_";
    public static final String SP_KEY_CORE_PREFIX = "sp_key_core_";
    public static final String SP_KEY_CREDIT_PREFIX = "sp_key_credit_";
    public static final String SP_KEY_AUTH_PREFIX = "sp_key_auth_";
    public static final String SP_KEY_AUTH_USER = SP_KEY_AUTH_PREFIX + "user";

    public static final String FILE_KEY_PREFIX = "file_key_";
    public static final String FILE_KEY_INSTALL_PREFIX = FILE_KEY_PREFIX + "install_";
    public static final String FILE_KEY_CLOUD_PREFIX = FILE_KEY_PREFIX + "cloud_";
    public static final String BASE_KEY = tsarist_2.again;

    /**
     * 拼接缓存key，会检测prefix和key不能为空或者null
     */
    public static String joinKey(String prefix, String key) {
        // A null or empty part throws rather than producing a key. No separator is inserted, so
        // ("sp_key_auth_", "user") gives SP_KEY_AUTH_USER. Every prefix here starts with "sp" or
        // "file", which classified_2 needs for routing.
        if (TextUtils.isEmpty(prefix) || TextUtils.isEmpty(key)) {
            throw new InvalidParameterException();
        }
        return prefix + key;
    }
}
