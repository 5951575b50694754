/*
 * Binds the home guide layout, whose root is a ConstraintLayout, to six typed children: a
 * YoloTextView, an ImageView, two LinearLayouts and two plain Views. inflate produces the tree and
 * delegates to bind. bind resolves the ids in a fixed order and throws a named
 * NullPointerException at the first one it cannot find, so a returned binding always holds all six
 * non-null references.
 */
package valvovio;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvenor.guard.R;
import com.calvenor.guard.common.ui.YoloTextView;

public final class ViewVipHomeGuideBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final YoloTextView guideBugVipText;

  @NonNull
  public final ImageView line;

  @NonNull
  public final LinearLayout llViewHomeGuide;

  /**
   * Typed as a plain View, so a view of any class carrying this id satisfies the lookup; the same
   * holds for viewEmptyGetTimeVideo.
   */
  @NonNull
  public final View viewEmptyGetTimeNormal;

  @NonNull
  public final View viewEmptyGetTimeVideo;

  @NonNull
  public final LinearLayout viewHomeVipEmpty;

  private ViewVipHomeGuideBinding(@NonNull ConstraintLayout rootView,
      @NonNull YoloTextView guideBugVipText, @NonNull ImageView line,
      @NonNull LinearLayout llViewHomeGuide, @NonNull View viewEmptyGetTimeNormal,
      @NonNull View viewEmptyGetTimeVideo, @NonNull LinearLayout viewHomeVipEmpty) {
    this.rootView = rootView;
    this.guideBugVipText = guideBugVipText;
    this.line = line;
    this.llViewHomeGuide = llViewHomeGuide;
    this.viewEmptyGetTimeNormal = viewEmptyGetTimeNormal;
    this.viewEmptyGetTimeVideo = viewEmptyGetTimeVideo;
    this.viewHomeVipEmpty = viewHomeVipEmpty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVipHomeGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVipHomeGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached even when attachToParent is true, so the returned root is this layout's
    // root and not the parent.
    View root = inflater.inflate(R.layout.view_vip_home_guide, parent, false);
    if (attachToParent) {
      // parent must not be null on this path.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewVipHomeGuideBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.guide_bug_vip_text;
      // Assigning the generic lookup result to YoloTextView makes a view of another class under
      // this id fail with ClassCastException.
      YoloTextView guideBugVipText = ViewBindings.findChildViewById(rootView, id);
      if (guideBugVipText == null) {
        break missingId;
      }

      id = R.id.line;
      ImageView line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ll_view_home_guide;
      LinearLayout llViewHomeGuide = ViewBindings.findChildViewById(rootView, id);
      if (llViewHomeGuide == null) {
        break missingId;
      }

      id = R.id.view_empty_get_time_normal;
      View viewEmptyGetTimeNormal = ViewBindings.findChildViewById(rootView, id);
      if (viewEmptyGetTimeNormal == null) {
        break missingId;
      }

      id = R.id.view_empty_get_time_video;
      View viewEmptyGetTimeVideo = ViewBindings.findChildViewById(rootView, id);
      if (viewEmptyGetTimeVideo == null) {
        break missingId;
      }

      id = R.id.view_home_vip_empty;
      LinearLayout viewHomeVipEmpty = ViewBindings.findChildViewById(rootView, id);
      if (viewHomeVipEmpty == null) {
        break missingId;
      }

      // The cast to ConstraintLayout is reached only after all six lookups succeed.
      return new ViewVipHomeGuideBinding((ConstraintLayout) rootView, guideBugVipText, line,
          llViewHomeGuide, viewEmptyGetTimeNormal, viewEmptyGetTimeVideo, viewHomeVipEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if view_home_vip_empty is absent, id is left at that value and its resource
    // name is appended to the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
