package com.vungle.warren.error;

/** Stand-in for Vungle's error type. */
public class VungleException extends Exception {
}
