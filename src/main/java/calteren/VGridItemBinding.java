/*
 * Binds a grid item layout whose root is itself a card, exposing that card plus an image and a
 * title found inside it. bind is reached from inflate or called directly with an already inflated
 * item view, and the binding is built only when both inner views exist.
 */
package calteren;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvenor.guard.common.R;

public final class VGridItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView ivContent;

  @NonNull
  public final TextView tvTitle;

  private VGridItemBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull ImageView ivContent, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.ivContent = ivContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static VGridItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VGridItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.v_grid_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VGridItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The card is the root itself, so no lookup is needed and cardView and rootView refer to the
      // same object; if rootView is not a CardView this cast throws ClassCastException before any
      // ID is checked.
      CardView cardView = (CardView) rootView;

      // Only the image and title can be missing, and id holds the last one searched when the block
      // is left by break.
      id = R.id.iv_content;
      ImageView ivContent = ViewBindings.findChildViewById(rootView, id);
      if (ivContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new VGridItemBinding((CardView) rootView, cardView, ivContent, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
