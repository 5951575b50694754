/*
 * Binds the layout_notification_remote_view layout, whose root is a RelativeLayout, to five typed
 * child views. inflate creates the layout and hands its root to bind, which finds each child by id
 * in order and builds the binding only when all five are present. The first missing child ends the
 * lookup with an exception naming its id, so no instance carries a null field.
 */
package valvovio;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvenor.guard.R;

public final class LayoutNotificationRemoteViewBinding implements ViewBinding {
    /**
     * The view passed to bind, cast to RelativeLayout and exposed through getRoot.
     */
    @NonNull private final RelativeLayout rootView;

    @NonNull public final TextView addTimeBtn;

    @NonNull public final TextView content;

    @NonNull public final TextView countDownTime;

    @NonNull public final ImageView countryFlag;

    @NonNull public final TextView title;

    private LayoutNotificationRemoteViewBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView addTimeBtn, @NonNull TextView content,
            @NonNull TextView countDownTime, @NonNull ImageView countryFlag,
            @NonNull TextView title) {
        this.rootView = rootView;
        this.addTimeBtn = addTimeBtn;
        this.content = content;
        this.countDownTime = countDownTime;
        this.countryFlag = countryFlag;
        this.title = title;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutNotificationRemoteViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutNotificationRemoteViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the inflated root, not the parent, goes to bind; when
        // attachToParent is true the parent must be non-null for addView below.
        View root = inflater.inflate(R.layout.layout_notification_remote_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutNotificationRemoteViewBinding bind(@NonNull View rootView) {
        int id;
        // Each id assignment precedes its lookup, so any break leaves id equal to the view that
        // was not found.
        missingId: {
            // For example, if add_time_btn and content are found but count_down_time is not, id
            // stays R.id.notification_remote_view_count_down_time and the flag and title lookups
            // are skipped.
            id = R.id.notification_remote_view_add_time_btn;
            TextView addTimeBtn = ViewBindings.findChildViewById(rootView, id);
            if (addTimeBtn == null) {
                break missingId;
            }

            id = R.id.notification_remote_view_content;
            TextView content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            id = R.id.notification_remote_view_count_down_time;
            TextView countDownTime = ViewBindings.findChildViewById(rootView, id);
            if (countDownTime == null) {
                break missingId;
            }

            id = R.id.notification_remote_view_country_flag;
            ImageView countryFlag = ViewBindings.findChildViewById(rootView, id);
            if (countryFlag == null) {
                break missingId;
            }

            id = R.id.notification_remote_view_title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // The cast assumes the layout's top element is a RelativeLayout; any other root type
            // throws ClassCastException here.
            return new LayoutNotificationRemoteViewBinding((RelativeLayout) rootView, addTimeBtn,
                    content, countDownTime, countryFlag, title);
        }
        // Converts the failed numeric id to its package:id/entry name so the NullPointerException
        // message identifies which required view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
