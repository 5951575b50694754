/*
 * Callback with separate hooks for success, failure and retry outcomes.
 */
package com.bribeza.networklibrary.http.librequest;

public interface ActionCallback {
    void onSuccess();

    void onFailure();

    void onRetry();
}
