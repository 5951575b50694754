package com.vungle.warren.tasks;

import android.os.Bundle;

/** Stand-in for Vungle's job: escapee runs it with its arguments and answers 0 (done) or 1 (failed). */
public interface hormonal_2 {
    int escapee(Bundle args, ablactate_2 runner);
}
