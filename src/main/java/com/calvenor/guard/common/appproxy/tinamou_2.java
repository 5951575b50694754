/*
 * Callback that hormonal_2 runs after the app selection changes.
 */
package com.calvenor.guard.common.appproxy;

public interface tinamou_2 {
    void again();
}
