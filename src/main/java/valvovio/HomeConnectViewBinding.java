/*
 * Binds the home_connect_view layout to typed fields for its root and six child views. Callers
 * either inflate the layout here or pass an already inflated view to bind. bind fetches each child
 * by id in a fixed order, returns a binding only when every lookup succeeds, and otherwise throws
 * with the resource name of the first view it could not find.
 */
package valvovio;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvenor.guard.R;
import com.calvenor.guard.widget.ConnectStateView;

public final class HomeConnectViewBinding implements ViewBinding {
    /**
     * Returned by getRoot; it is the view given to bind, cast to ConstraintLayout.
     */
    @NonNull private final ConstraintLayout rootView;

    @NonNull public final ConstraintLayout connectInfoLayout;

    @NonNull public final ConnectStateView connectStateView;

    @NonNull public final FrameLayout flConnectRemainView;

    @NonNull public final AppCompatImageView mainConnectAnim;

    @NonNull public final ImageView mainConnectLottieView;

    @NonNull public final TextView tvConnectRemainTime;

    /**
     * Only bind calls this, so each argument has already been checked for null.
     */
    private HomeConnectViewBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout connectInfoLayout, @NonNull ConnectStateView connectStateView,
            @NonNull FrameLayout flConnectRemainView, @NonNull AppCompatImageView mainConnectAnim,
            @NonNull ImageView mainConnectLottieView, @NonNull TextView tvConnectRemainTime) {
        this.rootView = rootView;
        this.connectInfoLayout = connectInfoLayout;
        this.connectStateView = connectStateView;
        this.flConnectRemainView = flConnectRemainView;
        this.mainConnectAnim = mainConnectAnim;
        this.mainConnectLottieView = mainConnectLottieView;
        this.tvConnectRemainTime = tvConnectRemainTime;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HomeConnectViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HomeConnectViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false even when attaching, so the returned root is the layout itself;
        // the parent, if any, only supplies layout parameters, and addView below needs a non-null
        // parent when attachToParent is true.
        View root = inflater.inflate(R.layout.home_connect_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HomeConnectViewBinding bind(@NonNull View rootView) {
        int id;
        // id is updated before each lookup, so a break leaves it naming the view that was not
        // found.
        missingId: {
            // If connect_info_layout is present but connect_state_view is not, the second check
            // breaks out with id equal to R.id.connect_state_view, and the four later lookups are
            // skipped.
            id = R.id.connect_info_layout;
            ConstraintLayout connectInfoLayout = ViewBindings.findChildViewById(rootView, id);
            if (connectInfoLayout == null) {
                break missingId;
            }

            id = R.id.connect_state_view;
            ConnectStateView connectStateView = ViewBindings.findChildViewById(rootView, id);
            if (connectStateView == null) {
                break missingId;
            }

            id = R.id.fl_connect_remain_view;
            FrameLayout flConnectRemainView = ViewBindings.findChildViewById(rootView, id);
            if (flConnectRemainView == null) {
                break missingId;
            }

            id = R.id.main_connect_anim;
            AppCompatImageView mainConnectAnim = ViewBindings.findChildViewById(rootView, id);
            if (mainConnectAnim == null) {
                break missingId;
            }

            id = R.id.main_connect_lottie_view;
            ImageView mainConnectLottieView = ViewBindings.findChildViewById(rootView, id);
            if (mainConnectLottieView == null) {
                break missingId;
            }

            id = R.id.tv_connect_remain_time;
            TextView tvConnectRemainTime = ViewBindings.findChildViewById(rootView, id);
            if (tvConnectRemainTime == null) {
                break missingId;
            }

            // The cast requires the layout's top element to be a ConstraintLayout, or a
            // ClassCastException is thrown.
            return new HomeConnectViewBinding((ConstraintLayout) rootView, connectInfoLayout,
                    connectStateView, flConnectRemainView, mainConnectAnim, mainConnectLottieView,
                    tvConnectRemainTime);
        }
        // Reached only through a break; the resource name makes the NullPointerException message
        // readable rather than a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
