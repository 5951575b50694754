package com.vungle.warren.session;

/** Stand-in for Vungle's session event attributes. */
public enum SessionAttribute {
    USED
}
