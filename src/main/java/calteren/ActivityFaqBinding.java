/*
 * Inflates the FAQ screen layout, or wraps one already inflated, and exposes its title bar, back
 * icon, title text, list and loading indicator as typed non-null fields. Both inflate overloads
 * end in bind, the only caller of the constructor, so a binding exists only when every required
 * view was found. The fields are set once and never change.
 */
package calteren;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvenor.guard.common.R;
import com.bribeza.base.widget.baserecyclerview.BaseRecyclerView;

public final class ActivityFaqBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BaseRecyclerView recyclerFaqList;

  @NonNull
  public final LinearLayout titleBar;

  @NonNull
  public final ImageView toolbarBackIv;

  @NonNull
  public final TextView toolbarTitleTv;

  @NonNull
  public final ContentLoadingProgressBar wlLoading;

  private ActivityFaqBinding(@NonNull RelativeLayout rootView,
      @NonNull BaseRecyclerView recyclerFaqList, @NonNull LinearLayout titleBar,
      @NonNull ImageView toolbarBackIv, @NonNull TextView toolbarTitleTv,
      @NonNull ContentLoadingProgressBar wlLoading) {
    this.rootView = rootView;
    this.recyclerFaqList = recyclerFaqList;
    this.titleBar = titleBar;
    this.toolbarBackIv = toolbarBackIv;
    this.toolbarTitleTv = toolbarTitleTv;
    this.wlLoading = wlLoading;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFaqBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container and the caller must add
    // it to a view tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFaqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false here, so the parent only supplies layout parameters;
    // attaching happens below, and parent must be non-null when attachToParent is true or addView
    // throws.
    View root = inflater.inflate(R.layout.activity_faq, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFaqBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so a break leaves id naming the first
    // missing view; later views are not searched once one fails.
    missingId: {
      id = R.id.recycler_faq_list;
      BaseRecyclerView recyclerFaqList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerFaqList == null) {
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

      id = R.id.wl_loading;
      ContentLoadingProgressBar wlLoading = ViewBindings.findChildViewById(rootView, id);
      if (wlLoading == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a RelativeLayout, separately from
      // the missing-view error below.
      return new ActivityFaqBinding((RelativeLayout) rootView, recyclerFaqList, titleBar,
          toolbarBackIv, toolbarTitleTv, wlLoading);
    }
    // getResourceName gives the full package:type/entry name, so a missing list would be reported
    // by a name ending in id/recycler_faq_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
