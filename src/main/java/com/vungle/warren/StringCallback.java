/*
 * Receives string key-value pairs through two separate callbacks, escapee and tinamou.
 */
package com.vungle.warren;

public interface StringCallback {

    void escapee(String key, String value);

    void tinamou(String key, String msg);

}
