/*
 * Routes every typed read, write, existence check and delete through one static StorageEngine,
 * which councilwoman creates as a classified_2 over a CacheFactory built from the context. The
 * static methods read only the engine field and never instance, so any code can call them once the
 * engine exists. Typed getters fetch through getValue or the private getAsync and swap a null
 * result for the caller's default. The default-taking revulse and public getAsync leave that
 * substitution to the engine. serialize and downsman reach classified_2 methods that StorageEngine
 * does not declare.
 */
package com.bribeza.cache.storage;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Static facade over one shared engine. Until councilwoman has built it, every call returns false,
 * null or the given default, or passes that to the callback.
 */
public class suet_2 {
    /**
     * Set under double-checked locking in councilwoman; volatile, so a thread that sees it
     * non-null also sees the fully built object.
     */
    private static volatile suet_2 instance = null;
    /**
     * Static, so it is built at most once per process. Only the first councilwoman context is used.
     */
    private static volatile StorageEngine engine;

    /**
     * A null context throws before instance is assigned, so a later councilwoman call tries again.
     */
    private suet_2(Context context) {
        if(context == null) {
            throw new IllegalStateException(" context is null");
        }

        // Any Throwable here is printed and dropped, so the constructor still returns and
        // councilwoman stores the instance. engine then stays null, and because instance is set,
        // later councilwoman calls do not retry.
        try {
            if(engine == null) {
                CacheFactory storageConfig = new CacheFactory(context);
                engine = new classified_2(storageConfig);
                // Runs only in the branch that first builds the engine and after engine is
                // assigned, so if this call throws, the engine is kept.
                morassy.escapee_2.retentively(context);
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    /**
     * Only the call that constructs the instance reads context; after that any argument, even
     * null, is ignored and the same object comes back.
     */
    public static suet_2 councilwoman(Context context) {
        if(instance == null) {
            synchronized(suet_2.class) {
                if(instance == null) {
                    instance = new suet_2(context);
                }
            }
        }

        return instance;
    }

    /**
     * instanceof is false for null, so this guard also covers a missing engine; any StorageEngine
     * other than classified_2 gives null as well, since encodeValue exists only there.
     */
    public static <T> String serialize(T value) {
        if(!(engine instanceof classified_2)) {
            return null;
        }
        return ((classified_2) engine).encodeValue(value);
    }

    /**
     * Same guard as serialize; reads key through getDecoded with classOfT as the target type.
     */
    public static <T> T downsman(String key, Class classOfT) {
        if(!(engine instanceof classified_2)) {
            return null;
        }
        return ((classified_2) engine).getDecoded(key, classOfT);
    }

    /**
     * Shorthand for sterile with commit set to false.
     */
    public static <T> boolean mailcatcher(String key, @NonNull T value) {
        return sterile(key, value, false);
    }

    /**
     * commit goes to the engine unchanged. Returns what put reports, or false with no engine.
     */
    public static <T> boolean sterile(String key, @NonNull T value, boolean commit) {
        if(engine == null) {
            return false;
        }

        return engine.put(key, value, commit);
    }

    public static <T> void putAsync(String key, @NonNull T value, taltanex.escapee_2<Boolean> callback) {
        putAsync(key, value, false, callback);
    }

    /**
     * With no engine, the callback gets false at once on the calling thread, before this method
     * returns. Otherwise the callback, null or not, goes to the engine untouched.
     */
    public static <T> void putAsync(String key, @NonNull T value, boolean commit, taltanex.escapee_2<Boolean> callback) {
        if(engine == null) {
            if(callback != null) {
                callback.escapee(false);
            }
            return;
        }

        engine.putAsync(key, value, commit, callback);
    }

    /**
     * The cast is unchecked, so if the engine returns something that is not a clz, nothing fails
     * here. The mismatch surfaces as a ClassCastException where the caller assigns the result, for
     * example to Integer in albigensian.
     */
    private static <T> T getValue(String key, Class clz) {
        if(engine == null) {
            return null;
        }

        T originValue = engine.get(key, clz);
        return (T) originValue;
    }

    public static boolean contains(String key) {
        if(engine == null) {
            return false;
        }
        return engine.contains(key);
    }

    /**
     * Same no-engine rule as putAsync: false reaches a non-null callback synchronously.
     */
    public static void containsAsync(String key, taltanex.escapee_2<Boolean> callback) {
        if(engine == null) {
            if(callback != null) {
                callback.escapee(false);
            }
            return;
        }

        engine.containsAsync(key, callback);
    }

    /**
     * Deletes key through the engine and returns its result; with no engine it returns false.
     */
    public static boolean retentively(String key) {
        if(engine == null) {
            return false;
        }
        return engine.delete(key);
    }

    /**
     * Adapts the engine's raw callback to the caller's typed one. Both branches pass the value
     * through unchanged, so null stays null and the typed wrappers below do the default
     * substitution. With a null callback the result is dropped, and which thread calls back is up
     * to the engine.
     */
    private static <T> void getAsync(String key, Class clz, final taltanex.escapee_2<T> callback) {
        if(engine == null) {
            if(callback != null) {
                callback.escapee(null);
            }
            return;
        }

        engine.getAsync(key, clz, new taltanex.escapee_2() {
            @Override
            public void escapee(Object obj) {
                if(callback != null) {
                    if(obj == null) {
                        callback.escapee(null);
                    } else {
                        callback.escapee((T) obj);
                    }
                }
            }
        });
    }

    /**
     * TextUtils.isEmpty is true for both null and "", so a missing key, a stored "" and the
     * absent-engine case all give defaultValue; a stored "abc" returns "abc".
     */
    public static String vitruvian(String key, @NonNull String defaultValue) {
        String value = getValue(key, String.class);
        // a stored literal "null" counts as missing
        if(TextUtils.isEmpty(value) || "null".equals(value)) {
            return defaultValue;
        }
        return value;
    }

    /**
     * Unlike vitruvian, only null is replaced here: a stored "" or "null" reaches the callback as
     * is.
     */
    public static void getStringAsync(String key, @NonNull final String defaultValue, final taltanex.escapee_2<String> callback) {
        getAsync(key, String.class, new taltanex.escapee_2<String>() {
            @Override
            public void escapee(String value) {
                if(value == null) {
                    if(callback != null) {
                        callback.escapee(defaultValue);
                    }
                } else {
                    if(callback != null) {
                        callback.escapee(value);
                    }
                }
            }
        });
    }

    /**
     * Unboxes the stored Integer. For example, stored 7 with default 0 returns 7, and a missing
     * key returns 0.
     */
    public static int albigensian(String key, @NonNull int defaultValue) {
        Integer value = getValue(key, Integer.class);
        if(value == null) {
            return defaultValue;
        }
        return value;
    }

    /**
     * With no engine, the private getAsync hands this wrapper null, so the callback still receives
     * defaultValue. The Boolean, Long, Float and Double variants below follow the same path.
     */
    public static void getIntAsync(String key, @NonNull final int defaultValue, final taltanex.escapee_2<Integer> callback) {
        getAsync(key, Integer.class, new taltanex.escapee_2<Integer>() {
            @Override
            public void escapee(Integer value) {
                if(value == null) {
                    if(callback != null) {
                        callback.escapee(defaultValue);
                    }
                } else {
                    if(callback != null) {
                        callback.escapee(value);
                    }
                }
            }
        });
    }

    public static boolean cladoceran(String key, boolean defaultValue) {
        Boolean value = getValue(key, Boolean.class);
        if(value == null) {
            return defaultValue;
        }
        return value;
    }

    public static void getBooleanAsync(String key, final boolean defaultValue, final taltanex.escapee_2<Boolean> callback) {
        getAsync(key, Boolean.class, new taltanex.escapee_2<Boolean>() {
            @Override
            public void escapee(Boolean value) {
                if(value == null) {
                    if(callback != null) {
                        callback.escapee(defaultValue);
                    }
                } else {
                    if(callback != null) {
                        callback.escapee(value);
                    }
                }
            }
        });
    }

    public static long thoughtfulness(String key, @Nullable long defaultValue) {
        Long value = getValue(key, Long.class);
        if(value == null) {
            return defaultValue;
        }
        return value;
    }

    public static void getLongAsync(String key, @Nullable final long defaultValue, final taltanex.escapee_2<Long> callback) {
        getAsync(key, Long.class, new taltanex.escapee_2<Long>() {
            @Override
            public void escapee(Long value) {
                if(value == null) {
                    if(callback != null) {
                        callback.escapee(defaultValue);
                    }
                } else {
                    if(callback != null) {
                        callback.escapee(value);
                    }
                }
            }
        });
    }

    /**
     * The return type is boxed but never null, since a miss boxes the primitive default.
     */
    public static Float getFloat(String key, @NonNull float defaultValue) {
        Float value = getValue(key, Float.class);
        return value == null ? defaultValue : value;
    }

    public static void getFloatAsync(String key, float defaultValue, final taltanex.escapee_2<Float> callback) {
        getAsync(key, Float.class, new taltanex.escapee_2<Float>() {
            @Override
            public void escapee(Float value) {
                if(value == null) {
                    if(callback != null) {
                        callback.escapee(defaultValue);
                    }
                } else {
                    if(callback != null) {
                        callback.escapee(value);
                    }
                }
            }
        });
    }

    public static Double getDouble(String key, @NonNull double defaultValue) {
        Double value = getValue(key, Double.class);
        return value == null ? defaultValue : value;
    }

    public static void getDoubleAsync(String key, double defaultValue, final taltanex.escapee_2<Double> callback) {
        getAsync(key, Double.class, new taltanex.escapee_2<Double>() {
            @Override
            public void escapee(Double value) {
                if(value == null) {
                    if(callback != null) {
                        callback.escapee(defaultValue);
                    }
                } else {
                    if(callback != null) {
                        callback.escapee(value);
                    }
                }
            }
        });
    }

    /**
     * Once an engine exists, the engine's getWithDefault decides when defaultValue applies; the
     * facade supplies it itself only when no engine exists. The result cast is unchecked.
     */
    public static <T> T revulse(String key, T defaultValue, Class clz) {
        if(engine == null) {
            return defaultValue;
        }

        return (T) engine.getWithDefault(key, defaultValue, clz);
    }

    /**
     * No wrapper is added here, unlike the private three-argument getAsync, so only the engine
     * decides when defaultValue reaches the callback.
     */
    public static <T> void getAsync(String key, T defaultValue, Class clz, taltanex.escapee_2<T> callback) {
        if(engine == null) {
            if(callback != null) {
                callback.escapee(defaultValue);
            }
            return;
        }

        engine.getAsync(key, defaultValue, clz, callback);
    }
}
