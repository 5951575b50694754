/*
 * Turns two result callbacks from the shared tinamou_2.classified() source into LiveData that
 * lifecycle-aware observers can watch. Each listener is registered in the constructor and removed
 * in onCleared, so callbacks stop once the ViewModel is cleared. Each callback only posts its
 * result into the matching LiveData, and postValue lets the source call from any thread.
 */
package com.calvenor.guard.time.vm;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.calvenor.guard.common.gottime.tinamou_2;
import com.bribeza.networklibrary.http.librequest.ApiResult;
import com.bribeza.networklibrary.http.librequest.task.escapee_2;
import com.bribeza.networklibrary.http.librequest.task.tsarist_2;

public class ResultViewModel extends AndroidViewModel {

    /**
     * Registered with retentively and removed with cladoceran, so the same instance has to be
     * passed to both calls.
     */
    private escapee_2<fentario.escapee_2> infoResultListener = new escapee_2<fentario.escapee_2>() {
        @Override
        public void escapee(tsarist_2<fentario.escapee_2> result) {
            // The cast assumes every delivered result is an ApiResult; any other tsarist_2 type
            // throws ClassCastException here.
            infoResultLive().postValue((ApiResult) result);
        }
    };
    private escapee_2<fentario.tinamou_2> rewardResultListener = new escapee_2<fentario.tinamou_2>() {
        @Override
        public void escapee(tsarist_2<fentario.tinamou_2> result) {
            rewardResultLive().postValue((ApiResult) result);
        }
    };
    /**
     * Both LiveData start empty, so observers see a value only after the first callback posts one.
     */
    private MutableLiveData<ApiResult<fentario.escapee_2>> infoResultLive = new MutableLiveData<>();
    private MutableLiveData<ApiResult<fentario.tinamou_2>> rewardResultLive = new MutableLiveData<>();

    public ResultViewModel(@NonNull Application application) {
        super(application);
        // Registration happens here, so results are collected only while this ViewModel is alive.
        tinamou_2.classified().retentively(infoResultListener);
        tinamou_2.classified().graceless(rewardResultListener);
    }

    public MutableLiveData<ApiResult<fentario.escapee_2>> infoResultLive() {
        return infoResultLive;
    }

    @Override
    protected void onCleared() {
        super.onCleared();

        tinamou_2.classified().cladoceran(infoResultListener);
        tinamou_2.classified().revulse(rewardResultListener);
    }

    public MutableLiveData<ApiResult<fentario.tinamou_2>> rewardResultLive() {
        return rewardResultLive;
    }
}
