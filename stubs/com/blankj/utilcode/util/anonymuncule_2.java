package com.blankj.utilcode.util;

import com.google.gson.Gson;

import java.lang.reflect.Type;

/**
 * Stand-in for utilcode's GsonUtils (its name as the app's code calls it), on Gson.
 */
public final class anonymuncule_2 {

    private static Gson gson = new Gson();

    private anonymuncule_2() {
    }

    /** setGson */
    public static void albigensian(Gson custom) {
        gson = custom;
    }

    /** toJson */
    public static String downsman(Object object) {
        return gson.toJson(object);
    }

    /** fromJson to a class */
    public static <T> T ablactate(String json, Class<T> type) {
        return gson.fromJson(json, type);
    }

    /** fromJson to a type */
    public static <T> T suet(String json, Type type) {
        return gson.fromJson(json, type);
    }
}
