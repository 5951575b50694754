/*
 * Wraps the home screen's layout, whose root is a DrawerLayout, in an object that holds typed
 * references to its toolbar, drawer, region and traffic views. Both inflate overloads build the
 * view tree and pass its root to bind. bind looks up each required child by id, binds the drawer
 * subtree through DrawerMainBinding, and throws a named exception at the first view it cannot
 * find.
 */
package valvovio;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvenor.guard.R;

public final class ActivityHomeBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final AppCompatImageView ivToolbarDrawer;

  @NonNull
  public final DrawerMainBinding llDrawerMain;

  @NonNull
  public final RelativeLayout mainToolBar;

  @NonNull
  public final AppCompatImageView regionsCurrentRegionsIcon;

  @NonNull
  public final LinearLayout rlCotInfo;

  @NonNull
  public final RelativeLayout rlRegionFlagInfo;

  @NonNull
  public final TextView tvMainDownload;

  @NonNull
  public final TextView tvMainUpload;

  private ActivityHomeBinding(@NonNull DrawerLayout rootView, @NonNull DrawerLayout drawerLayout,
      @NonNull AppCompatImageView ivToolbarDrawer, @NonNull DrawerMainBinding llDrawerMain,
      @NonNull RelativeLayout mainToolBar, @NonNull AppCompatImageView regionsCurrentRegionsIcon,
      @NonNull LinearLayout rlCotInfo, @NonNull RelativeLayout rlRegionFlagInfo,
      @NonNull TextView tvMainDownload, @NonNull TextView tvMainUpload) {
    this.rootView = rootView;
    this.drawerLayout = drawerLayout;
    this.ivToolbarDrawer = ivToolbarDrawer;
    this.llDrawerMain = llDrawerMain;
    this.mainToolBar = mainToolBar;
    this.regionsCurrentRegionsIcon = regionsCurrentRegionsIcon;
    this.rlCotInfo = rlCotInfo;
    this.rlRegionFlagInfo = rlRegionFlagInfo;
    this.tvMainDownload = tvMainDownload;
    this.tvMainUpload = tvMainUpload;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This always inflates with attachToRoot false, even when attaching, so the parent only
    // supplies layout params. Attaching is done by hand below, so the root passed to bind is the
    // layout's own root and not the parent.
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root that is not a DrawerLayout fails with
      // ClassCastException rather than with the missing-view message.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.iv_toolbar_drawer;
      // findChildViewById searches the root's children and their descendants, not the root itself.
      AppCompatImageView ivToolbarDrawer = ViewBindings.findChildViewById(rootView, id);
      if (ivToolbarDrawer == null) {
        break missingId;
      }

      id = R.id.ll_drawer_main;
      View llDrawerMain = ViewBindings.findChildViewById(rootView, id);
      if (llDrawerMain == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups here, so any failure inside
      // DrawerMainBinding.bind surfaces before main_tool_bar is checked.
      DrawerMainBinding binding_llDrawerMain = DrawerMainBinding.bind(llDrawerMain);

      id = R.id.main_tool_bar;
      RelativeLayout mainToolBar = ViewBindings.findChildViewById(rootView, id);
      if (mainToolBar == null) {
        break missingId;
      }

      id = R.id.regions_current_regions_icon;
      AppCompatImageView regionsCurrentRegionsIcon = ViewBindings.findChildViewById(rootView, id);
      if (regionsCurrentRegionsIcon == null) {
        break missingId;
      }

      id = R.id.rl_cot_info;
      LinearLayout rlCotInfo = ViewBindings.findChildViewById(rootView, id);
      if (rlCotInfo == null) {
        break missingId;
      }

      id = R.id.rl_region_flag_info;
      RelativeLayout rlRegionFlagInfo = ViewBindings.findChildViewById(rootView, id);
      if (rlRegionFlagInfo == null) {
        break missingId;
      }

      id = R.id.tv_main_download;
      TextView tvMainDownload = ViewBindings.findChildViewById(rootView, id);
      if (tvMainDownload == null) {
        break missingId;
      }

      id = R.id.tv_main_upload;
      TextView tvMainUpload = ViewBindings.findChildViewById(rootView, id);
      if (tvMainUpload == null) {
        break missingId;
      }

      return new ActivityHomeBinding((DrawerLayout) rootView, drawerLayout, ivToolbarDrawer,
          binding_llDrawerMain, mainToolBar, regionsCurrentRegionsIcon, rlCotInfo, rlRegionFlagInfo,
          tvMainDownload, tvMainUpload);
    }
    // This line is reached only through a break, with id still holding the lookup that failed. For
    // example, if tv_main_upload is absent, id is R.id.tv_main_upload and the message ends with
    // that view's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
