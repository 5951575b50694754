/*
 * Declares a final class that has no declared members of its own.
 */
package com.github.shadowsocks.mvvm;

public final class tsarist_2 {
}
