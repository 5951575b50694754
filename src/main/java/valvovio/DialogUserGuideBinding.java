/*
 * Binds the user-guide dialog layout, whose root is a RelativeLayout, to seven typed child views:
 * one plain View, two ImageViews, three RelativeLayouts and a LinearLayout. inflate produces the
 * tree and defers to bind. bind looks up each id in a fixed order and stops at the first one
 * missing, so a binding object exists only when all seven views were found. Every field is final
 * and is set once in the private constructor.
 */
package valvovio;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvenor.guard.R;

public final class DialogUserGuideBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View dialogUserGuideBg;

  @NonNull
  public final ImageView triangleDown;

  @NonNull
  public final ImageView triangleUp;

  @NonNull
  public final RelativeLayout userGuide1Message;

  @NonNull
  public final RelativeLayout userGuide2Message;

  @NonNull
  public final RelativeLayout userGuideAds;

  @NonNull
  public final LinearLayout userGuideRegions;

  private DialogUserGuideBinding(@NonNull RelativeLayout rootView, @NonNull View dialogUserGuideBg,
      @NonNull ImageView triangleDown, @NonNull ImageView triangleUp,
      @NonNull RelativeLayout userGuide1Message, @NonNull RelativeLayout userGuide2Message,
      @NonNull RelativeLayout userGuideAds, @NonNull LinearLayout userGuideRegions) {
    this.rootView = rootView;
    this.dialogUserGuideBg = dialogUserGuideBg;
    this.triangleDown = triangleDown;
    this.triangleUp = triangleUp;
    this.userGuide1Message = userGuide1Message;
    this.userGuide2Message = userGuide2Message;
    this.userGuideAds = userGuideAds;
    this.userGuideRegions = userGuideRegions;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUserGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the root gets no container layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUserGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached; a parent, if given, only shapes the layout params.
    View root = inflater.inflate(R.layout.dialog_user_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUserGuideBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.dialog_user_guide_bg;
      // When several ids are absent, only the first one in this order is reported, because each
      // failed check breaks out at once.
      View dialogUserGuideBg = ViewBindings.findChildViewById(rootView, id);
      if (dialogUserGuideBg == null) {
        break missingId;
      }

      id = R.id.triangle_down;
      ImageView triangleDown = ViewBindings.findChildViewById(rootView, id);
      if (triangleDown == null) {
        break missingId;
      }

      id = R.id.triangle_up;
      ImageView triangleUp = ViewBindings.findChildViewById(rootView, id);
      if (triangleUp == null) {
        break missingId;
      }

      id = R.id.user_guide1_message;
      RelativeLayout userGuide1Message = ViewBindings.findChildViewById(rootView, id);
      if (userGuide1Message == null) {
        break missingId;
      }

      id = R.id.user_guide2_message;
      RelativeLayout userGuide2Message = ViewBindings.findChildViewById(rootView, id);
      if (userGuide2Message == null) {
        break missingId;
      }

      id = R.id.user_guide_ads;
      RelativeLayout userGuideAds = ViewBindings.findChildViewById(rootView, id);
      if (userGuideAds == null) {
        break missingId;
      }

      id = R.id.user_guide_regions;
      LinearLayout userGuideRegions = ViewBindings.findChildViewById(rootView, id);
      if (userGuideRegions == null) {
        break missingId;
      }

      // The RelativeLayout cast is checked only after all seven lookups succeed. A root of another
      // type throws ClassCastException here.
      return new DialogUserGuideBinding((RelativeLayout) rootView, dialogUserGuideBg, triangleDown,
          triangleUp, userGuide1Message, userGuide2Message, userGuideAds, userGuideRegions);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName turns the saved int id into its package-qualified name, so the message ends
    // with, say, id/triangle_up when that lookup failed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
