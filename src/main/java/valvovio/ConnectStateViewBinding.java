/*
 * Binds the connect-state layout, whose root is a ConstraintLayout, to three typed children: an
 * image view, a text view and a LinearLayout. inflate builds the tree and hands its root to bind.
 * bind checks the three ids in order and either returns a binding or throws an exception naming
 * the first absent view.
 */
package valvovio;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvenor.guard.R;

public final class ConnectStateViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView connectedIcon;

  @NonNull
  public final TextView connectedText;

  @NonNull
  public final LinearLayout connectedView;

  private ConnectStateViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView connectedIcon, @NonNull TextView connectedText,
      @NonNull LinearLayout connectedView) {
    this.rootView = rootView;
    this.connectedIcon = connectedIcon;
    this.connectedText = connectedText;
    this.connectedView = connectedView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConnectStateViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConnectStateViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false whatever the flag says, so a non-null parent only lends layout params.
    View root = inflater.inflate(R.layout.connect_state_view, parent, false);
    if (attachToParent) {
      // This throws if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConnectStateViewBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.connected_icon;
      AppCompatImageView connectedIcon = ViewBindings.findChildViewById(rootView, id);
      if (connectedIcon == null) {
        // Leaves the labeled block with id still set to R.id.connected_icon and skips the
        // remaining lookups.
        break missingId;
      }

      id = R.id.connected_text;
      TextView connectedText = ViewBindings.findChildViewById(rootView, id);
      if (connectedText == null) {
        break missingId;
      }

      id = R.id.connected_view;
      LinearLayout connectedView = ViewBindings.findChildViewById(rootView, id);
      if (connectedView == null) {
        break missingId;
      }

      // The ConstraintLayout cast comes after every lookup, so a missing child is reported before
      // a wrong root type could raise ClassCastException.
      return new ConnectStateViewBinding((ConstraintLayout) rootView, connectedIcon, connectedText,
          connectedView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if connected_view is absent, the first two lookups pass, id is left at
    // R.id.connected_view, and the message names that resource.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
