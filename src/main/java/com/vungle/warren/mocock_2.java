/*
 * Exposes a collection of strings and a query for initialized state.
 */
package com.vungle.warren;

import java.util.Collection;

public interface mocock_2 {

    Collection<String> escapee();

    boolean isInitialized();
}
