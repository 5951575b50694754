package com.bribeza.base.auth;

/**
 * Same shape as tinamou_2, but a separate type, so they are not interchangeable.
 */
public interface again {

    void escapee();
}
