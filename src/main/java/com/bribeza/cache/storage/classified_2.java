/*
 * Writes turn a value into text with the parser, optionally encrypt it under its key, wrap it with
 * store.escapee together with the encrypt flag and the value, and save the result to file or
 * shared-preferences storage by key prefix. Reads go the other way: load the text, unwrap it with
 * store.tinamou into an entry, decrypt only when the entry says it is encrypted, then parse with
 * parser.read. The synchronous methods work on the caller's thread, while the Async ones run on
 * the bluegrass executor and answer through callbacks. encodeValue and getDecoded are a separate
 * Base64 path that never touches storage.
 */
package com.bribeza.cache.storage;

import android.text.TextUtils;
import android.util.Base64;

/**
 * Routes keys by prefix: "file…" goes to morassy.escapee_2 and "sp…" goes to morassy.tinamou_2
 * with the factory's context. Any key starting with those letters is routed this way. The
 * encryptor is captured once, at construction.
 */
public class classified_2 implements StorageEngine {

    /**
     * The factory is kept so that each sp operation asks it for the context at call time; the
     * other three collaborators are read from it once.
     */
    private CacheFactory factory;
    private com.bribeza.cache.storage.parser.tinamou_2 parser;
    private ethamivan.escapee_2 store;
    private com.bribeza.cache.storage.encrypt.tinamou_2 encryptor;

    /**
     * The constructor is package-private, so engines are created from within this package.
     */
    classified_2(CacheFactory factory) {
        this.factory = factory;
        this.parser = factory.getParser();
        this.store = factory.getStore();
        encryptor = factory.getEncryptor();
    }

