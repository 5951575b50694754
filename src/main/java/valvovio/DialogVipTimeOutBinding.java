/*
 * Binds the dialog_vip_time_out layout to four typed child fields plus a ConstraintLayout root.
 * Either inflate entry point ends in bind, which walks the required ids in order. bind stops at
 * the first one not found below the root and reports it by resource name in a
 * NullPointerException. The constructor is private, so the only way to get an instance is through
 * a successful bind.
 */
package valvovio;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvenor.guard.R;

public final class DialogVipTimeOutBinding implements ViewBinding {
  /**
   * Exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView dialogCloseBtn;

  /**
   * A LinearLayout looked up by id dialog_result; any other class under that id fails the
   * unchecked cast in bind.
   */
  @NonNull
  public final LinearLayout dialogResult;

  @NonNull
  public final TextView dialogVipTimeOutFreeServer;

  @NonNull
  public final TextView dialogVipTimeOutVipServer;

  private DialogVipTimeOutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView dialogCloseBtn, @NonNull LinearLayout dialogResult,
      @NonNull TextView dialogVipTimeOutFreeServer, @NonNull TextView dialogVipTimeOutVipServer) {
    this.rootView = rootView;
    this.dialogCloseBtn = dialogCloseBtn;
    this.dialogResult = dialogResult;
    this.dialogVipTimeOutFreeServer = dialogVipTimeOutFreeServer;
    this.dialogVipTimeOutVipServer = dialogVipTimeOutVipServer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The parent is used only to size the root during inflation. If attachToParent is true, the root
   * is added afterwards, which requires a non-null parent.
   */
  @NonNull
  public static DialogVipTimeOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parentViewGroup, boolean attachToParent) {
    View rootView = inflater.inflate(R.layout.dialog_vip_time_out, parentViewGroup, false);
    if (attachToParent) {
      parentViewGroup.addView(rootView);
    }
    return bind(rootView);
  }

  /**
   * rootView must be the root of this layout or of a tree that contains all four ids. Each is
   * searched for beneath it.
   */
  @NonNull
  public static DialogVipTimeOutBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup leaves this block by break, so the constructor is never called with a null
    // view.
    missingId: {
      id = R.id.dialog_close_btn;
      ImageView dialogCloseBtn = ViewBindings.findChildViewById(rootView, id);
      if (dialogCloseBtn == null) {
        break missingId;
      }

      id = R.id.dialog_result;
      LinearLayout dialogResult = ViewBindings.findChildViewById(rootView, id);
      if (dialogResult == null) {
        break missingId;
      }

      id = R.id.dialog_vip_time_out_free_server;
      TextView dialogVipTimeOutFreeServer = ViewBindings.findChildViewById(rootView, id);
      if (dialogVipTimeOutFreeServer == null) {
        break missingId;
      }

      id = R.id.dialog_vip_time_out_vip_server;
      TextView dialogVipTimeOutVipServer = ViewBindings.findChildViewById(rootView, id);
      if (dialogVipTimeOutVipServer == null) {
        break missingId;
      }

      // A root of any class but ConstraintLayout throws ClassCastException here.
      return new DialogVipTimeOutBinding((ConstraintLayout) rootView, dialogCloseBtn, dialogResult,
          dialogVipTimeOutFreeServer, dialogVipTimeOutVipServer);
    }
    // For example, if dialog_vip_time_out_vip_server is absent, the first three lookups pass and
    // the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static DialogVipTimeOutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }
}
