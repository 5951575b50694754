package com.bribeza.base.timer;

import android.view.View;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

/**
 * Holds a weak reference to a view.
 */
class WeakViewHolder {

    private static final String TAG = "ViewAware";
    protected Reference<View> ref;

    public WeakViewHolder(View view) {
        if (view == null) {
            throw new IllegalArgumentException("view must not be null");
        }
        // The weak reference means the holder does not keep the view alive.
        this.ref = new WeakReference<>(view);
    }

    public boolean isCleared() {
        return ref.get() == null;
    }

    public int viewKey() {
        View view = ref.get();
        // The view's identity, so views with equal ids stay apart; once the view is collected, the
        // holder's identity hash stands in.
        return view == null ? super.hashCode() : System.identityHashCode(view);
    }

    public View getView() {
        return ref.get();
    }
}
