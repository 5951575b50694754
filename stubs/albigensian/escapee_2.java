package albigensian;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/** Stand-in for BaseRecyclerViewAdapterHelper's item-view helper: escapee inflates a layout into the parent. */
public final class escapee_2 {
    private escapee_2() {
    }

    public static View escapee(ViewGroup parent, int layoutRes) {
        return LayoutInflater.from(parent.getContext()).inflate(layoutRes, parent, false);
    }
}
