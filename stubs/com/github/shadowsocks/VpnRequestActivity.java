package com.github.shadowsocks;

import android.os.Bundle;

import androidx.activity.ComponentActivity;

import com.github.shadowsocks.mvvm.VpnStateNotifier;
import com.github.shadowsocks.preference.MMKVStore;
import com.github.shadowsocks.utils.VpnPermissionContract;

/**
 * Stand-in for the core's permission screen: shows the system's VPN prompt through
 * VpnPermissionContract (which starts the service once it is granted) and reports the answer.
 */
public class VpnRequestActivity extends ComponentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        registerForActivityResult(new VpnPermissionContract(), failed -> {
            MMKVStore.escapee.setUserGrantVpnPermission(!failed);
            VpnStateNotifier.getInstance().notifyAccept(!failed);
            finish();
        }).launch(null);
    }
}
