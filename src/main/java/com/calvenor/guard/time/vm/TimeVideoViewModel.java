/*
 * Exposes time and reward updates from the shared again.tinamou() source as LiveData for the
 * screen. The constructor seeds rewardLive with true and registers both listeners, and onCleared
 * unregisters them with the same listener instances.
 */
package com.calvenor.guard.time.vm;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.calvenor.guard.common.gottime.again;
import com.calvenor.guard.common.more.share.hormonal_2;

public class TimeVideoViewModel extends AndroidViewModel {

    private MutableLiveData<Boolean> statusLive   = new MutableLiveData<>();
    private MutableLiveData<Integer> timeLive     = new MutableLiveData<>();
    private MutableLiveData<Boolean> rewardLive = new MutableLiveData<>();

    private hormonal_2<Integer> timeSecListener = new hormonal_2<Integer>() {
        @Override
        public void escapee(Integer time) {
            // setValue is used here, so this callback must arrive on the main thread, because
            // LiveData throws otherwise.
            timeLive().setValue(time);
        }
    };

    private hormonal_2<Boolean> rewardListener = new hormonal_2<Boolean>() {
        @Override
        public void escapee(Boolean value) {
            try {
                rewardLive().postValue(value);
            } catch (Throwable e) {
                e.printStackTrace();
                // If the first post throws, true is posted instead, which matches the value seeded
                // in the constructor.
                rewardLive().postValue(true);
            }

        }
    };

    public TimeVideoViewModel(Application application) {
        super(application);
        // postValue is queued to the main thread, so this seed is delivered after the constructor
        // returns, and a listener post made before that delivery replaces it.
        rewardLive().postValue(true);
        again.tinamou().hormonal(timeSecListener);
        again.tinamou().classified(rewardListener);
    }

    public MutableLiveData<Boolean> rewardLive() {
        return rewardLive;
    }

    public MutableLiveData<Integer> timeLive() {
        return timeLive;
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        again.tinamou().tavel(timeSecListener);
        again.tinamou().ablactate(rewardListener);
    }

    public MutableLiveData<Boolean> statusLive() {
        return statusLive;
    }
}
