/*
 * Binds the dialog_vpn_running_hint layout, a RelativeLayout root with two TextViews. bind finds
 * the start button view first, then the message view, and builds the object only if both exist.
 */
package calteren;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvenor.guard.common.R;

public final class DialogVpnRunningHintBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView startBtn;

  @NonNull
  public final TextView startMsg;

  private DialogVpnRunningHintBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView startBtn, @NonNull TextView startMsg) {
    this.rootView = rootView;
    this.startBtn = startBtn;
    this.startMsg = startMsg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVpnRunningHintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVpnRunningHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is built with the parent's layout params but is not attached here. It is added to
    // the parent only when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_vpn_running_hint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVpnRunningHintBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to report its resource name.
    int id;
    // The order of the lookups decides which id is reported. If both views are missing, the break
    // happens at the first lookup, so the message names dialog_vpn_running_status_start_btn.
    missingId: {
      id = R.id.dialog_vpn_running_status_start_btn;
      TextView startBtn = ViewBindings.findChildViewById(rootView, id);
      if (startBtn == null) {
        break missingId;
      }

      id = R.id.dialog_vpn_running_status_start_msg;
      TextView startMsg = ViewBindings.findChildViewById(rootView, id);
      if (startMsg == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if it is not a RelativeLayout.
      return new DialogVpnRunningHintBinding((RelativeLayout) rootView, startBtn, startMsg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
