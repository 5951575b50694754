/*
 * Passes VpnTimeManager state changes into LiveData for UI observers. The constructor registers a
 * listener on the shared manager and onCleared removes it, so the manager no longer holds this
 * view model once its owner is gone.
 */
package com.calvenor.guard;

import android.app.Application;
import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.calvenor.guard.time.VpnTimeManager;

public class TimeViewModel extends AndroidViewModel {

    private MutableLiveData<Pair<Integer,Long>> liveData = new MutableLiveData<>();

    private VpnTimeManager.StateListener listener = new VpnTimeManager.StateListener() {
        @Override
        public void onStateChanged(Pair<Integer, Long> pair) {
            // postValue may be called from any thread. Observers receive the value later on the
            // main thread, and only the latest of several quick posts is delivered.
            getLiveData().postValue(pair);
        }
    };

    public TimeViewModel(@NonNull Application application) {
        super(application);

        VpnTimeManager.getInstance().addStateListener(listener);
    }

    public MutableLiveData<Pair<Integer,Long>> getLiveData() {
        return liveData;
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        VpnTimeManager.getInstance().removeStateListener(listener);
    }
}
