/*
 * Turns the repository's config callbacks into a LiveData<Boolean> that only ever receives true.
 * It registers in the constructor and unregisters in onCleared, so the repository stops holding
 * this model once it is cleared.
 */
package com.calvenor.guard.common.cloud;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.calvenor.guard.common.bean.CloudConfigResponse;
import com.bribeza.networklibrary.common.util.suet_2;

public class CloudConfigViewModel extends AndroidViewModel {
    private MutableLiveData<Boolean> configLiveData = new MutableLiveData<>();

    public CloudConfigViewModel(Application application) {
        super(application);
        // configCallback is already set here because field initializers run before the constructor
        // body. addListener calls it at once, so the LiveData gets true during construction.
        CloudConfigRepository.getInstance().addListener(configCallback);
    }

    private suet_2<CloudConfigResponse> configCallback = new suet_2<CloudConfigResponse>() {
        @Override
        public void escapee(CloudConfigResponse... configs) {
            // postValue works from any thread; observers learn only that a config arrived, not
            // what it holds.
            getConfigLiveData().postValue(true);
        }
    };

    public MutableLiveData<Boolean> getConfigLiveData() {
        return configLiveData;
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        CloudConfigRepository.getInstance().removeListener(configCallback);
    }
}
