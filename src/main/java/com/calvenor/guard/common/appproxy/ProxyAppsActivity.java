/*
 * Screen for choosing between global proxy mode and a per-app mode that lists apps in a
 * three-column grid. The mode is a boolean stored through suet_2 under ProxyConfig.globalModeKey.
 * updateModeViews reads it, switches the icons and, in per-app mode, starts
 * ProxyConfig.loadAppsAsync; that result comes back on a worker thread and is posted to the UI
 * thread. The toolbar offers select-all, which is passed to the adapter, and a menu that opens
 * ProxyOptionDialogFragment for import and export. Any change sets the changed flag, and leaving
 * through finish or back then starts a new-task intent whose action comes from
 * tsarist_2.escapee.hormonal().
 */
package com.calvenor.guard.common.appproxy;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.shadowsocks.tsarist_2;
import com.calvenor.guard.common.R;
import com.calvenor.guard.common.ui.CommonActivity;
import com.bribeza.cache.storage.suet_2;

import java.util.ArrayList;
import java.util.List;

public class ProxyAppsActivity extends CommonActivity implements tinamou_2, View.OnClickListener {
    /**
     * Value put in the home_activity_launch_src extra of the intent built by launchHome.
     */
    public static final int LAUNCH_SRC_PROXY_APPS = 3002;
    private hormonal_2 adapter;
    private ImageView globalModeIcon;
    private ImageView customModeIcon;
    private RelativeLayout appListLayout;
    private ImageView selectAllIcon;
    private boolean selectAll;
    /**
     * Set by mode switches, by again and by successful imports; read on exit to decide whether
     * launchHome runs.
     */
    private boolean changed;
    private TextView proxyInfo;
    /**
     * Stops loadProxyApps from starting a second load while one is still running; cleared when any
     * result arrives, including null/null.
     */
    private boolean loadingApps;

    /**
     * Keeps the selectAll flag and the toolbar icon in step; onClick toggles from this flag.
     */
    private void updateSelectAllIcon(boolean select) {
        selectAll = select;
        if (select) {
            selectAllIcon.setImageResource(R.drawable.sc_ic_choose_sel_all);
        } else {
            selectAllIcon.setImageResource(R.drawable.sc_ic_choose);
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_proxy_app);
        initViews();
    }

