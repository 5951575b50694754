/*
 * Wraps the share screen layout, a LinearLayout holding a progress bar and a list, into a binding
 * whose fields are filled only after bind finds both views. Inflate hands the new root to bind,
 * and bind alone calls the constructor.
 */
package calteren;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvenor.guard.common.R;

public final class ActivityShareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar faqProgressbar;

  @NonNull
  public final RecyclerView recyclerShareList;

  private ActivityShareBinding(@NonNull LinearLayout rootView, @NonNull ProgressBar faqProgressbar,
      @NonNull RecyclerView recyclerShareList) {
    this.rootView = rootView;
    this.faqProgressbar = faqProgressbar;
    this.recyclerShareList = recyclerShareList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout parameters; when attachToParent is true the view is
    // added afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShareBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each search, so the exception below names the missing view; the
    // progress bar is checked first, so if both are absent only its ID is reported.
    missingId: {
      id = R.id.faq_progressbar;
      ProgressBar faqProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (faqProgressbar == null) {
        break missingId;
      }

      id = R.id.recycler_share_list;
      RecyclerView recyclerShareList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerShareList == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, otherwise this cast throws ClassCastException.
      return new ActivityShareBinding((LinearLayout) rootView, faqProgressbar, recyclerShareList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
