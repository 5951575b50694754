/*
 * Single-method callback through which ShareHelper delivers refreshed share target lists.
 */
package com.calvenor.guard.common.more.share;

import androidx.annotation.NonNull;

public interface hormonal_2<T> {
    void escapee(@NonNull T result);
}
