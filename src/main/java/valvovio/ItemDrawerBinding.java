/*
 * Binds the item_drawer layout, a LinearLayout root holding an image and a YoloTextView, to typed
 * fields. Both inflate overloads pass the inflated root to bind, which returns a binding only when
 * both children are found and otherwise throws naming the missing id.
 */
package valvovio;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvenor.guard.R;
import com.calvenor.guard.common.ui.YoloTextView;

public final class ItemDrawerBinding implements ViewBinding {
    @NonNull private final LinearLayout rootView;

    @NonNull public final AppCompatImageView ivDrawerItem;

    @NonNull public final YoloTextView tvDrawerItem;

    private ItemDrawerBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatImageView ivDrawerItem, @NonNull YoloTextView tvDrawerItem) {
        this.rootView = rootView;
        this.ivDrawerItem = ivDrawerItem;
        this.tvDrawerItem = tvDrawerItem;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemDrawerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDrawerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only lends layout parameters here; attaching is done by addView, which
        // requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_drawer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDrawerBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.iv_drawer_item;
            AppCompatImageView ivDrawerItem = ViewBindings.findChildViewById(rootView, id);
            if (ivDrawerItem == null) {
                break missingId;
            }

            id = R.id.tv_drawer_item;
            // Reached only when iv_drawer_item was found; if tv_drawer_item is missing, id now
            // holds its id for the error message.
            YoloTextView tvDrawerItem = ViewBindings.findChildViewById(rootView, id);
            if (tvDrawerItem == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or this cast throws ClassCastException.
            return new ItemDrawerBinding((LinearLayout) rootView, ivDrawerItem, tvDrawerItem);
        }
        // Turns the failed id into its package:id/entry name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
