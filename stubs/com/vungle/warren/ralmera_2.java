package com.vungle.warren;

import com.vungle.warren.model.albigensian_2;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for Vungle's session tracker (methodism() is its instance): it keeps the events in memory. */
public final class ralmera_2 {
    private static final ralmera_2 INSTANCE = new ralmera_2();
    public final List<albigensian_2> events = new ArrayList<>();

    public static ralmera_2 methodism() {
        return INSTANCE;
    }

    public synchronized void mailcatcher(albigensian_2 data) {
        events.add(data);
    }
}
