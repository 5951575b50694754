/*
 * Variant of ApiResult whose overridden fill, copyFrom, setFilled and markUnfilled track
 * filledness in a private field that hides the parent's, and isFilled reads only that field.
 */
package com.bribeza.networklibrary.http.librequest;

import com.bribeza.networklibrary.http.librequest.task.tsarist_2;

// Keeps its own "filled" flag instead of the one in ApiResult
public class FlaggedApiResult<TResult> extends ApiResult<TResult> {
    /**
     * withData and withDataAndCall are not overridden, so they change only the parent's flag,
     * never what isFilled returns here.
     */
    private boolean filled = false;

    @Override
    public boolean isFilled() {
        return filled;
    }

    @Override
    public FlaggedApiResult<TResult> markUnfilled() {
        filled = false;
        return this;
    }

    @Override
    public void setFilled(boolean filled) {
        this.filled = filled;
    }

    @Override
    public FlaggedApiResult<TResult> copyFrom(tsarist_2<TResult> another) {
        filled = true;
        // Uses the parent's setters because the parent's fields are private.
        hormonal(another.escapee());
        classified(another.again());
        setMessage(another.tinamou());
        return this;
    }

    @Override
    public FlaggedApiResult<TResult> fill(int errorCode, TResult data, String message) {
        filled = true;
        hormonal(errorCode);
        classified(data);
        setMessage(message);
        return this;
    }
}
