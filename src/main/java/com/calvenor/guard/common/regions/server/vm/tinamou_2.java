/*
 * View model that bridges ServerResponseDispatcher to LiveData: it registers a listener and a data
 * callback when constructed and unregisters both in onCleared, so the singleton stops holding it
 * once it is cleared. Server responses go to serverResponseLiveData, exposed by tinamou(), and
 * data results go to dataLiveData.
 */
package com.calvenor.guard.common.regions.server.vm;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.calvenor.guard.common.regions.server.bean.ServerResponse;
import com.bribeza.networklibrary.common.util.suet_2;

import torvelix.again;

public class tinamou_2 extends AndroidViewModel {

    private MutableLiveData<again> dataLiveData;
    private MutableLiveData<ServerResponse> serverResponseLiveData;

    public tinamou_2(@NonNull Application application) {
        super(application);
        this.serverResponseLiveData = new MutableLiveData<>();
        this.dataLiveData = new MutableLiveData<>();
        // listener and dataCallback are field initialisers, which Java runs before this
        // constructor body, so they are already set here although declared below.
        ServerResponseDispatcher.getInstance().addListener(listener);
        ServerResponseDispatcher.getInstance().addDataCallback(dataCallback);
    }

    public MutableLiveData<again> getDataLiveData() {
        return dataLiveData;
    }

    private ServerResponseDispatcher.Listener listener = new ServerResponseDispatcher.Listener() {
        @Override
        public void onResponse(ServerResponse response) {
            // setValue must run on the main thread, so notifyListeners has to be called from it.
            serverResponseLiveData.setValue(response);
        }
    };

    private suet_2<again> dataCallback = new suet_2<again>() {
        @Override
        public void escapee(again... results) {
            // postValue may be called from any thread; only the first result is kept, and an empty
            // array would throw.
            getDataLiveData().postValue(results[0]);
        }
    };

    @Override
    protected void onCleared() {
        super.onCleared();
        ServerResponseDispatcher.getInstance().removeListener(listener);
        ServerResponseDispatcher.getInstance().removeDataCallback(dataCallback);
    }

    public MutableLiveData<ServerResponse> tinamou() {
        return this.serverResponseLiveData;
    }
}
