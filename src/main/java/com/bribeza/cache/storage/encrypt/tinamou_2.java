/*
 * Contract for reversible string encryption keyed by a name, plus an availability check.
 */
package com.bribeza.cache.storage.encrypt;

public interface tinamou_2 {
    public boolean isAvailable();
    public String decrypt(String key, String ciphertext) throws Exception;
    public String encrypt(String key, String cleartext) throws Exception;
}
