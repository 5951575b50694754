/*
 * Holds a server reply's error code, data and message, mapped from the JSON keys error, data and
 * msg, plus a filled flag and an okhttp Call. The copyFrom, withData and fill methods set filled
 * to true, while markUnfilled and withDataAndCall clear it. The result counts as successful only
 * when the error code is exactly 0.
 */
package com.bribeza.networklibrary.http.librequest;

import com.google.gson.annotations.SerializedName;
import com.bribeza.networklibrary.http.librequest.task.tsarist_2;

import okhttp3.Call;

public class ApiResult<TResult> extends tsarist_2<TResult> {

    @SerializedName("error")
    private int errorCode = -1;

    @SerializedName("data")
    public TResult data = null;

    @SerializedName("msg")
    private String message = null;

    private boolean filled = false;

    /**
     * Null unless withDataAndCall or setCall stores one.
     */
    private Call call = null;

    public boolean isFilled() {
        return filled;
    }

    public ApiResult<TResult> copyFrom(tsarist_2<TResult> another) {
        this.filled = true;
        this.errorCode = another.escapee();
        this.data = another.again();
        this.message = another.tinamou();
        return this;
    }

    @Override
    public TResult again() {
        return data;
    }

    public ApiResult<TResult> withData(TResult data) {
        this.filled = true;
        this.data = data;
        return this;
    }

    @Override
    public void classified(TResult data) {
        this.data = data;
    }

    @Override
    public int escapee() {
        return errorCode;
    }

    @Override
    public void hormonal(int errorCode) {
        this.errorCode = errorCode;
    }

    @Override
    public String tinamou() {
        return message;
    }

    public ApiResult<TResult> fill(int errorCode, TResult data, String message) {
        this.filled = true;
        this.errorCode = errorCode;
        this.data = data;
        this.message = message;
        return this;
    }

    public ApiResult<TResult> markUnfilled() {
        this.filled = false;
        return this;
    }

    /**
     * Clears filled even though data is stored, so a result set up by fill() becomes unfilled
     * here.
     */
    public ApiResult<TResult> withDataAndCall(TResult dataWithCall, Call call) {
        this.filled = false;
        this.data = dataWithCall;
        this.call = call;
        return this;
    }

    @Override
    public boolean tsarist() {
        return errorCode == 0;
    }

    public void setFilled(boolean filled) {
        this.filled = filled;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public Call getCall() {
        return call;
    }

    public void setCall(Call call) {
        this.call = call;
    }
}
