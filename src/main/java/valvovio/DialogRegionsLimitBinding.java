/*
 * Binds the dialog_regions_limit layout, with a ConstraintLayout root and four required children,
 * to typed public fields. inflate creates the tree, optionally adds it to a parent, and always
 * finishes through bind. bind looks up the children in the order the fields are declared and
 * builds the binding only after every lookup succeeds. Otherwise it throws with the resource name
 * of the missing id.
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

public final class DialogRegionsLimitBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView dialogRegionsLimitOk;

  /**
   * The field keeps the layout id's spelling, dialog_regions_tittle, and renaming it means
   * renaming that id too.
   */
  @NonNull
  public final TextView dialogRegionsTittle;

  @NonNull
  public final AppCompatImageView ivForbidden;

  @NonNull
  public final TextView tvWhiteUser;

  private DialogRegionsLimitBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView dialogRegionsLimitOk, @NonNull TextView dialogRegionsTittle,
      @NonNull AppCompatImageView ivForbidden, @NonNull TextView tvWhiteUser) {
    this.rootView = rootView;
    this.dialogRegionsLimitOk = dialogRegionsLimitOk;
    this.dialogRegionsTittle = dialogRegionsTittle;
    this.ivForbidden = ivForbidden;
    this.tvWhiteUser = tvWhiteUser;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflating never attaches inside the inflater. When attachToParent is true, this method adds
   * the root itself, so parentViewGroup must not be null in that case.
   */
  @NonNull
  public static DialogRegionsLimitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parentViewGroup, boolean attachToParent) {
    View rootView = inflater.inflate(R.layout.dialog_regions_limit, parentViewGroup, false);
    if (attachToParent) {
      parentViewGroup.addView(rootView);
    }
    return bind(rootView);
  }

  @NonNull
  public static DialogRegionsLimitBinding bind(@NonNull View rootView) {
    // Records which id is being searched, so the error after the block can name it.
    int id;
    // A break here skips the constructor call. For example, if iv_forbidden is missing, the two
    // earlier lookups have passed and id equals R.id.iv_forbidden at the throw.
    missingId: {
      id = R.id.dialog_regions_limit_ok;
      TextView dialogRegionsLimitOk = ViewBindings.findChildViewById(rootView, id);
      if (dialogRegionsLimitOk == null) {
        break missingId;
      }

      id = R.id.dialog_regions_tittle;
      TextView dialogRegionsTittle = ViewBindings.findChildViewById(rootView, id);
      if (dialogRegionsTittle == null) {
        break missingId;
      }

      id = R.id.iv_forbidden;
      AppCompatImageView ivForbidden = ViewBindings.findChildViewById(rootView, id);
      if (ivForbidden == null) {
        break missingId;
      }

      id = R.id.tv_white_user;
      TextView tvWhiteUser = ViewBindings.findChildViewById(rootView, id);
      if (tvWhiteUser == null) {
        break missingId;
      }

      // The cast needs a ConstraintLayout root, or ClassCastException is thrown after the four
      // lookups.
      return new DialogRegionsLimitBinding((ConstraintLayout) rootView, dialogRegionsLimitOk,
          dialogRegionsTittle, ivForbidden, tvWhiteUser);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Uses a null parent and no attaching; the caller adds getRoot to a container later.
   */
  @NonNull
  public static DialogRegionsLimitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }
}
