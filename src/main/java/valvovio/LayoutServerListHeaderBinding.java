/*
 * Wraps the layout_server_list_header layout and exposes its FrameLayout root plus five required
 * child views as typed final fields. inflate builds the tree, optionally adds it to a parent, and
 * hands it to bind. bind finds each child by id in a fixed order and returns a binding only when
 * all five are present; otherwise it throws with the name of the first missing id.
 */
package valvovio;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvenor.guard.R;

public final class LayoutServerListHeaderBinding implements ViewBinding {
  /**
   * Root of the header layout, returned by getRoot typed as a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout serverHeaderContainer;

  @NonNull
  public final TextView serverHeaderCountryName;

  @NonNull
  public final View serverHeaderDivider;

  @NonNull
  public final ImageView serverHeaderExpandBtn;

  /**
   * Looked up with R.id.server_item_status_view, the same constant LayoutServerListItemBinding
   * uses, because R id constants are shared by name across layouts.
   */
  @NonNull
  public final ImageView serverItemStatusView;

  private LayoutServerListHeaderBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout serverHeaderContainer, @NonNull TextView serverHeaderCountryName,
      @NonNull View serverHeaderDivider, @NonNull ImageView serverHeaderExpandBtn,
      @NonNull ImageView serverItemStatusView) {
    this.rootView = rootView;
    this.serverHeaderContainer = serverHeaderContainer;
    this.serverHeaderCountryName = serverHeaderCountryName;
    this.serverHeaderDivider = serverHeaderDivider;
    this.serverHeaderExpandBtn = serverHeaderExpandBtn;
    this.serverItemStatusView = serverItemStatusView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutServerListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null when attachToParent is true. The inflater gets false, so
   * the root is attached only by the explicit addView below.
   */
  @NonNull
  public static LayoutServerListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_server_list_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Order matters only for the error message. Example: if both server_header_divider and
   * server_item_status_view are missing, the first two lookups succeed, the third breaks, and the
   * message names server_header_divider.
   */
  @NonNull
  public static LayoutServerListHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.server_header_container;
      LinearLayout serverHeaderContainer = ViewBindings.findChildViewById(rootView, id);
      if (serverHeaderContainer == null) {
        break missingId;
      }

      id = R.id.server_header_country_name;
      TextView serverHeaderCountryName = ViewBindings.findChildViewById(rootView, id);
      if (serverHeaderCountryName == null) {
        break missingId;
      }

      id = R.id.server_header_divider;
      View serverHeaderDivider = ViewBindings.findChildViewById(rootView, id);
      if (serverHeaderDivider == null) {
        break missingId;
      }

      id = R.id.server_header_expand_btn;
      ImageView serverHeaderExpandBtn = ViewBindings.findChildViewById(rootView, id);
      if (serverHeaderExpandBtn == null) {
        break missingId;
      }

      id = R.id.server_item_status_view;
      ImageView serverItemStatusView = ViewBindings.findChildViewById(rootView, id);
      if (serverItemStatusView == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed. Otherwise ClassCastException is
      // thrown here even when all five children exist.
      return new LayoutServerListHeaderBinding((FrameLayout) rootView, serverHeaderContainer,
          serverHeaderCountryName, serverHeaderDivider, serverHeaderExpandBtn, serverItemStatusView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
