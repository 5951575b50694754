/*
 * Mutable dialog settings: a time, enabled, ready, cancelable and shown flags, an integer mode, a
 * request code and two listeners. The setters for time, enabled, mode and cancelable return this,
 * so calls can be chained, while ready, shown and requestCode use void setters.
 */
package taltaza;

import android.content.DialogInterface;
import android.view.View;

public class DialogOptions {
    private long time = 0;
    private boolean enabled = false;
    private boolean ready = false;
    private boolean cancelable = false;
    /**
     * Any int is stored here; setMode does not check it against the Type constants.
     */
    private int mode = 0;
    private View.OnClickListener clickListener = null;
    private DialogInterface.OnDismissListener dismissListener = null;
    /**
     * Stays -1 until setRequestCode assigns a value.
     */
    private int requestCode = -1;
    private boolean shown = false;

    public void setReady(boolean ready) {
        this.ready = ready;
    }

    /**
     * Chainable, as in new DialogOptions().setEnabled(true).setMode(Type.FIRST).
     */
    public DialogOptions setEnabled(boolean enabled) {
        this.enabled = enabled;
        return this;
    }

    public int getRequestCode() {
        return requestCode;
    }

    public DialogOptions setTime(long time) {
        this.time = time;
        return this;
    }

    public boolean isReady() {
        return ready;
    }

    public boolean isCancelable() {
        return cancelable;
    }

    public boolean isShown() {
        return shown;
    }

    public void setRequestCode(int requestCode) {
        this.requestCode = requestCode;
    }

    public DialogOptions setMode(int mode) {
        this.mode = mode;
        return this;
    }

    public DialogOptions setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    public void setShown(boolean shown) {
        this.shown = shown;
    }

    public long getTime() {
        return time;
    }

    public int getMode() {
        return mode;
    }

    /**
     * Named integer constants 1 and 2 that can be passed to setMode.
     */
    public static class Type {
        public static final int FIRST = 1;
        public static final int SECOND = 2;
    }
}
