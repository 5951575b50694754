/*
 * Dialog-style activity that shows the current state and offers one button, which shows a
 * secondary interstitial and closes the dialog. The text depends on again.tinamou(): true picks
 * the connected strings and false the stopped strings, each with the app name formatted into the
 * message. HotSplashPageActivity opens it after its ad when the launch extra asks for it.
 */
package com.calvenor.guard.common.ad.handler.hotsplash;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.Nullable;

import beldetor.again;
import beldetor.AdParams;

import com.calvenor.guard.common.R;
import com.calvenor.guard.common.ad.handler.handler.InterstitialHandler;

public class VpnRunningHintDialogActivity extends Activity {
    /**
     * The layout in use, including one given by AdParams.secondLayoutId, must supply both view
     * ids.
     */
    private void updateStatus() {
        TextView msgTextView = findViewById(R.id.dialog_vpn_running_status_start_msg);
        TextView btnTextView = findViewById(R.id.dialog_vpn_running_status_start_btn);

        btnTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InterstitialHandler.showInterstitialSecondary(VpnRunningHintDialogActivity.this, "", null);
                finish();
            }
        });

        // Both branches pass app_name_str into the chosen message's format string and set the
        // matching button label.
        if (again.tinamou()) {
            msgTextView.setText(String.format(
                    getResources().getString(R.string.dialog_switch_msg_connected),
                    getResources().getString(R.string.app_name_str)
            ));
            btnTextView.setText(R.string.dialog_switch_btn_connected);
        } else {
            msgTextView.setText(String.format(
                    getResources().getString(R.string.dialog_switch_msg_stopped),
                    getResources().getString(R.string.app_name_str)
            ));
            btnTextView.setText(R.string.dialog_switch_btn_stopped);
        }
    }

    /**
     * Started from the application context, hence FLAG_ACTIVITY_NEW_TASK; failures are printed and
     * ignored.
     */
    public static void show(Application application) {
        try {
            Intent intent = new Intent(application.getApplicationContext(), VpnRunningHintDialogActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            application.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // A positive AdParams.secondLayoutId replaces the default dialog layout.
        if (AdParams.secondLayoutId > 0) {
            setContentView(AdParams.secondLayoutId);
        } else {
            setContentView(R.layout.dialog_vpn_running_hint);
        }
        updateStatus();
    }

    /**
     * Back is ignored, so the button is the only way to close this activity.
     */
    @Override
    public void onBackPressed() {
    }
}
