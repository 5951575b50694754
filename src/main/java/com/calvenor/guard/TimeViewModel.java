package com.calvenor.guard;

import android.app.Application;
import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.calvenor.guard.time.tinamou_2;

public class TimeViewModel extends AndroidViewModel {

    private MutableLiveData<Pair<Integer,Long>> liveData = new MutableLiveData<>();

    private tinamou_2.classified_2 listener = new tinamou_2.classified_2() {
        @Override
        public void escapee(Pair<Integer, Long> pair) {
            getLiveData().postValue(pair);
        }
    };

    public TimeViewModel(@NonNull Application application) {
        super(application);

        tinamou_2.classified().again(listener);
    }

    public MutableLiveData<Pair<Integer,Long>> getLiveData() {
        return liveData;
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        tinamou_2.classified().retentively(listener);
    }
}
