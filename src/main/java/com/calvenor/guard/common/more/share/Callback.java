package com.calvenor.guard.common.more.share;

import androidx.annotation.NonNull;

/**
 * Single-method result listener. ShareHelper invokes it from its refresh thread.
 */
public interface Callback<T> {
    void onResult(@NonNull T result);
}
