/*
 * Dialog pinned to the bottom of the screen with three rows: cancel, import and export of the
 * per-app proxy list. Export copies the exportConfig text to the clipboard and closes the dialog.
 * Import reads the first clipboard item as text and hands it to ProxyConfig.importConfig. That
 * result arrives on a worker thread and is posted through the host activity to forward it to the
 * callback given by setCallback, show a toast and dismiss. Views are inflated in onCreateView and
 * wired in onActivityCreated, once the dialog window exists.
 */
package com.calvenor.guard.common.appproxy;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.calvenor.guard.common.R;
import com.bribeza.base.widget.BaseDialogFragment;

public class ProxyOptionDialogFragment extends BaseDialogFragment implements View.OnClickListener {
    private boolean importing;
    /**
     * Kept only in this instance, so a dialog the system recreates has none, and imports from it
     * only show toasts.
     */
    private ProxyConfig.ImportCallback callback;

    private void readArguments() {
        getArguments();
    }

    private void setupWindow() {
        // Places the window at the bottom at full width, with its height fitting the content.
        Window window = getDialog().getWindow();
        if (null != window) {
            final WindowManager.LayoutParams wlp = window.getAttributes();
            wlp.gravity = Gravity.BOTTOM;
            wlp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            wlp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setAttributes(wlp);
        }
    }

    private void copyToClipboard(String add) {
        ClipboardManager clipboardManager = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        // Replaces the primary clip with a plain-text clip labelled "Proxy Config".
        clipboardManager.setPrimaryClip(ClipData.newPlainText("Proxy Config", add));
    }

    private void bindClicks(View parent) {
        parent.findViewById(R.id.rl_proxy_option_cancel).setOnClickListener(this);
        parent.findViewById(R.id.rl_proxy_option_import).setOnClickListener(this);
        parent.findViewById(R.id.rl_proxy_option_output).setOnClickListener(this);
    }

    private String readClipboard() {
        ClipboardManager clipboard =
                (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard != null) {
            if (clipboard.hasPrimaryClip()) {
                if (clipboard.getPrimaryClip().getItemCount() > 0) {
                    // String.valueOf turns null text into "null". That passes the empty check, and
                    // importConfig then fails it at the true/false header test.
                    String data = String.valueOf(clipboard.getPrimaryClip().getItemAt(0).getText());
                    if (!TextUtils.isEmpty(data)) {
                        return data;
                    }
                }
            }
        }
        // Returns "" when there is no clip, no item or empty text; importConfig reports failure
        // for "".
        return "";
    }

    public void setCallback(ProxyConfig.ImportCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setupWindow();
        bindClicks(getView());
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.rl_proxy_option_cancel) {
            dismiss();
        } else if (id == R.id.rl_proxy_option_import) {
            // Ignores taps while an import is running. The flag is cleared on the worker thread,
            // before the UI work is posted.
            if (importing) return;
            importing = true;
            // importConfig calls back on its worker thread, so the dialog's UI work is posted to
            // the activity, held here since the dialog may be closed before the import ends.
            final Activity activity = getActivity();
            ProxyConfig.importConfig(activity, readClipboard(), new ProxyConfig.ImportCallback() {
                @Override
                public void onSuccess() {
                    importing = false;
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (callback != null) {
                                callback.onSuccess();
                            }
                            Toast.makeText(activity, "Import Successful", Toast.LENGTH_SHORT).show();
                            // after a device turn this instance is detached and can't dismiss
                            if (isAdded()) dismiss();
                        }
                    });
                }

                @Override
                public void onFailure() {
                    importing = false;
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (callback != null) {
                                callback.onFailure();
                            }
                            Toast.makeText(activity, "Import Failed! Please Try Again.", Toast.LENGTH_SHORT).show();
                            if (isAdded()) dismiss();
                        }
                    });
                }
            });
        } else if (id == R.id.rl_proxy_option_output) {
            // Export runs on the UI thread and reads storage directly.
            copyToClipboard(ProxyConfig.exportConfig(getContext()));
            Toast.makeText(getContext(), "copy success", Toast.LENGTH_SHORT).show();
            dismiss();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        readArguments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
        // Removes the title bar and makes the window background transparent, so the layout's own
        // background shows.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        Drawable d = new ColorDrawable(Color.TRANSPARENT);
        getDialog().getWindow().setBackgroundDrawable(d);
        return inflater.inflate(R.layout.dialog_proxy_option, container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
