/*
 * Binds R.layout.connect_view to typed fields for its two image views and one text view. Both
 * inflate overloads funnel into bind, which resolves the three ids in order. bind builds the
 * instance only if all three resolve, and otherwise throws with the first missing id's name.
 */
package calteren;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvenor.guard.common.R;

public final class ConnectViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView connectBtnIv;

  @NonNull
  public final ImageView connectStationIv;

  @NonNull
  public final TextView connectStationTv;

  private ConnectViewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView connectBtnIv,
      @NonNull ImageView connectStationIv, @NonNull TextView connectStationTv) {
    this.rootView = rootView;
    this.connectBtnIv = connectBtnIv;
    this.connectStationIv = connectStationIv;
    this.connectStationTv = connectStationTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConnectViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConnectViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here keeps the inflater from attaching. A non-null parent is used only for the root's
    // layout params, and the optional attach happens below.
    View root = inflater.inflate(R.layout.connect_view, parent, false);
    // attachToParent true with a null parent is not supported, since addView is called on parent
    // unconditionally.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConnectViewBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // The lookups run in field order and stop at the first null. If iv_connect_btn is found but
    // iv_connect_station is missing, id holds R.id.iv_connect_station after the break.
    missingId: {
      id = R.id.iv_connect_btn;
      ImageView connectBtnIv = ViewBindings.findChildViewById(rootView, id);
      if (connectBtnIv == null) {
        break missingId;
      }

      id = R.id.iv_connect_station;
      ImageView connectStationIv = ViewBindings.findChildViewById(rootView, id);
      if (connectStationIv == null) {
        break missingId;
      }

      id = R.id.tv_connect_station;
      TextView connectStationTv = ViewBindings.findChildViewById(rootView, id);
      if (connectStationTv == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws.
      return new ConnectViewBinding((ConstraintLayout) rootView, connectBtnIv, connectStationIv,
          connectStationTv);
    }
    // Turns the int id into its package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
