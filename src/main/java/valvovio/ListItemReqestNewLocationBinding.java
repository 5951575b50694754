/*
 * Binds the list_item_reqest_new_location layout, a LinearLayout root with one required TextView,
 * to typed fields. inflate builds the view and delegates to bind, which finds that child or throws
 * with its resource name.
 */
package valvovio;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvenor.guard.R;

public final class ListItemReqestNewLocationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView requestNewLocationItemRegionNameTv;

  /**
   * Private; instances come only from bind, after the lookup succeeded.
   */
  private ListItemReqestNewLocationBinding(@NonNull LinearLayout rootView,
      @NonNull TextView requestNewLocationItemRegionNameTv) {
    this.rootView = rootView;
    this.requestNewLocationItemRegionNameTv = requestNewLocationItemRegionNameTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, attachToParent must be false, or addView runs on null.
   */
  @NonNull
  public static ListItemReqestNewLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parentViewGroup, boolean attachToParent) {
    View rootView = inflater.inflate(R.layout.list_item_reqest_new_location, parentViewGroup, false);
    if (attachToParent) {
      parentViewGroup.addView(rootView);
    }
    return bind(rootView);
  }

  @NonNull
  public static ListItemReqestNewLocationBinding bind(@NonNull View rootView) {
    int id;
    // With only one lookup, the message after this block always names
    // request_new_location_item_region_name_tv.
    missingId: {
      id = R.id.request_new_location_item_region_name_tv;
      TextView requestNewLocationItemRegionNameTv = ViewBindings.findChildViewById(rootView, id);
      if (requestNewLocationItemRegionNameTv == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here.
      return new ListItemReqestNewLocationBinding((LinearLayout) rootView,
          requestNewLocationItemRegionNameTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ListItemReqestNewLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }
}
