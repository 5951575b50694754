/*
 * Binds the guide_vip_activity layout, a FrameLayout root with one FrameLayout child and one
 * ImageView child, to typed fields. inflate builds the tree and passes it to bind. bind finds both
 * children and throws with the resource name of the first one missing.
 */
package valvovio;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvenor.guard.R;

public final class GuideVipActivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * A FrameLayout found by id below the root, separate from the root FrameLayout itself.
   */
  @NonNull
  public final FrameLayout fragmentLayout;

  @NonNull
  public final ImageView ivClose;

  private GuideVipActivityBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout fragmentLayout, @NonNull ImageView ivClose) {
    this.rootView = rootView;
    this.fragmentLayout = fragmentLayout;
    this.ivClose = ivClose;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Passing true for attachToParent with a null parent makes addView run on null.
   */
  @NonNull
  public static GuideVipActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parentViewGroup, boolean attachToParent) {
    View rootView = inflater.inflate(R.layout.guide_vip_activity, parentViewGroup, false);
    if (attachToParent) {
      parentViewGroup.addView(rootView);
    }
    return bind(rootView);
  }

  @NonNull
  public static GuideVipActivityBinding bind(@NonNull View rootView) {
    int id;
    // fragment_layout is checked before iv_close, so when both are missing only fragment_layout is
    // reported.
    missingId: {
      id = R.id.fragment_layout;
      FrameLayout fragmentLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentLayout == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or the cast throws after both lookups pass.
      return new GuideVipActivityBinding((FrameLayout) rootView, fragmentLayout, ivClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static GuideVipActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }
}
