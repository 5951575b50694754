package com.bribeza.cache.storage;

/**
 * Backend that suet_2 delegates to. Each async method reports its result only through the
 * callback.
 */
public interface StorageEngine {
    <T> boolean put(String key, T value, boolean commit);
    <T> T get(String key, Class clz);
    boolean contains(String key);
    boolean delete(String key);
    <T > T getWithDefault(String key, T defaultValue, Class clz);

    void containsAsync(String key, taltanex.escapee_2<Boolean> callback);
    void deleteAsync(String key, taltanex.escapee_2<Boolean> callback);
    <T> void putAsync(String key, T value, boolean commit, taltanex.escapee_2<Boolean> callback);
    <T> void getAsync(String key, Class clz, taltanex.escapee_2<T> callback);
    <T> void getAsync(String key, T defaultValue, Class clz, taltanex.escapee_2<T> callback);
}
