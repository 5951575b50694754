/*
 * Binds the unfinished-video dialog layout, whose root is a ConstraintLayout, to six typed
 * children: a LinearLayout, a RelativeLayout, two ImageViews and two YoloTextViews. inflate builds
 * the tree and passes its root to bind. bind resolves each id in turn, five from the app's R class
 * and one from another package's R class, and throws a named exception at the first view it cannot
 * find. The binding holds its views in final fields set once in the private constructor.
 */
package valvovio;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvenor.guard.R;
import com.calvenor.guard.common.ui.YoloTextView;

public final class DialogVipVideoUnFinishBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout dialogConnectAgainDesc;

  @NonNull
  public final RelativeLayout dialogResult;

  @NonNull
  public final ImageView dialogResultCloseBtn;

  @NonNull
  public final ImageView imgVipUnfinishTop;

  @NonNull
  public final YoloTextView title;

  /**
   * The generic result of findChildViewById is assigned to YoloTextView. A view of another class
   * under this id therefore fails with ClassCastException rather than returning null.
   */
  @NonNull
  public final YoloTextView tvVipUnfinishInfo;

  private DialogVipVideoUnFinishBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout dialogConnectAgainDesc, @NonNull RelativeLayout dialogResult,
      @NonNull ImageView dialogResultCloseBtn, @NonNull ImageView imgVipUnfinishTop,
      @NonNull YoloTextView title, @NonNull YoloTextView tvVipUnfinishInfo) {
    this.rootView = rootView;
    this.dialogConnectAgainDesc = dialogConnectAgainDesc;
    this.dialogResult = dialogResult;
    this.dialogResultCloseBtn = dialogResultCloseBtn;
    this.imgVipUnfinishTop = imgVipUnfinishTop;
    this.title = title;
    this.tvVipUnfinishInfo = tvVipUnfinishInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVipVideoUnFinishBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVipVideoUnFinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false here; attaching, if asked for, happens on the next lines.
    View root = inflater.inflate(R.layout.dialog_vip_video_un_finish, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, or this throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVipVideoUnFinishBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.dialog_connect_again_desc;
      // Each id is stored before its lookup so that a break leaves the failing id behind for the
      // message below.
      LinearLayout dialogConnectAgainDesc = ViewBindings.findChildViewById(rootView, id);
      if (dialogConnectAgainDesc == null) {
        break missingId;
      }

      id = R.id.dialog_result;
      RelativeLayout dialogResult = ViewBindings.findChildViewById(rootView, id);
      if (dialogResult == null) {
        break missingId;
      }

      id = R.id.dialog_result_close_btn;
      ImageView dialogResultCloseBtn = ViewBindings.findChildViewById(rootView, id);
      if (dialogResultCloseBtn == null) {
        break missingId;
      }

      id = R.id.img_vip_unfinish_top;
      ImageView imgVipUnfinishTop = ViewBindings.findChildViewById(rootView, id);
      if (imgVipUnfinishTop == null) {
        break missingId;
      }

      // This id comes from net.garrimex.R, not the app's R. The layout's title view must carry that
      // id, or this lookup returns null and binding fails on it.
      id = net.garrimex.R.id.title;
      YoloTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_vip_unfinish_info;
      YoloTextView tvVipUnfinishInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvVipUnfinishInfo == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs only after all six lookups pass.
      return new DialogVipVideoUnFinishBinding((ConstraintLayout) rootView, dialogConnectAgainDesc,
          dialogResult, dialogResultCloseBtn, imgVipUnfinishTop, title, tvVipUnfinishInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if the title lookup fails, id holds the other package's title id.
    // getResourceName then reports it under that package's name rather than the app's.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
