/*
 * Immutable cache entry whose fields are all fixed in the constructor: the value string, whether
 * it is encrypted, a type character, and the classes of the object and its elements.
 */
package com.bribeza.cache.storage;

/**
 * 缓存实体
 */
public final class hormonal_2 {
    public static final String FLAG_ENCRYPTED = "0";
    public static final String FLAG_PLAIN = "1";

    public static final char TYPE_0 = '0';
    public static final char TYPE_1 = '1';
    public static final char TYPE_2 = '2';
    public static final char TYPE_3 = '3';

    public final boolean encrypted;

    public final String value;

    public final Class again;
    public final Class tsarist;

    public final char escapee;

    /**
     * @param flag 为 "0" 时表示 value 已加密
     */
    public hormonal_2(String flag, char type, String value, Class objectClass, Class elementClass) {
        // Only the exact string "0" marks the value as encrypted. "1" or any other non-null flag
        // means plain, and a null flag throws NullPointerException.
        if (flag.equals(FLAG_ENCRYPTED)) {
            encrypted = true;
        } else {
            encrypted = false;
        }
        this.value = value;
        this.again = objectClass;
        this.tsarist = elementClass;
        this.escapee = type;
    }
}
