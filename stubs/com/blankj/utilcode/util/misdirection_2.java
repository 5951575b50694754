package com.blankj.utilcode.util;

import android.app.Application;

/**
 * Stand-in for utilcode's Utils (its name as the app's code calls it): the running Application.
 */
public final class misdirection_2 {

    private misdirection_2() {
    }

    /** getApp */
    public static Application escapee() {
        try {
            return (Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("no application", e);
        }
    }
}