    @Override
    public <T> boolean put(final String key, final T value, final boolean encrypt) {
        // A null, empty or wrongly prefixed key throws here, whereas get returns null for the same
        // keys; "spToken" passes, "token" throws.
        if (TextUtils.isEmpty(key) || (!key.startsWith("file") && !key.startsWith("sp"))) {
            throw new IllegalArgumentException("key cannot be empty, and must start with \"sp\" or \"file\". Please check the notes in YoloCacheConstants.java");
        }

        String s = parser.escapee(value);
        // An empty serialization counts as failure, so a value the parser turns into "" is never
        // written.
        if (TextUtils.isEmpty(s)) {
            return false;
        }

        // Encryption happens before wrapping, so the stored text holds the ciphertext; asking for
        // encryption with no encryptor fails instead of storing plain text.
        if (encrypt) {
            if (encryptor == null) {
                return false;
            }

            try {
                s = encryptor.encrypt(key, s);
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        }

        // The wrapper also gets the encrypt flag and the original value; an empty wrapped result
        // aborts the write and returns false.
        s = store.escapee(encrypt, s, value);
        if (TextUtils.isEmpty(s)) {
            return false;
        }

        // The "file" test comes first, and no key can start with both prefixes, so each valid key
        // maps to exactly one backend.
        if (key.startsWith("file")) {
            return morassy.escapee_2.thoughtfulness(key, s);
        } else if (key.startsWith("sp")) {
            return morassy.tinamou_2.classified(factory.getContext(), key, s);
        } else {
            return false;
        }
    }

    /**
     * Delivers null for an empty key, a missing value, an unreadable entry, a missing encryptor or
     * a failed decrypt. A parser failure also gives null. Only the empty-key case calls back
     * before the executor runs.
     */
    @Override
    public <T> void getAsync(final String key, final Class classOfT, final taltanex.escapee_2<T> callback) {
        if (TextUtils.isEmpty(key)) {
            if (callback != null) {
                callback.escapee(null);
            }
            return;
        }

        // Everything after the key check runs on the executor, so the callback arrives on a pool
        // thread, not the caller's.
        bluegrass.escapee_2.escapee().tinamou().execute(new Runnable() {
            @Override
            public void run() {
                String s = null;
                if (key.startsWith("file")) {
                    s = morassy.escapee_2.carnival(key);
                } else if (key.startsWith("sp")) {
                    s = morassy.tinamou_2.again(factory.getContext(), key);
                }

                if (TextUtils.isEmpty(s)) {
                    if (callback != null) {
                        callback.escapee(null);
                    }
                    return;
                }

                // A null from store.tinamou is treated like a missing value.
                hormonal_2 entry = store.tinamou(s);
                if (entry == null) {
                    if (callback != null) {
                        callback.escapee(null);
                    }
                    return;
                }

                // The stored entry's flag, not the caller, decides whether decryption happens.
                if (entry.encrypted) {
                    if (encryptor == null) {
                        if (callback != null) {
                            callback.escapee(null);
                        }
                        return;
                    }
                    try {
                        s = encryptor.decrypt(key, entry.value);
                    } catch (Exception e) {
                        e.printStackTrace();
                        if (callback != null) {
                            callback.escapee(null);
                        }
                        return;
                    }
                } else {
                    s = entry.value;
                }

                // A parser exception is only logged; t stays null, so the callback still fires
                // exactly once, with null.
                T t = null;
                try {
                    t = (T) parser.read(s, entry, classOfT);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (callback != null) {
                    callback.escapee(t);
                }
            }
        });
    }

    @Override
    public <T> void getAsync(final String key, final T defaultV, Class classOfT, final taltanex.escapee_2<T> callback) {
        // Every null from the inner read, whatever the cause, becomes defaultV, including a stored
        // value that parses to null.
        this.getAsync(key, classOfT, new taltanex.escapee_2<T>() {
            @Override
            public void escapee(T result) {
                if (result == null) {
                    if (callback != null) {
                        callback.escapee(defaultV);
                    }
                } else {
                    if (callback != null) {
                        callback.escapee(result);
                    }
                }
            }
        });
    }

    @Override
    public void deleteAsync(final String key, final taltanex.escapee_2<Boolean> callback) {
        // No key validation happens here; a key with neither prefix reports false without touching
        // either backend.
        bluegrass.escapee_2.escapee().tinamou().execute(new Runnable() {
            @Override
            public void run() {
                if (key.startsWith("file")) {
                    boolean success = morassy.escapee_2.tinamou(key);
                    if (callback != null) {
                        callback.escapee(success);
                    }
                } else if (key.startsWith("sp")) {
                    boolean success = morassy.tinamou_2.tinamou(factory.getContext(), key);
                    if (callback != null) {
                        callback.escapee(success);
                    }
                } else {
                    if (callback != null) {
                        callback.escapee(false);
                    }
                }
            }
        });
    }

    @Override
    public boolean delete(final String key) {
        // Runs on the caller's thread with no empty-key check; an empty key or any other prefix
        // gives false.
        if (key.startsWith("file")) {
            return morassy.escapee_2.tinamou(key);
        } else if (key.startsWith("sp")) {
            return morassy.tinamou_2.tinamou(factory.getContext(), key);
        } else {
            return false;
        }
    }

    @Override
    public boolean contains(String key) {
        if (key.startsWith("file")) {
            return morassy.escapee_2.escapee(key);
        } else if (key.startsWith("sp")) {
            return morassy.tinamou_2.escapee(factory.getContext(), key);
        } else {
            return false;
        }
    }

    @Override
    public void containsAsync(final String key, final taltanex.escapee_2<Boolean> callback) {
        bluegrass.escapee_2.escapee().tinamou().execute(new Runnable() {
            @Override
            public void run() {
                // Reuses the synchronous contains, moved onto the pool thread.
                boolean found = contains(key);
                if (callback != null) {
                    callback.escapee(found);
                }
            }
        });
    }

    @Override
    public <T> void putAsync(final String key, final T value, final boolean encrypt, final taltanex.escapee_2<Boolean> callback) {
        // The key is checked before queueing, so a bad key throws to the caller, while every later
        // failure arrives as false through the callback.
        if (TextUtils.isEmpty(key) || (!key.startsWith("file") && !key.startsWith("sp"))) {
            throw new IllegalArgumentException("key cannot be empty, and must start with \"sp\" or \"file\". Please check the notes in YoloCacheConstants.java");
        }

        bluegrass.escapee_2.escapee().tinamou().execute(new Runnable() {
            @Override
            public void run() {
                // Same steps as put, but each failure calls back false and stops instead of
                // returning.
                String s = parser.escapee(value);
                if (TextUtils.isEmpty(s)) {
                    if (callback != null) {
                        callback.escapee(false);
                    }
                    return;
                }

                if (encrypt) {
                    if (encryptor == null) {
                        if (callback != null) {
                            callback.escapee(false);
                        }
                        return;
                    }
                    try {
                        s = encryptor.encrypt(key, s);
                    } catch (Exception e) {
                        e.printStackTrace();
                        if (callback != null) {
                            callback.escapee(false);
                        }
                        return;
                    }
                }

                // The wrapper gets the same flag the caller passed, so later reads decrypt exactly
                // what was encrypted here.
                s = store.escapee(encrypt, s, value);
                if (TextUtils.isEmpty(s)) {
                    if (callback != null) {
                        callback.escapee(false);
                    }
                    return;
                }

                // No fallback branch is needed: the key was validated before queueing, so one of
                // these two always runs.
                if (key.startsWith("file")) {
                    boolean success = morassy.escapee_2.thoughtfulness(key, s);
                    if (callback != null) {
                        callback.escapee(success);
                    }
                } else if (key.startsWith("sp")) {
                    boolean success = morassy.tinamou_2.classified(factory.getContext(), key, s);
                    if (callback != null) {
                        callback.escapee(success);
                    }
                }
            }
        });
    }

    /**
     * Applies Base64 only, with no encryption, yet still returns "" when no encryptor exists. A
     * null parse result also ends in "", because the resulting exception is caught. Both
     * directions use the platform default charset, matching getDecoded.
     */
    public <T> String encodeValue(T value) {
        if (encryptor == null) {
            return "";
        }
        String s = parser.escapee(value);

        try {
            return Base64.encodeToString(s.getBytes(), Base64.DEFAULT);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Inverse of encodeValue. Unlike storage reads, parser.fromJson gets no entry here. A null
     * value or invalid Base64 returns null.
     */
    public <T> T getDecoded(String value, Class classOfT) {
        if (encryptor == null) {
            return null;
        }
        String result = null;
        try {
            result = new String(Base64.decode(value.getBytes(), Base64.DEFAULT));
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

        T t = null;
        try {
            t = parser.fromJson(result, classOfT);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return t;
    }

    @Override
    public <T> T get(String key, Class classOfT) {
        // This is the synchronous counterpart of getAsync: the same load, unwrap, decrypt and
        // parse steps, each failure returning null, all on the caller's thread.
        if (TextUtils.isEmpty(key)) {
            return null;
        }

        String s = null;
        if (key.startsWith("file")) {
            s = morassy.escapee_2.carnival(key);
        } else if (key.startsWith("sp")) {
            // A key with neither prefix leaves s null and ends as null below, rather than throwing
            // as put does.
            s = morassy.tinamou_2.again(factory.getContext(), key);
        }

        if (TextUtils.isEmpty(s)) {
            return null;
        }

        hormonal_2 entry = store.tinamou(s);
        if (entry == null) {
            return null;
        }

        // As in getAsync, the entry's own flag decides decryption, so data written with
        // encrypt=true needs an encryptor at read time too.
        if (entry.encrypted) {
            if (encryptor == null) {
                return null;
            }
            try {
                s = encryptor.decrypt(key, entry.value);
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        } else {
            s = entry.value;
        }

        T t = null;
        try {
            // Parser failures are logged and fall through to a null result.
            t = (T) parser.read(s, entry, classOfT);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return t;
    }

    @Override
    public <T> T getWithDefault(String key, T defaultV, Class classOfT) {
        // Any null from get, whether from a missing key or a failed decrypt, returns defaultV; for
        // example an unreadable "spAge" with default 0 gives 0.
        T t = this.get(key, classOfT);
        if (t == null) {
            return defaultV;
        } else {
            return t;
        }
    }
}
