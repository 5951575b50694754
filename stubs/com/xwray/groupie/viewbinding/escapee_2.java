// Stand-in for Groupie's BindableItem (com.xwray.groupie.viewbinding), under the scrambled names the
// region list's items call: a list row that builds its view binding from its layout and binds it.
package com.xwray.groupie.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public abstract class escapee_2<T extends ViewBinding> {

    /** Fills the row's binding for the given adapter position. */
    public abstract void veldavo(@NonNull T binding, int position);

    /** Builds the binding from a view inflated from {@link #cladoceran()}. */
    @NonNull
    protected abstract T increase(@NonNull View view);

    /** The row's layout; the adapter also uses it as the view type. */
    public abstract int cladoceran();

    public T createBinding(@NonNull View view) {
        return increase(view);
    }
}
