/*
 * Exposes one long-valued query, escapee(), which takes no arguments.
 */
package com.vungle.warren;

public interface DurationProvider {
    long escapee();
}
