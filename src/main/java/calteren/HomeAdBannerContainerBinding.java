/*
 * Binds R.layout.home_ad_banner_container to two typed LinearLayout fields. Inflating goes through
 * bind, which looks up both ids in order. bind returns an instance only when both are found, and
 * otherwise throws naming the first missing id.
 */
package calteren;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvenor.guard.common.R;

public final class HomeAdBannerContainerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout normalContainer;

  @NonNull
  public final LinearLayout specialContainer;

  private HomeAdBannerContainerBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout normalContainer, @NonNull LinearLayout specialContainer) {
    this.rootView = rootView;
    this.normalContainer = normalContainer;
    this.specialContainer = specialContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeAdBannerContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeAdBannerContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater. parent, when given, only supplies layout params for
    // the root.
    View root = inflater.inflate(R.layout.home_ad_banner_container, parent, false);
    // A true flag needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeAdBannerContainerBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // If fl_ad_banner_normal_container is absent, the break happens on the first lookup, the
    // special container is never searched, and the error names the normal container's id.
    missingId: {
      id = R.id.fl_ad_banner_normal_container;
      LinearLayout normalContainer = ViewBindings.findChildViewById(rootView, id);
      if (normalContainer == null) {
        break missingId;
      }

      id = R.id.fl_ad_banner_special_container;
      LinearLayout specialContainer = ViewBindings.findChildViewById(rootView, id);
      if (specialContainer == null) {
        break missingId;
      }

      // Reached only with both containers found, and the root must be a ConstraintLayout for the
      // cast to succeed.
      return new HomeAdBannerContainerBinding((ConstraintLayout) rootView, normalContainer,
          specialContainer);
    }
    // Resolves id to its package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
