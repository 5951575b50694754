package valvovio;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.garrimex.R;

/**
 * Binding for com.calvenor.guard.R.layout.update_version_pop. The unqualified R here is the imported
 * net.garrimex.R, so only the icon id comes from it; every other id is qualified explicitly.
 */
public final class UpdateVersionPopBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ConstraintLayout layoutAlert;

  @NonNull
  public final TextView singleOk;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  private UpdateVersionPopBinding(@NonNull FrameLayout rootView, @NonNull ImageView icon,
      @NonNull ConstraintLayout layoutAlert, @NonNull TextView singleOk,
      @NonNull TextView tvSubTitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.icon = icon;
    this.layoutAlert = layoutAlert;
    this.singleOk = singleOk;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UpdateVersionPopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpdateVersionPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Qualified because the bare R in this file names net.garrimex.R, which would pick a different
    // layout constant.
    View root = inflater.inflate(com.calvenor.guard.R.layout.update_version_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpdateVersionPopBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // Reads net.garrimex.R.id.icon through the import; changing the import changes which id is
      // searched.
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = com.calvenor.guard.R.id.layoutAlert;
      ConstraintLayout layoutAlert = ViewBindings.findChildViewById(rootView, id);
      if (layoutAlert == null) {
        break missingId;
      }

      id = com.calvenor.guard.R.id.single_ok;
      TextView singleOk = ViewBindings.findChildViewById(rootView, id);
      if (singleOk == null) {
        break missingId;
      }

      id = com.calvenor.guard.R.id.tvSubTitle;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = com.calvenor.guard.R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root element. singleOk, tvSubTitle and tvTitle all share
      // the TextView type, so swapping their positions still compiles but binds the wrong views.
      return new UpdateVersionPopBinding((FrameLayout) rootView, icon, layoutAlert, singleOk,
          tvSubTitle, tvTitle);
    }
    // A missing title reads "Missing required view with ID: <package>:id/tvTitle".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
