/*
 * Binds the item_suggestion_list layout, a ConstraintLayout root with one required TextView.
 * inflate passes the new root to bind, which returns a binding holding that view or throws a
 * NullPointerException naming its id when it is absent.
 */
package valvovio;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvenor.guard.R;

public final class ItemSuggestionListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvTitle;

  private ItemSuggestionListBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSuggestionListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates unattached and with no parent, so the caller adds the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSuggestionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here; when attaching is requested, it happens below through addView.
    View root = inflater.inflate(R.layout.item_suggestion_list, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSuggestionListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the error.
    int id;
    // With a single lookup, any break here always reports tv_title.
    missingId: {
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemSuggestionListBinding((ConstraintLayout) rootView, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Names the missing view by its full resource name in the exception message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
