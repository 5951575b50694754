/*
 * Binds R.layout.activity_splash to typed fields for its custom progress bar, its Lottie animation
 * view and its text switcher. Both inflate paths end in bind, which looks up the three views by id
 * in order and throws on the first one that is absent. A returned instance therefore always has
 * every field set.
 */
package calteren;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.calvenor.guard.common.R;
import com.calvenor.guard.common.ui.AnimateHorizontalProgressBar;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AnimateHorizontalProgressBar progressBar;

  @NonNull
  public final LottieAnimationView lottieView;

  @NonNull
  public final TextSwitcher loadingInfoSwitcher;

  private ActivitySplashBinding(@NonNull ConstraintLayout rootView,
      @NonNull AnimateHorizontalProgressBar progressBar, @NonNull LottieAnimationView lottieView,
      @NonNull TextSwitcher loadingInfoSwitcher) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.lottieView = lottieView;
    this.loadingInfoSwitcher = loadingInfoSwitcher;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never delegated to the inflater. A given parent only supplies layout params for
    // the root, and attaching happens through addView below.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    // A true flag with a null parent fails here, so callers that attach must pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Suppose progressBar is found but splash_lottie_view is not. The break leaves id at
    // R.id.splash_lottie_view, and tv_sw_loading_info is never searched.
    missingId: {
      id = R.id.progressBar;
      AnimateHorizontalProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.splash_lottie_view;
      LottieAnimationView lottieView = ViewBindings.findChildViewById(rootView, id);
      if (lottieView == null) {
        break missingId;
      }

      id = R.id.tv_sw_loading_info;
      TextSwitcher loadingInfoSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (loadingInfoSwitcher == null) {
        break missingId;
      }

      // Throws ClassCastException unless the view passed to bind is a ConstraintLayout.
      return new ActivitySplashBinding((ConstraintLayout) rootView, progressBar, lottieView,
          loadingInfoSwitcher);
    }
    // The message carries the full resource name of the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
