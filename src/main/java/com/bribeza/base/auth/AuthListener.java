package com.bribeza.base.auth;

/**
 * Same shape as AuthCallback, but a separate type, so they are not interchangeable.
 */
public interface AuthListener {

    void onAuthResult();
}
