/*
 * Binds R.layout.invite_channel_grid_item, rooted at a RelativeLayout, to an image view and a text
 * view. inflate builds the tree and passes it to bind, which looks up both ids in order. bind
 * throws naming the first id it cannot find.
 */
package calteren;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvenor.guard.common.R;

public final class InviteChannelGridItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView appIv;

  @NonNull
  public final TextView appTv;

  private InviteChannelGridItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView appIv,
      @NonNull TextView appTv) {
    this.rootView = rootView;
    this.appIv = appIv;
    this.appTv = appTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InviteChannelGridItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InviteChannelGridItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches through the inflater. parent only contributes layout params for the root
    // here.
    View root = inflater.inflate(R.layout.invite_channel_grid_item, parent, false);
    // Attaching with a null parent would fail on addView, so a parent is needed whenever the flag
    // is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InviteChannelGridItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // The image lookup runs first. If invite_app_iv is missing, id still holds it when the block
    // exits, and invite_app_tv is not searched.
    missingId: {
      id = R.id.invite_app_iv;
      ImageView appIv = ViewBindings.findChildViewById(rootView, id);
      if (appIv == null) {
        break missingId;
      }

      id = R.id.invite_app_tv;
      TextView appTv = ViewBindings.findChildViewById(rootView, id);
      if (appTv == null) {
        break missingId;
      }

      // Requires the root to be a RelativeLayout, or this cast throws.
      return new InviteChannelGridItemBinding((RelativeLayout) rootView, appIv, appTv);
    }
    // Builds the error message from the resource name of the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
