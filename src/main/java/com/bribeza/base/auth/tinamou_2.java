/*
 * A callback interface with one method that takes no arguments and returns nothing.
 */
package com.bribeza.base.auth;

public interface tinamou_2 {
    void escapee();
}
