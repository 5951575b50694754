package com.bribeza.networklibrary.http.librequest.task;

import androidx.annotation.NonNull;

/**
 * Receives the one result of a request, on the main thread.
 */
public interface escapee_2<TResult> {
    void escapee(@NonNull tsarist_2<TResult> result);
}
