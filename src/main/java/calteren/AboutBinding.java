/*
 * Gives typed access to the nine child views of R.layout.activity_about, so callers can skip
 * repeated id lookups. Both inflate overloads build the view tree and pass it to bind. bind looks
 * up each required child by id in a fixed order and builds the instance only when all of them are
 * present. Otherwise it throws, naming the first id it could not find. Every field is final and
 * set once in the private constructor, so an instance stays tied to the tree it was bound from.
 */
package calteren;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvenor.guard.common.R;

public final class AboutBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the view it receives to ConstraintLayout, so the layout's root
   * must be of that type or binding fails with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView appNameTv;

  @NonNull
  public final TextView appVersionTv;

  @NonNull
  public final LinearLayout checkForUpdatesLayout;

  @NonNull
  public final LinearLayout privacyPolicyLayout;

  @NonNull
  public final ImageView xyIv;

  @NonNull
  public final LinearLayout topLayout;

  @NonNull
  public final LinearLayout titleBar;

  @NonNull
  public final ImageView toolbarBackIv;

  @NonNull
  public final TextView toolbarTitleTv;

  /**
   * Private, so bind is the only way in, and bind calls it only after every lookup returned
   * non-null.
   */
  private AboutBinding(@NonNull ConstraintLayout rootView, @NonNull TextView appNameTv,
      @NonNull TextView appVersionTv, @NonNull LinearLayout checkForUpdatesLayout,
      @NonNull LinearLayout privacyPolicyLayout, @NonNull ImageView xyIv,
      @NonNull LinearLayout topLayout, @NonNull LinearLayout titleBar,
      @NonNull ImageView toolbarBackIv, @NonNull TextView toolbarTitleTv) {
    this.rootView = rootView;
    this.appNameTv = appNameTv;
    this.appVersionTv = appVersionTv;
    this.checkForUpdatesLayout = checkForUpdatesLayout;
    this.privacyPolicyLayout = privacyPolicyLayout;
    this.xyIv = xyIv;
    this.topLayout = topLayout;
    this.titleBar = titleBar;
    this.toolbarBackIv = toolbarBackIv;
    this.toolbarTitleTv = toolbarTitleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AboutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the inflater has no parent to build layout params from for the
    // root, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AboutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater is always told not to attach. A non-null parent still supplies layout params
    // for the root, and any attaching is left to the explicit addView below.
    View root = inflater.inflate(R.layout.activity_about, parent, false);
    // Passing true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AboutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Each found view falls through to the next lookup, and a null breaks out with id still
    // holding the failed lookup. For example, if the name and version views exist but
    // about_check_for_updates_layout does not, id equals that id when the block exits, and the
    // later six views are never searched.
    missingId: {
      id = R.id.about_app_name_tv;
      TextView appNameTv = ViewBindings.findChildViewById(rootView, id);
      if (appNameTv == null) {
        break missingId;
      }

      id = R.id.about_app_version_tv;
      TextView appVersionTv = ViewBindings.findChildViewById(rootView, id);
      if (appVersionTv == null) {
        break missingId;
      }

      id = R.id.about_check_for_updates_layout;
      LinearLayout checkForUpdatesLayout = ViewBindings.findChildViewById(rootView, id);
      if (checkForUpdatesLayout == null) {
        break missingId;
      }

      id = R.id.about_privacy_policy_layout;
      LinearLayout privacyPolicyLayout = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicyLayout == null) {
        break missingId;
      }

      id = R.id.iv_xy;
      ImageView xyIv = ViewBindings.findChildViewById(rootView, id);
      if (xyIv == null) {
        break missingId;
      }

      id = R.id.ll_about_top;
      LinearLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.titleBar;
      LinearLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.toolbar_back_iv;
      ImageView toolbarBackIv = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBackIv == null) {
        break missingId;
      }

      id = R.id.toolbar_title_tv;
      TextView toolbarTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitleTv == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded.
      return new AboutBinding((ConstraintLayout) rootView, appNameTv, appVersionTv,
          checkForUpdatesLayout, privacyPolicyLayout, xyIv, topLayout, titleBar, toolbarBackIv,
          toolbarTitleTv);
    }
    // getResourceName returns the package:type/entry form, so the exception message names the
    // missing view rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
