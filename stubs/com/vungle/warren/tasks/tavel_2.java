package com.vungle.warren.tasks;

import android.os.Bundle;

/** Stand-in for Vungle's job info: tag, replace flag, arguments and priority, set in a chain. */
public class tavel_2 {
    private final String tag;
    private boolean updateCurrent;
    private Bundle extras = new Bundle();
    private int priority;

    public tavel_2(String tag) {
        this.tag = tag;
    }

    public tavel_2 graceless(boolean updateCurrent) {
        this.updateCurrent = updateCurrent;
        return this;
    }

    public tavel_2 afghanistani(Bundle extras) {
        this.extras = extras;
        return this;
    }

    public tavel_2 carnival(int priority) {
        this.priority = priority;
        return this;
    }

    public int hormonal() {
        return priority;
    }
}
