/*
 * Gives typed access to the root and thirteen child views of the activity_summary_connected
 * layout. Both inflate overloads end in bind, which looks up every child by id under the given
 * root and only then calls the private constructor, so an instance exists only once all thirteen
 * views have been found. A missing view stops the lookup and ends in an exception that names its
 * id, instead of producing a binding with a null field. The object keeps no other state, and its
 * fields are final and set once.
 */
package valvovio;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvenor.guard.R;
import com.calvenor.guard.time.AddConnectTimeItemView;

public final class ActivitySummaryConnectedBinding implements ViewBinding {
    /**
     * The same view that was passed to bind, held as a ConstraintLayout; getRoot returns it so the
     * caller can place the whole inflated layout.
     */
    @NonNull private final ConstraintLayout rootView;

    @NonNull public final AppCompatImageView boostIcon;

    @NonNull public final ImageView imgConnectRegionFlag;

    @NonNull public final ConstraintLayout imgHomeTimeGuide;

    @NonNull public final ConstraintLayout layoutConnectInfo;

    @NonNull public final AddConnectTimeItemView summaryAddTimeViewContainer;

    @NonNull public final View summaryX;

    @NonNull public final TextView summaryY;

    @NonNull public final LinearLayout titleBar;

    @NonNull public final ImageView toolbarBackIv;

    @NonNull public final TextView toolbarTitleTv;

    @NonNull public final TextView tvSummaryConnectedTime;

    @NonNull public final TextView tvSummaryTotalDownload;

    @NonNull public final TextView tvSummaryTotalUpload;

    /**
     * Private so that instances come only from bind, after every reference has been checked for
     * null.
     */
    private ActivitySummaryConnectedBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView boostIcon, @NonNull ImageView imgConnectRegionFlag,
            @NonNull ConstraintLayout imgHomeTimeGuide,
            @NonNull ConstraintLayout layoutConnectInfo,
            @NonNull AddConnectTimeItemView summaryAddTimeViewContainer, @NonNull View summaryX,
            @NonNull TextView summaryY, @NonNull LinearLayout titleBar,
            @NonNull ImageView toolbarBackIv, @NonNull TextView toolbarTitleTv,
            @NonNull TextView tvSummaryConnectedTime, @NonNull TextView tvSummaryTotalDownload,
            @NonNull TextView tvSummaryTotalUpload) {
        this.rootView = rootView;
        this.boostIcon = boostIcon;
        this.imgConnectRegionFlag = imgConnectRegionFlag;
        this.imgHomeTimeGuide = imgHomeTimeGuide;
        this.layoutConnectInfo = layoutConnectInfo;
        this.summaryAddTimeViewContainer = summaryAddTimeViewContainer;
        this.summaryX = summaryX;
        this.summaryY = summaryY;
        this.titleBar = titleBar;
        this.toolbarBackIv = toolbarBackIv;
        this.toolbarTitleTv = toolbarTitleTv;
        this.tvSummaryConnectedTime = tvSummaryConnectedTime;
        this.tvSummaryTotalDownload = tvSummaryTotalDownload;
        this.tvSummaryTotalUpload = tvSummaryTotalUpload;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySummaryConnectedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySummaryConnectedBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the root's layout parameters can be resolved. attachToRoot
        // is false, so attaching happens below and bind always receives the inflated root itself
        // rather than the parent.
        View root = inflater.inflate(R.layout.activity_summary_connected, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySummaryConnectedBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets any failed lookup jump past the return to the error path below.
        // Each break comes right after id is set, so id holds the id of the view that was missing.
        missingId: {
            // Lookups run in this fixed order and stop at the first absent view. For example, if
            // boostIcon and img_connect_region_flag are found but img_home_time_guide is not, id
            // is left at R.id.img_home_time_guide and the remaining ten lookups never run.
            id = R.id.boostIcon;
            AppCompatImageView boostIcon = ViewBindings.findChildViewById(rootView, id);
            if (boostIcon == null) {
                break missingId;
            }

            id = R.id.img_connect_region_flag;
            ImageView imgConnectRegionFlag = ViewBindings.findChildViewById(rootView, id);
            if (imgConnectRegionFlag == null) {
                break missingId;
            }

            id = R.id.img_home_time_guide;
            ConstraintLayout imgHomeTimeGuide = ViewBindings.findChildViewById(rootView, id);
            if (imgHomeTimeGuide == null) {
                break missingId;
            }

            id = R.id.layout_connect_info;
            ConstraintLayout layoutConnectInfo = ViewBindings.findChildViewById(rootView, id);
            if (layoutConnectInfo == null) {
                break missingId;
            }

            id = R.id.summary_add_time_view_container;
            AddConnectTimeItemView summaryAddTimeViewContainer = ViewBindings.findChildViewById(rootView, id);
            if (summaryAddTimeViewContainer == null) {
                break missingId;
            }

            id = R.id.summary_x;
            View summaryX = ViewBindings.findChildViewById(rootView, id);
            if (summaryX == null) {
                break missingId;
            }

            id = R.id.summary_y;
            TextView summaryY = ViewBindings.findChildViewById(rootView, id);
            if (summaryY == null) {
                break missingId;
            }

            id = R.id.titleBar;
            LinearLayout titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.toolbar_back_iv;
            ImageView toolbarBackIv = ViewBindings.findChildViewById(rootView, id);
            if (toolbarBackIv == null) {
                break missingId;
            }

            id = R.id.toolbar_title_tv;
            TextView toolbarTitleTv = ViewBindings.findChildViewById(rootView, id);
            if (toolbarTitleTv == null) {
                break missingId;
            }

            id = R.id.tv_summary_connected_time;
            TextView tvSummaryConnectedTime = ViewBindings.findChildViewById(rootView, id);
            if (tvSummaryConnectedTime == null) {
                break missingId;
            }

            id = R.id.tv_summary_total_download;
            TextView tvSummaryTotalDownload = ViewBindings.findChildViewById(rootView, id);
            if (tvSummaryTotalDownload == null) {
                break missingId;
            }

            id = R.id.tv_summary_total_upload;
            TextView tvSummaryTotalUpload = ViewBindings.findChildViewById(rootView, id);
            if (tvSummaryTotalUpload == null) {
                break missingId;
            }

            // The cast assumes the layout's top element is a ConstraintLayout; binding a view of
            // another type throws ClassCastException here.
            return new ActivitySummaryConnectedBinding((ConstraintLayout) rootView, boostIcon,
                    imgConnectRegionFlag, imgHomeTimeGuide, layoutConnectInfo,
                    summaryAddTimeViewContainer, summaryX, summaryY, titleBar, toolbarBackIv,
                    toolbarTitleTv, tvSummaryConnectedTime, tvSummaryTotalDownload,
                    tvSummaryTotalUpload);
        }
        // getResourceName turns the numeric id into a readable name of the form package:id/entry,
        // so the message points at the exact view that the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
