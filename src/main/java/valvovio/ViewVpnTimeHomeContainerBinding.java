/*
 * Binds a small layout, whose root is a RelativeLayout, to a LinearLayout and a TextView. inflate
 * builds the tree and passes its root to bind. bind checks both ids and either returns the binding
 * or throws an exception naming the missing view.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvenor.guard.R;

public final class ViewVpnTimeHomeContainerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llGetVipVideo;

  @NonNull
  public final TextView tvGetVipVideoReward;

  private ViewVpnTimeHomeContainerBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llGetVipVideo, @NonNull TextView tvGetVipVideoReward) {
    this.rootView = rootView;
    this.llGetVipVideo = llGetVipVideo;
    this.tvGetVipVideoReward = tvGetVipVideoReward;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVpnTimeHomeContainerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVpnTimeHomeContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached; a parent only shapes the layout params, and attaching is done by
    // hand below.
    View root = inflater.inflate(R.layout.view_vpn_time_home_container, parent, false);
    if (attachToParent) {
      // This throws if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewVpnTimeHomeContainerBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ll_get_vip_video;
      LinearLayout llGetVipVideo = ViewBindings.findChildViewById(rootView, id);
      if (llGetVipVideo == null) {
        break missingId;
      }

      id = R.id.tv_get_vip_video_reward;
      TextView tvGetVipVideoReward = ViewBindings.findChildViewById(rootView, id);
      if (tvGetVipVideoReward == null) {
        break missingId;
      }

      // The RelativeLayout cast runs after both lookups, so a missing child is reported before any
      // wrong root type.
      return new ViewVpnTimeHomeContainerBinding((RelativeLayout) rootView, llGetVipVideo,
          tvGetVipVideoReward);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if only tv_get_vip_video_reward is absent, the first lookup passes and the
    // message names that second id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
