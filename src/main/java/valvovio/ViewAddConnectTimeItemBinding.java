/*
 * Binds the view_add_connect_time_item layout, a LinearLayout root with three required children,
 * to typed public fields. inflate builds the tree, may add it to a parent, and then calls bind.
 * bind looks up each child in declaration order and returns a binding only once all three are
 * found. Otherwise it throws a NullPointerException naming the first id that was missing.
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
import com.calvenor.guard.time.widget.VpnVideoAdRewardHomeView;

public final class ViewAddConnectTimeItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addConnectTimeNormalBtn;

  /**
   * Typed as the app's own view class; the layout must use that class under this id, or the cast
   * in bind fails.
   */
  @NonNull
  public final VpnVideoAdRewardHomeView addConnectTimePremiumBtn;

  @NonNull
  public final LinearLayout llAddConnectTimeNormalBtn;

  private ViewAddConnectTimeItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView addConnectTimeNormalBtn,
      @NonNull VpnVideoAdRewardHomeView addConnectTimePremiumBtn,
      @NonNull LinearLayout llAddConnectTimeNormalBtn) {
    this.rootView = rootView;
    this.addConnectTimeNormalBtn = addConnectTimeNormalBtn;
    this.addConnectTimePremiumBtn = addConnectTimePremiumBtn;
    this.llAddConnectTimeNormalBtn = llAddConnectTimeNormalBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The parent supplies layout params during inflation but is attached to only when attachToParent
   * is true, and only then must it be non-null.
   */
  @NonNull
  public static ViewAddConnectTimeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parentViewGroup, boolean attachToParent) {
    View rootView = inflater.inflate(R.layout.view_add_connect_time_item, parentViewGroup, false);
    if (attachToParent) {
      parentViewGroup.addView(rootView);
    }
    return bind(rootView);
  }

  @NonNull
  public static ViewAddConnectTimeItemBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so after a break it holds the one that failed.
    missingId: {
      id = R.id.add_connect_time_normal_btn;
      TextView addConnectTimeNormalBtn = ViewBindings.findChildViewById(rootView, id);
      if (addConnectTimeNormalBtn == null) {
        break missingId;
      }

      // The unchecked cast on this assignment throws ClassCastException if the view under this id
      // is of another class.
      id = R.id.add_connect_time_premium_btn;
      VpnVideoAdRewardHomeView addConnectTimePremiumBtn = ViewBindings.findChildViewById(rootView, id);
      if (addConnectTimePremiumBtn == null) {
        break missingId;
      }

      id = R.id.ll_add_connect_time_normal_btn;
      LinearLayout llAddConnectTimeNormalBtn = ViewBindings.findChildViewById(rootView, id);
      if (llAddConnectTimeNormalBtn == null) {
        break missingId;
      }

      // All three children are non-null here. The root must be a LinearLayout for the cast.
      return new ViewAddConnectTimeItemBinding((LinearLayout) rootView, addConnectTimeNormalBtn,
          addConnectTimePremiumBtn, llAddConnectTimeNormalBtn);
    }
    // For example, if only ll_add_connect_time_normal_btn is missing, the first two lookups pass
    // and the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ViewAddConnectTimeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }
}
