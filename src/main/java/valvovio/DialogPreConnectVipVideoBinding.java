/*
 * Binds the dialog_pre_connect_vip_video layout, a ConstraintLayout root with five required
 * children. Both inflate overloads end in bind, which finds each child by id and either returns a
 * complete binding or throws for the first child it cannot find.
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

public final class DialogPreConnectVipVideoBinding implements ViewBinding {
  /**
   * Comes from casting the root in bind, so the layout's top element must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout dialogResult;

  @NonNull
  public final ImageView dialogResultCloseBtn;

  @NonNull
  public final LinearLayout dialogWatchVideoNowAgainDesc;

  @NonNull
  public final ImageView imgVipPreConnectTop;

  /**
   * Typed as YoloTextView, so the view under this id must be of that class or bind fails with
   * ClassCastException.
   */
  @NonNull
  public final YoloTextView tvVipPreConnectInfo;

  /**
   * Reachable only through bind, after every child has been found.
   */
  private DialogPreConnectVipVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout dialogResult, @NonNull ImageView dialogResultCloseBtn,
      @NonNull LinearLayout dialogWatchVideoNowAgainDesc, @NonNull ImageView imgVipPreConnectTop,
      @NonNull YoloTextView tvVipPreConnectInfo) {
    this.rootView = rootView;
    this.dialogResult = dialogResult;
    this.dialogResultCloseBtn = dialogResultCloseBtn;
    this.dialogWatchVideoNowAgainDesc = dialogWatchVideoNowAgainDesc;
    this.imgVipPreConnectTop = imgVipPreConnectTop;
    this.tvVipPreConnectInfo = tvVipPreConnectInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPreConnectVipVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching; the caller places the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPreConnectVipVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that addView below is the only place the root is attached.
    View root = inflater.inflate(R.layout.dialog_pre_connect_vip_video, parent, false);
    // When true, parent must not be null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPreConnectVipVideoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the error.
    int id;
    // A break leaves this block early, and id then names the view that was not found.
    missingId: {
      // Searched first, so if it is missing the error names it even when other views are also
      // absent.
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

      id = R.id.dialog_watch_video_now_again_desc;
      LinearLayout dialogWatchVideoNowAgainDesc = ViewBindings.findChildViewById(rootView, id);
      if (dialogWatchVideoNowAgainDesc == null) {
        break missingId;
      }

      id = R.id.img_vip_pre_connect_top;
      ImageView imgVipPreConnectTop = ViewBindings.findChildViewById(rootView, id);
      if (imgVipPreConnectTop == null) {
        break missingId;
      }

      id = R.id.tv_vip_pre_connect_info;
      YoloTextView tvVipPreConnectInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvVipPreConnectInfo == null) {
        break missingId;
      }

      // Runs only after all five lookups succeed.
      return new DialogPreConnectVipVideoBinding((ConstraintLayout) rootView, dialogResult,
          dialogResultCloseBtn, dialogWatchVideoNowAgainDesc, imgVipPreConnectTop,
          tvVipPreConnectInfo);
    }
    // Turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends with that resource name, so the failing id can be read directly from the
    // exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
