/*
 * Bridges VpnStateNotifier broadcasts into LiveData for the UI. The constructor registers an inner
 * listener with the shared notifier and onCleared unregisters it, so events reach this model only
 * during its lifetime. Each callback posts its arguments to one LiveData, bundled as a Pair or
 * Triple where there are several, and the getters expose that LiveData.
 */
package com.github.shadowsocks.mvvm;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.github.shadowsocks.aidl.TrafficStats;
import com.github.shadowsocks.aidl.escapee_2;
import com.github.shadowsocks.bg.BaseService;

import kotlin.Pair;
import kotlin.Triple;

public class VpnViewModel extends AndroidViewModel {
    private MutableLiveData<Triple<BaseService.State, String, String>> stateLiveData = new MutableLiveData<>();
    private MutableLiveData<Pair<Long, TrafficStats>> trafficLiveData = new MutableLiveData<>();
    private MutableLiveData<Long> profileIdLiveData = new MutableLiveData<>();
    private MutableLiveData<escapee_2> serviceLiveData = new MutableLiveData<>();
    private MutableLiveData<Boolean> resetLiveData = new MutableLiveData<>();
    private MutableLiveData<Boolean> reloadLiveData = new MutableLiveData<>();
    private MutableLiveData<Boolean> acceptLiveData = new MutableLiveData<>();
    /**
     * postValue is used because notifier callbacks may run on any thread. Values reach observers
     * on the main thread, and several posts made before it runs collapse to the last one.
     */
    private VpnStateListener listener = new VpnStateListener() {

        @Override
        public void onStateChanged(BaseService.State state, String tmpProfileName, String msg) {
            stateLiveData.postValue(new Triple<>(state, tmpProfileName, msg));
        }

        @Override
        public void onProfileIdChanged(Long selectedItem) {
            profileIdLiveData.postValue(selectedItem);
        }

        @Override
        public void onReset() {
            // Reset and reload carry no data, so the constant true only signals that the event
            // happened; LiveData still dispatches a repeated equal value.
            resetLiveData.postValue(true);
        }

        @Override
        public void onTrafficUpdated(Long id, TrafficStats stats) {
            trafficLiveData.postValue(new Pair<>(id, stats));
        }

        @Override
        public void onAcceptChanged(boolean isAccept) {
            acceptLiveData.postValue(isAccept);
        }

        @Override
        public void onReload() {
            reloadLiveData.postValue(true);
        }

        @Override
        public void onServiceChanged(escapee_2 service) {
            serviceLiveData.postValue(service);
        }
    };
    private VpnStateNotifier notifier;

    public VpnViewModel(@NonNull Application application) {
        super(application);
        notifier = VpnStateNotifier.getInstance();
        notifier.register(listener);
    }

    /**
     * Getters hand out the MutableLiveData itself, so callers can observe it and can also set
     * values on it.
     */
    public MutableLiveData<Boolean> getReloadLiveData() {
        return reloadLiveData;
    }

    public MutableLiveData<Boolean> getResetLiveData() {
        return resetLiveData;
    }

    public MutableLiveData<Boolean> getAcceptLiveData() {
        return acceptLiveData;
    }

    public MutableLiveData<Triple<BaseService.State, String, String>> getStateLiveData() {
        return stateLiveData;
    }

    public MutableLiveData<Long> getProfileIdLiveData() {
        return profileIdLiveData;
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Without this, the singleton notifier would keep referencing the listener, and through it
        // this model, after the model is cleared.
        notifier.unregister(listener);
    }

    public MutableLiveData<Pair<Long, TrafficStats>> getTrafficLiveData() {
        return trafficLiveData;
    }

    public MutableLiveData<escapee_2> getServiceLiveData() {
        return serviceLiveData;
    }
}
