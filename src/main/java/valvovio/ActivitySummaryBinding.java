/*
 * Holds typed references to the views of the activity_summary layout: a FrameLayout root plus nine
 * required children. inflate builds the layout, optionally attaches it, and passes the root to
 * bind. bind looks up each child by id in a fixed order and builds the binding only when every
 * child is found. The first missing view ends the search and is reported by resource name in a
 * NullPointerException. All fields are final and set once, so an instance never holds a partial
 * set of views.
 */
package valvovio;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvenor.guard.R;
import com.calvenor.guard.common.ui.YoloTextView;

public final class ActivitySummaryBinding implements ViewBinding {
  /**
   * Comes from casting the bound view, so the layout's root element must be a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout clResultContent;

  @NonNull
  public final ImageView ivSummaryRegionsIcon;

  @NonNull
  public final ImageView ivToolbarBack;

  @NonNull
  public final LinearLayout llMainSpeed;

  @NonNull
  public final FrameLayout rlSummaryAdBannerContainer;

  @NonNull
  public final TextView tvSummaryConnectedTime;

  @NonNull
  public final TextView tvSummaryRegionsName;

  /**
   * findChildViewById returns the type of the receiving variable, so a view of another class under
   * this id fails with ClassCastException during bind.
   */
  @NonNull
  public final YoloTextView tvSummaryTotalDownload;

  @NonNull
  public final YoloTextView tvSummaryTotalUpload;

  /**
   * Private, so instances come only from bind, which passes a non-null value for every argument.
   */
  private ActivitySummaryBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout clResultContent, @NonNull ImageView ivSummaryRegionsIcon,
      @NonNull ImageView ivToolbarBack, @NonNull LinearLayout llMainSpeed,
      @NonNull FrameLayout rlSummaryAdBannerContainer, @NonNull TextView tvSummaryConnectedTime,
      @NonNull TextView tvSummaryRegionsName, @NonNull YoloTextView tvSummaryTotalDownload,
      @NonNull YoloTextView tvSummaryTotalUpload) {
    this.rootView = rootView;
    this.clResultContent = clResultContent;
    this.ivSummaryRegionsIcon = ivSummaryRegionsIcon;
    this.ivToolbarBack = ivToolbarBack;
    this.llMainSpeed = llMainSpeed;
    this.rlSummaryAdBannerContainer = rlSummaryAdBannerContainer;
    this.tvSummaryConnectedTime = tvSummaryConnectedTime;
    this.tvSummaryRegionsName = tvSummaryRegionsName;
    this.tvSummaryTotalDownload = tvSummaryTotalDownload;
    this.tvSummaryTotalUpload = tvSummaryTotalUpload;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySummaryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout parameters from the XML have nothing to be resolved
    // against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes the parent so layout parameters are generated from it, but attachToRoot is false;
    // attaching happens explicitly below.
    View root = inflater.inflate(R.layout.activity_summary, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose tree matches this layout, for example one inflated elsewhere; a root
   * that is not a FrameLayout fails the cast at the end.
   */
  @NonNull
  public static ActivitySummaryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the error.
    int id;
    // Any break skips the return and falls to the error path below, with id still holding the id
    // of the view just missed.
    missingId: {
      // Lookups run in field order, so when several views are missing only the first in this order
      // is reported.
      id = R.id.cl_result_content;
      ConstraintLayout clResultContent = ViewBindings.findChildViewById(rootView, id);
      if (clResultContent == null) {
        break missingId;
      }

      id = R.id.iv_summary_regions_icon;
      ImageView ivSummaryRegionsIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivSummaryRegionsIcon == null) {
        break missingId;
      }

      id = R.id.iv_toolbar_back;
      ImageView ivToolbarBack = ViewBindings.findChildViewById(rootView, id);
      if (ivToolbarBack == null) {
        break missingId;
      }

      id = R.id.ll_main_speed;
      LinearLayout llMainSpeed = ViewBindings.findChildViewById(rootView, id);
      if (llMainSpeed == null) {
        break missingId;
      }

      id = R.id.rl_summary_ad_banner_container;
      FrameLayout rlSummaryAdBannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlSummaryAdBannerContainer == null) {
        break missingId;
      }

      id = R.id.tv_summary_connected_time;
      TextView tvSummaryConnectedTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSummaryConnectedTime == null) {
        break missingId;
      }

      id = R.id.tv_summary_regions_name;
      TextView tvSummaryRegionsName = ViewBindings.findChildViewById(rootView, id);
      if (tvSummaryRegionsName == null) {
        break missingId;
      }

      id = R.id.tv_summary_total_download;
      YoloTextView tvSummaryTotalDownload = ViewBindings.findChildViewById(rootView, id);
      if (tvSummaryTotalDownload == null) {
        break missingId;
      }

      id = R.id.tv_summary_total_upload;
      YoloTextView tvSummaryTotalUpload = ViewBindings.findChildViewById(rootView, id);
      if (tvSummaryTotalUpload == null) {
        break missingId;
      }

      // Reached only when all nine lookups found a view.
      return new ActivitySummaryBinding((FrameLayout) rootView, clResultContent,
          ivSummaryRegionsIcon, ivToolbarBack, llMainSpeed, rlSummaryAdBannerContainer,
          tvSummaryConnectedTime, tvSummaryRegionsName, tvSummaryTotalDownload,
          tvSummaryTotalUpload);
    }
    // getResourceName yields package:type/entry, for example a missing back button gives a name
    // ending in id/iv_toolbar_back.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so callers need no try block; it signals that the layout no longer contains a
    // view this binding requires.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
