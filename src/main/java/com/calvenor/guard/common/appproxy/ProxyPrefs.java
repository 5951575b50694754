/*
 * Thin wrapper around one private SharedPreferences file named at construction. When a key is
 * missing the getters return fixed defaults: -1 for int and long, false for boolean, and null for
 * the one-argument getString. save writes each KeyValue according to its runtime type.
 */
package com.calvenor.guard.common.appproxy;

import android.content.Context;
import android.content.SharedPreferences;

public class ProxyPrefs {

    SharedPreferences preferences;

    public ProxyPrefs(Context context, String prefName) {
        preferences = context.getSharedPreferences(prefName, Context.MODE_PRIVATE);
    }

    public int getInt(String key) {
        return preferences.getInt(key, -1);
    }

    public String getString(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    public void clear(){
        // commit writes synchronously on the calling thread.
        preferences.edit().clear().commit();
    }

    public String getString(String key) {

        return preferences.getString(key, null);
    }

    /**
     * Commits after each recognised entry and skips values of other types, including null. Each
     * value goes through toString and is parsed back, e.g. Integer 7 becomes "7" and then 7.
     */
    public void save(KeyValue... entries) {
        SharedPreferences.Editor editor = preferences.edit();
        for (KeyValue keyValue : entries) {
            if (keyValue.value instanceof String) {
                editor.putString(keyValue.key, keyValue.value.toString()).commit();
            }
            if (keyValue.value instanceof Integer) {
                editor.putInt(keyValue.key, Integer.parseInt(keyValue.value.toString())).commit();
            }
            if (keyValue.value instanceof Long) {
                editor.putLong(keyValue.key, Long.parseLong(keyValue.value.toString())).commit();
            }
            if (keyValue.value instanceof Boolean) {
                editor.putBoolean(keyValue.key, Boolean.parseBoolean(keyValue.value.toString())).commit();
            }
        }
    }

    public boolean getBoolean(String key) {

        return preferences.getBoolean(key, false);
    }

    public long getLong(String key) {

        return preferences.getLong(key, -1);
    }

    public static class KeyValue {
        String key;
        Object value;

        public KeyValue(String key, Object value) {
            this.key = key;
            this.value = value;
        }
    }
}
