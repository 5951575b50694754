/*
 * Weak reference to a View, so holding it does not keep the view reachable.
 */
package ixvevik;

import android.view.View;

import java.lang.ref.WeakReference;

public class ViewWeakReference extends WeakReference<View> {
    public ViewWeakReference(View referent) {
        super(referent);
    }
}
