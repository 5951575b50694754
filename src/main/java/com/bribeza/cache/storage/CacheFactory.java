/*
 * Holds a Context and lazily builds the cache's parts on first request, then reuses each one. The
 * parts are a GsonStorageParser whose Gson keeps null fields in output, a CryptoEncryptionEngine
 * bound to the context, and an ethamivan.tinamou_2 store.
 */
package com.bribeza.cache.storage;

import android.content.Context;

import com.google.gson.GsonBuilder;

public class CacheFactory {

    private Context context;
    private ethamivan.escapee_2 store;
    private com.bribeza.cache.storage.parser.tinamou_2 parser;
    private com.bribeza.cache.storage.encrypt.tinamou_2 encryptor;

    public CacheFactory(Context context) {
        this.context = context;
    }

    public com.bribeza.cache.storage.parser.tinamou_2 getParser() {
        if (parser == null) {
            parser = new com.bribeza.cache.storage.parser.GsonStorageParser(new GsonBuilder().serializeNulls().create());
        }
        return parser;
    }

    public Context getContext() {
        return context;
    }


    /**
     * Returns null on the first call when isAvailable() is false. A classified_2 built at that point
     * then fails every encrypted read and write.
     */
    public com.bribeza.cache.storage.encrypt.tinamou_2 getEncryptor() {
        if (encryptor == null) {
            com.bribeza.cache.storage.encrypt.CryptoEncryptionEngine created = new com.bribeza.cache.storage.encrypt.CryptoEncryptionEngine(context);
            // The engine is cached before its availability check, so calls after the first return
            // it whether or not isAvailable() was true.
            encryptor = created;
            if (!created.isAvailable()) {
                return null;
            }
        }
        return encryptor;
    }

    public ethamivan.escapee_2 getStore() {
        if (store == null) {
            store = new ethamivan.tinamou_2();
        }
        return store;
    }
}
