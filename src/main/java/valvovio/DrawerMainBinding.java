/*
 * Wraps the drawer_main layout, whose LinearLayout root must contain one RecyclerView. inflate
 * builds the tree and bind checks for that child before constructing the binding.
 */
package valvovio;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvenor.guard.R;

public final class DrawerMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rlDrawerList;

  private DrawerMainBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rlDrawerList) {
    this.rootView = rootView;
    this.rlDrawerList = rlDrawerList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DrawerMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null. The inflater is given false so the root
   * is only added below, after its layout params come from parent.
   */
  @NonNull
  public static DrawerMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.drawer_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DrawerMainBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // With a single lookup, any failure reports rl_drawer_list. The lookup searches the root's
      // descendants, so the id must be on a child, not on the root.
      id = R.id.rl_drawer_list;
      RecyclerView rlDrawerList = ViewBindings.findChildViewById(rootView, id);
      if (rlDrawerList == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout or this cast throws ClassCastException.
      return new DrawerMainBinding((LinearLayout) rootView, rlDrawerList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
