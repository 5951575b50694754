/*
 * Binds R.layout.activity_splash_hot to typed fields for seven of its children: text views, a
 * plain view, two Guidelines and a Lottie animation view. bind looks each one up by id in
 * declaration order and throws on the first that is absent. A returned instance therefore has all
 * seven fields set. Both inflate overloads build the tree and then delegate to bind.
 */
package calteren;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.calvenor.guard.common.R;

public final class SplashHotBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView descTv;

  @NonNull
  public final View placeView;

  /**
   * Guidelines are looked up by id like any other child, so both must carry an id in the layout,
   * or binding fails.
   */
  @NonNull
  public final Guideline guidelineBottom;

  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final LottieAnimationView lottieView;

  @NonNull
  public final TextView appNameTv;

  @NonNull
  public final TextView loadingTv;

  private SplashHotBinding(@NonNull ConstraintLayout rootView, @NonNull TextView descTv,
      @NonNull View placeView, @NonNull Guideline guidelineBottom, @NonNull Guideline guidelineTop,
      @NonNull LottieAnimationView lottieView, @NonNull TextView appNameTv,
      @NonNull TextView loadingTv) {
    this.rootView = rootView;
    this.descTv = descTv;
    this.placeView = placeView;
    this.guidelineBottom = guidelineBottom;
    this.guidelineTop = guidelineTop;
    this.lottieView = lottieView;
    this.appNameTv = appNameTv;
    this.loadingTv = loadingTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SplashHotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SplashHotBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater never attaches. A non-null parent only shapes the root's layout params, and
    // attaching is done by the addView below.
    View root = inflater.inflate(R.layout.activity_splash_hot, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is invoked on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SplashHotBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Seven lookups run in order, and a null leaves id at the failed one. For example, if the desc
    // text, place view and both guidelines resolve but splash_lottie_view does not, the exception
    // names splash_lottie_view, and the two text views after it are never searched.
    missingId: {
      id = R.id.splash_bottom_desc_tv;
      TextView descTv = ViewBindings.findChildViewById(rootView, id);
      if (descTv == null) {
        break missingId;
      }

      id = R.id.splash_bottom_place_view;
      View placeView = ViewBindings.findChildViewById(rootView, id);
      if (placeView == null) {
        break missingId;
      }

      id = R.id.splash_guideline_bottom;
      Guideline guidelineBottom = ViewBindings.findChildViewById(rootView, id);
      if (guidelineBottom == null) {
        break missingId;
      }

      id = R.id.splash_guideline_top;
      Guideline guidelineTop = ViewBindings.findChildViewById(rootView, id);
      if (guidelineTop == null) {
        break missingId;
      }

      id = R.id.splash_lottie_view;
      LottieAnimationView lottieView = ViewBindings.findChildViewById(rootView, id);
      if (lottieView == null) {
        break missingId;
      }

      id = R.id.tv_splash_app_name;
      TextView appNameTv = ViewBindings.findChildViewById(rootView, id);
      if (appNameTv == null) {
        break missingId;
      }

      id = R.id.tv_splash_loading;
      TextView loadingTv = ViewBindings.findChildViewById(rootView, id);
      if (loadingTv == null) {
        break missingId;
      }

      // Needs the root to be a ConstraintLayout, or this cast throws ClassCastException.
      return new SplashHotBinding((ConstraintLayout) rootView, descTv, placeView, guidelineBottom,
          guidelineTop, lottieView, appNameTv, loadingTv);
    }
    // The exception text gets the package:type/entry name of the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
