/*
 * Binds the layout_home_content layout to typed fields, including several custom view classes from
 * the app. inflate creates the tree and delegates to bind, which resolves six child ids in order
 * and throws with the resource name of the first one missing. The root view fills two fields:
 * rootView, which getRoot returns, and the public rootLayout. Both refer to the same object, so
 * changes through either are seen through the other.
 */
package valvovio;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvenor.guard.R;
import com.calvenor.guard.ReviewView;
import com.calvenor.guard.time.AddConnectTimeItemView;
import com.calvenor.guard.widget.ConnectView;

public final class LayoutHomeContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AddConnectTimeItemView addConnectTimeItemView;

  @NonNull
  public final AppCompatImageView boostIcon;

  /**
   * The same object as rootView and getRoot, not a separate child view.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ConnectView connectButton;

  @NonNull
  public final ReviewView homeLayoutReview;

  @NonNull
  public final ConstraintLayout imgHomeTimeGuide;

  @NonNull
  public final AppCompatImageView imgHomeToBg;

  @NonNull
  public final TextView tvPrivacy;

  private LayoutHomeContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AddConnectTimeItemView addConnectTimeItemView,
      @NonNull AppCompatImageView boostIcon, @NonNull ConstraintLayout rootLayout,
      @NonNull ConnectView connectButton, @NonNull ReviewView homeLayoutReview,
      @NonNull ConstraintLayout imgHomeTimeGuide, @NonNull AppCompatImageView imgHomeToBg,
      @NonNull TextView tvPrivacy) {
    this.rootView = rootView;
    this.addConnectTimeItemView = addConnectTimeItemView;
    this.boostIcon = boostIcon;
    this.rootLayout = rootLayout;
    this.connectButton = connectButton;
    this.homeLayoutReview = homeLayoutReview;
    this.imgHomeTimeGuide = imgHomeTimeGuide;
    this.imgHomeToBg = imgHomeToBg;
    this.tvPrivacy = tvPrivacy;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With attachToParent true, parentViewGroup must be non-null, because the root is added to it
   * after inflation.
   */
  @NonNull
  public static LayoutHomeContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parentViewGroup, boolean attachToParent) {
    View rootView = inflater.inflate(R.layout.layout_home_content, parentViewGroup, false);
    if (attachToParent) {
      parentViewGroup.addView(rootView);
    }
    return bind(rootView);
  }

  /**
   * Up to six lookups run, and any null breaks out to the exception. The cast of the root between
   * them is not a lookup and never reports a missing id.
   */
  @NonNull
  public static LayoutHomeContentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.add_connect_time_item_view;
      AddConnectTimeItemView addConnectTimeItemView = ViewBindings.findChildViewById(rootView, id);
      if (addConnectTimeItemView == null) {
        break missingId;
      }

      id = R.id.boostIcon;
      AppCompatImageView boostIcon = ViewBindings.findChildViewById(rootView, id);
      if (boostIcon == null) {
        break missingId;
      }

      // The root view itself is also exposed as a field
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.connect_button;
      ConnectView connectButton = ViewBindings.findChildViewById(rootView, id);
      if (connectButton == null) {
        break missingId;
      }

      id = R.id.home_layout_review;
      ReviewView homeLayoutReview = ViewBindings.findChildViewById(rootView, id);
      if (homeLayoutReview == null) {
        break missingId;
      }

      id = R.id.img_home_time_guide;
      ConstraintLayout imgHomeTimeGuide = ViewBindings.findChildViewById(rootView, id);
      if (imgHomeTimeGuide == null) {
        break missingId;
      }

      id = R.id.img_home_to_bg;
      AppCompatImageView imgHomeToBg = ViewBindings.findChildViewById(rootView, id);
      if (imgHomeToBg == null) {
        break missingId;
      }

      id = R.id.tv_privacy;
      TextView tvPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacy == null) {
        break missingId;
      }

      // rootLayout is passed twice, filling both the private root and the public field with the
      // one view.
      return new LayoutHomeContentBinding(rootLayout, addConnectTimeItemView,
          boostIcon, rootLayout, connectButton, homeLayoutReview, imgHomeTimeGuide, imgHomeToBg,
          tvPrivacy);
    }
    // For example, a missing tv_privacy is the last lookup, so it is reported only when the other
    // five ids were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static LayoutHomeContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }
}
