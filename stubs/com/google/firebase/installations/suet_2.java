package com.google.firebase.installations;

import com.google.firebase.classified_2;

/** Stand-in for Firebase Installations (vitruvian / downsman = getInstance): one instance serves every app. */
public final class suet_2 {
    private static final suet_2 INSTANCE = new suet_2();

    private suet_2() {
    }

    public static suet_2 vitruvian() {
        return INSTANCE;
    }

    public static suet_2 downsman(classified_2 app) {
        return INSTANCE;
    }
}
