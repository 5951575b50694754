/*
 * Binds the loading_dialog layout: a ConstraintLayout root holding a YoloTextView for text and a
 * LottieAnimationView for the animation. inflate creates the root, and bind checks that both
 * children exist before building the object. Otherwise it throws a NullPointerException naming the
 * first missing id.
 */
package calteren;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.calvenor.guard.common.R;
import com.calvenor.guard.common.ui.YoloTextView;

public final class LoadingDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final YoloTextView loadText;

  @NonNull
  public final LottieAnimationView loadingAnimation;

  private LoadingDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull YoloTextView loadText, @NonNull LottieAnimationView loadingAnimation) {
    this.rootView = rootView;
    this.loadText = loadText;
    this.loadingAnimation = loadingAnimation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from the parent even though the root is not attached yet. The attach
    // below needs a non-null parent.
    View root = inflater.inflate(R.layout.loading_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingDialogBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to report its resource name.
    int id;
    missingId: {
      id = R.id.load_text;
      YoloTextView loadText = ViewBindings.findChildViewById(rootView, id);
      if (loadText == null) {
        break missingId;
      }

      // Reached only when load_text was found. If only this view is absent, id now holds
      // loading_animation and the message names it.
      id = R.id.loading_animation;
      LottieAnimationView loadingAnimation = ViewBindings.findChildViewById(rootView, id);
      if (loadingAnimation == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new LoadingDialogBinding((ConstraintLayout) rootView, loadText, loadingAnimation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
