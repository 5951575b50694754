package com.vungle.warren.session;

/** Stand-in for Vungle's session event names. */
public enum SessionEvent {
    ANDROID_ID
}
