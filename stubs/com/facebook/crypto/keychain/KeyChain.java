package com.facebook.crypto.keychain;

/**
 * Stand-in for Facebook Conceal's KeyChain (the library's native crypto can't be had here): where
 * Crypto gets its key and a fresh IV.
 */
public interface KeyChain {

    byte[] getCipherKey();

    byte[] getNewIV();
}