    /**
     * Runs on the loader's worker thread, so the flag is reset there and only the view work is
     * posted to the UI thread. A null/null result, which loadAppsAsync sends when it finds no
     * installed apps, leaves the progress bar showing and the adapter unchanged.
     */
    private void onAppsLoaded(final List installed, final List selected) {
        loadingApps = false;
        if (installed == null && selected == null) {
            return;
        }
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (installed == null || installed.size() == 0) {
                    updateSelectAllIcon(false);
                }
                if (selected == null || selected.size() == 0) {
                    updateSelectAllIcon(true);
                }
                findViewById(R.id.app_proxy_progress_bar).setVisibility(View.GONE);
                adapter.councilwoman(installed, selected);
                // Shows the counts as "(selected/total)", for example "(35/40)"; both are static
                // fields of ProxyConfig, and selectedCount is set inside loadAppsAsync.
                proxyInfo.setText("(" + ProxyConfig.selectedCount + "/" + ProxyConfig.totalCount + ")");
            }
        });
    }

    /**
     * Global mode hides the list. Per-app mode shows it and calls loadProxyApps on every refresh,
     * which returns early while a load is still running.
     */
    private void updateModeViews() {
        if (ProxyConfig.isGlobalProxyMode()) {
            customModeIcon.setImageResource(R.drawable.sc_ic_frame_unsel);
            globalModeIcon.setImageResource(R.drawable.sc_ic_frame_sel);
            appListLayout.setVisibility(View.GONE);
        } else {
            customModeIcon.setImageResource(R.drawable.sc_ic_frame_sel);
            globalModeIcon.setImageResource(R.drawable.sc_ic_frame_unsel);
            appListLayout.setVisibility(View.VISIBLE);
            loadProxyApps();
        }
    }

    private void setGlobalMode(boolean global) {
        // Does nothing when the mode is unchanged, so repeated taps neither mark the screen
        // changed nor reload the apps.
        if (ProxyConfig.isGlobalProxyMode() == global) {
            return;
        }
        changed = true;
        suet_2.mailcatcher(ProxyConfig.globalModeKey, global);
        updateModeViews();
    }

    private void loadProxyApps() {
        if (loadingApps) {
            return;
        }
        loadingApps = true;
        // The callback keeps this activity referenced until the background load finishes.
        final ProxyAppsActivity activity = this;
        ProxyConfig.loadAppsAsync(getApplicationContext(), new ProxyConfig.AppsCallback() {
            @Override
            public void onResult(List installed, List selected) {
                activity.onAppsLoaded(installed, selected);
            }
        });
    }

    /**
     * If starting the intent fails, for example because no activity matches the action, the error
     * is caught and only logged, so closing the screen still completes.
     */
    private void launchHome() {
        try {
            Intent intent = new Intent();
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setAction(tsarist_2.escapee.hormonal());
            intent.putExtra("home_activity_launch_src", LAUNCH_SRC_PROXY_APPS);
            startActivity(intent);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    private void initViews() {
        setTitle(R.string.app_proxy_title);
        globalModeIcon = (ImageView) findViewById(R.id.img_global_mode_status);
        customModeIcon = (ImageView) findViewById(R.id.img_custom_mode_status);
        appListLayout = (RelativeLayout) findViewById(R.id.rl_app_proxy_list);
        adapter = new hormonal_2(getApplicationContext());
        adapter.dorratec(this);
        RecyclerView list = (RecyclerView) findViewById(R.id.app_proxy_list);
        // Three apps per row.
        list.setLayoutManager(new GridLayoutManager(getApplicationContext(), 3));
        list.setAdapter(adapter);
        list.hasFixedSize();
        globalModeIcon.setOnClickListener(this);
        customModeIcon.setOnClickListener(this);
        findViewById(R.id.rl_global_mode_status).setOnClickListener(this);
        findViewById(R.id.ll_custom_mode_status).setOnClickListener(this);
        selectAllIcon = (ImageView) findViewById(R.id.menu_app_proxy_select_all);
        selectAllIcon.setOnClickListener(this);
        findViewById(R.id.menu_app_proxy_more).setOnClickListener(this);
        findViewById(R.id.iv_toolbar_back).setOnClickListener(this);
        proxyInfo = (TextView) findViewById(R.id.tv_proxy_info);
        // First mode display; in per-app mode this also starts the first app load.
        refresh();
    }


    @Override
    public void again() {
        changed = true;
        proxyInfo.setText("(" + ProxyConfig.selectedCount + "/" + ProxyConfig.totalCount + ")");
    }

    @Override
    public void finish() {
        super.finish();
        // Starts the home intent only when something was changed during this visit.
        if (changed) {
            launchHome();
        }
    }

    public void refresh() {
        updateModeViews();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (changed) {
            launchHome();
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.img_global_mode_status || v.getId() == R.id.rl_global_mode_status) {
            setGlobalMode(true);
        } else if (v.getId() == R.id.img_custom_mode_status || v.getId() == R.id.ll_custom_mode_status) {
            setGlobalMode(false);
        } else if (v.getId() == R.id.menu_app_proxy_select_all) {
            // Toggles from the current flag, then passes the new value to the adapter's veldavo.
            updateSelectAllIcon(!selectAll);
            adapter.veldavo(selectAll);
        } else if (v.getId() == R.id.menu_app_proxy_more) {
            ProxyOptionDialogFragment fragment = new ProxyOptionDialogFragment();
            fragment.setCallback(new ProxyConfig.ImportCallback() {
                @Override
                public void onSuccess() {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            changed = true;
                            findViewById(R.id.app_proxy_progress_bar).setVisibility(View.VISIBLE);
                            // Empty lists clear the grid while the progress bar shows.
                            // saveSelectedApps, which most successful imports reach, stores global
                            // mode as false, so refresh then shows and reloads the per-app list.
                            adapter.councilwoman(new ArrayList<>(), new ArrayList<>());
                            refresh();
                        }
                    });
                }

                @Override
                public void onFailure() {

                }
            });
            fragment.show(getSupportFragmentManager(), "proxy_option_dialog_show_tag");
        } else if (v.getId() == R.id.iv_toolbar_back) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        escapee_2.escapee();
    }
}
