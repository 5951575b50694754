/*
 * Binds the views of the activity_regions layout to typed fields, so callers reach them without
 * their own lookups. inflate builds the view tree, adds it to a parent if asked, and hands the
 * root to bind. bind finds each required child by id and throws with the resource name of the
 * first one it cannot find. The private constructor runs only after all six lookups succeed, so no
 * binding ever exists with a field left unset.
 */
package valvovio;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.calvenor.guard.R;

public final class ActivityRegionsBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same view passed to bind, cast to FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivToolbarBack;

  @NonNull
  public final RecyclerView regionServerList;

  @NonNull
  public final SwipeRefreshLayout regionsRefresh;

  @NonNull
  public final ImageView regionsRepairBtn;

  @NonNull
  public final Toolbar regionsToolbarView;

  @NonNull
  public final AppBarLayout toolbarContainer;

  private ActivityRegionsBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivToolbarBack, @NonNull RecyclerView regionServerList,
      @NonNull SwipeRefreshLayout regionsRefresh, @NonNull ImageView regionsRepairBtn,
      @NonNull Toolbar regionsToolbarView, @NonNull AppBarLayout toolbarContainer) {
    this.rootView = rootView;
    this.ivToolbarBack = ivToolbarBack;
    this.regionServerList = regionServerList;
    this.regionsRefresh = regionsRefresh;
    this.regionsRepairBtn = regionsRepairBtn;
    this.regionsToolbarView = regionsToolbarView;
    this.toolbarContainer = toolbarContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * The parent is passed to the inflater only so that its layout params apply, and attach is
   * always false there. Attaching is done here instead, so attachToParent true needs a non-null
   * parent.
   */
  @NonNull
  public static ActivityRegionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parentViewGroup, boolean attachToParent) {
    View rootView = inflater.inflate(R.layout.activity_regions, parentViewGroup, false);
    if (attachToParent) {
      parentViewGroup.addView(rootView);
    }
    return bind(rootView);
  }

  @NonNull
  public static ActivityRegionsBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it still names the missing view.
    int id;
    // Any failed lookup breaks out of this block to the throw below and skips construction. The
    // order of the lookups decides which missing id is reported first.
    missingId: {
      id = R.id.iv_toolbar_back;
      ImageView ivToolbarBack = ViewBindings.findChildViewById(rootView, id);
      if (ivToolbarBack == null) {
        break missingId;
      }

      id = R.id.region_server_list;
      RecyclerView regionServerList = ViewBindings.findChildViewById(rootView, id);
      if (regionServerList == null) {
        break missingId;
      }

      id = R.id.regions_refresh;
      SwipeRefreshLayout regionsRefresh = ViewBindings.findChildViewById(rootView, id);
      if (regionsRefresh == null) {
        break missingId;
      }

      id = R.id.regions_repair_btn;
      ImageView regionsRepairBtn = ViewBindings.findChildViewById(rootView, id);
      if (regionsRepairBtn == null) {
        break missingId;
      }

      id = R.id.regions_toolbar_view;
      Toolbar regionsToolbarView = ViewBindings.findChildViewById(rootView, id);
      if (regionsToolbarView == null) {
        break missingId;
      }

      id = R.id.toolbar_container;
      AppBarLayout toolbarContainer = ViewBindings.findChildViewById(rootView, id);
      if (toolbarContainer == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException here, and only once all six
      // lookups have passed.
      return new ActivityRegionsBinding((FrameLayout) rootView, ivToolbarBack, regionServerList,
          regionsRefresh, regionsRepairBtn, regionsToolbarView, toolbarContainer);
    }
    // For example, if region_server_list is absent, id still equals R.id.region_server_list, and
    // the message ends with package:id/region_server_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ActivityRegionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }
}
