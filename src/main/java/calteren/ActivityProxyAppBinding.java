/*
 * Holds typed references to the views of the activity_proxy_app layout, so callers skip repeated
 * id lookups. Both inflate methods end in bind, and bind can also be given a root that is already
 * inflated. bind looks up thirteen child views by id in a fixed order and stops at the first one
 * that is absent. Only after every lookup succeeds does it call the private constructor, so each
 * public field of a returned object is non-null. The root must be a ConstraintLayout, and getRoot
 * hands it back.
 */
package calteren;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.calvenor.guard.common.R;

public final class ActivityProxyAppBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as ConstraintLayout
   * rather than as a plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView appProxyList;

  @NonNull
  public final ProgressBar appProxyProgressBar;

  @NonNull
  public final ImageView imgCustomModeStatus;

  @NonNull
  public final ImageView imgGlobalModeStatus;

  @NonNull
  public final ImageView ivToolbarBack;

  @NonNull
  public final LinearLayout llCustomModeStatus;

  @NonNull
  public final ImageView menuAppProxyMore;

  @NonNull
  public final ImageView menuAppProxySelectAll;

  @NonNull
  public final Toolbar proxyToolbarView;

  @NonNull
  public final RelativeLayout rlAppProxyList;

  @NonNull
  public final RelativeLayout rlGlobalModeStatus;

  @NonNull
  public final AppBarLayout toolbarContainer;

  @NonNull
  public final TextView tvProxyInfo;

  /**
   * Private, so only bind can build an instance, and it does so only after checking every view.
   * The arguments are stored exactly as given.
   */
  private ActivityProxyAppBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView appProxyList, @NonNull ProgressBar appProxyProgressBar,
      @NonNull ImageView imgCustomModeStatus, @NonNull ImageView imgGlobalModeStatus,
      @NonNull ImageView ivToolbarBack, @NonNull LinearLayout llCustomModeStatus,
      @NonNull ImageView menuAppProxyMore, @NonNull ImageView menuAppProxySelectAll,
      @NonNull Toolbar proxyToolbarView, @NonNull RelativeLayout rlAppProxyList,
      @NonNull RelativeLayout rlGlobalModeStatus, @NonNull AppBarLayout toolbarContainer,
      @NonNull TextView tvProxyInfo) {
    this.rootView = rootView;
    this.appProxyList = appProxyList;
    this.appProxyProgressBar = appProxyProgressBar;
    this.imgCustomModeStatus = imgCustomModeStatus;
    this.imgGlobalModeStatus = imgGlobalModeStatus;
    this.ivToolbarBack = ivToolbarBack;
    this.llCustomModeStatus = llCustomModeStatus;
    this.menuAppProxyMore = menuAppProxyMore;
    this.menuAppProxySelectAll = menuAppProxySelectAll;
    this.proxyToolbarView = proxyToolbarView;
    this.rlAppProxyList = rlAppProxyList;
    this.rlGlobalModeStatus = rlGlobalModeStatus;
    this.toolbarContainer = toolbarContainer;
    this.tvProxyInfo = tvProxyInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProxyAppBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProxyAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout params are built for it, but attaching is left to
    // the next step. That way one path serves both the attached and the detached case.
    View root = inflater.inflate(R.layout.activity_proxy_app, parent, false);
    // When attachToParent is true, the parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProxyAppBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to report its resource name.
    int id;
    // Each lookup first stores its id in id, so after a break, id names the view that failed. For
    // example, if tv_proxy_info is absent, the twelve earlier lookups succeed and the exception
    // names tv_proxy_info.
    missingId: {
      id = R.id.app_proxy_list;
      RecyclerView appProxyList = ViewBindings.findChildViewById(rootView, id);
      // findChildViewById yields null when no view with this id exists under the root, and that is
      // the only case that breaks out of the block.
      if (appProxyList == null) {
        break missingId;
      }

      id = R.id.app_proxy_progress_bar;
      ProgressBar appProxyProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (appProxyProgressBar == null) {
        break missingId;
      }

      id = R.id.img_custom_mode_status;
      ImageView imgCustomModeStatus = ViewBindings.findChildViewById(rootView, id);
      if (imgCustomModeStatus == null) {
        break missingId;
      }

      id = R.id.img_global_mode_status;
      ImageView imgGlobalModeStatus = ViewBindings.findChildViewById(rootView, id);
      if (imgGlobalModeStatus == null) {
        break missingId;
      }

      id = R.id.iv_toolbar_back;
      ImageView ivToolbarBack = ViewBindings.findChildViewById(rootView, id);
      if (ivToolbarBack == null) {
        break missingId;
      }

      id = R.id.ll_custom_mode_status;
      LinearLayout llCustomModeStatus = ViewBindings.findChildViewById(rootView, id);
      if (llCustomModeStatus == null) {
        break missingId;
      }

      id = R.id.menu_app_proxy_more;
      ImageView menuAppProxyMore = ViewBindings.findChildViewById(rootView, id);
      if (menuAppProxyMore == null) {
        break missingId;
      }

      id = R.id.menu_app_proxy_select_all;
      ImageView menuAppProxySelectAll = ViewBindings.findChildViewById(rootView, id);
      if (menuAppProxySelectAll == null) {
        break missingId;
      }

      id = R.id.proxy_toolbar_view;
      Toolbar proxyToolbarView = ViewBindings.findChildViewById(rootView, id);
      if (proxyToolbarView == null) {
        break missingId;
      }

      id = R.id.rl_app_proxy_list;
      RelativeLayout rlAppProxyList = ViewBindings.findChildViewById(rootView, id);
      if (rlAppProxyList == null) {
        break missingId;
      }

      id = R.id.rl_global_mode_status;
      RelativeLayout rlGlobalModeStatus = ViewBindings.findChildViewById(rootView, id);
      if (rlGlobalModeStatus == null) {
        break missingId;
      }

      id = R.id.toolbar_container;
      AppBarLayout toolbarContainer = ViewBindings.findChildViewById(rootView, id);
      if (toolbarContainer == null) {
        break missingId;
      }

      id = R.id.tv_proxy_info;
      TextView tvProxyInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvProxyInfo == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded. The cast throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new ActivityProxyAppBinding((ConstraintLayout) rootView, appProxyList,
          appProxyProgressBar, imgCustomModeStatus, imgGlobalModeStatus, ivToolbarBack,
          llCustomModeStatus, menuAppProxyMore, menuAppProxySelectAll, proxyToolbarView,
          rlAppProxyList, rlGlobalModeStatus, toolbarContainer, tvProxyInfo);
    }
    // Turns the numeric id into its full resource name so the message says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
