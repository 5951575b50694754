/*
 * Wraps the views of the dialog_get_time_result layout so callers reach its eight required child
 * views through typed final fields. Both inflate methods create the view tree and pass it to bind,
 * and a caller with an already inflated tree can call bind directly. bind looks each child up by
 * id in a fixed order and builds the object only when every lookup succeeds, so a returned
 * instance never holds a null field.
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
import com.calvenor.guard.common.ui.YoloTextView;

public final class DialogGetTimeResultBinding implements ViewBinding {
  /**
   * Root of the inflated layout. It is private and reached through getRoot, which returns it typed
   * as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgCotTimeRemindClose;

  @NonNull
  public final ImageView ivCreditLimit;

  @NonNull
  public final LinearLayout llDialogMain;

  @NonNull
  public final TextView title;

  /**
   * Filled by a typed lookup, so the view carrying tv_get_time must be a YoloTextView or the
   * assignment in bind throws ClassCastException; tvVipRewardDesc follows the same rule.
   */
  @NonNull
  public final YoloTextView tvGetTime;

  @NonNull
  public final TextView tvPointBtn;

  @NonNull
  public final YoloTextView tvVipRewardDesc;

  @NonNull
  public final View viewDivider;

  private DialogGetTimeResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgCotTimeRemindClose, @NonNull ImageView ivCreditLimit,
      @NonNull LinearLayout llDialogMain, @NonNull TextView title,
      @NonNull YoloTextView tvGetTime, @NonNull TextView tvPointBtn,
      @NonNull YoloTextView tvVipRewardDesc, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.imgCotTimeRemindClose = imgCotTimeRemindClose;
    this.ivCreditLimit = ivCreditLimit;
    this.llDialogMain = llDialogMain;
    this.title = title;
    this.tvGetTime = tvGetTime;
    this.tvPointBtn = tvPointBtn;
    this.tvVipRewardDesc = tvVipRewardDesc;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's layout params are not generated from any container.
   */
  @NonNull
  public static DialogGetTimeResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null whenever attachToParent is true, because it is
   * dereferenced to add the view.
   */
  @NonNull
  public static DialogGetTimeResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the inflater use parent only to build the root's layout params. The root
    // is attached in the next step, then bound.
    View root = inflater.inflate(R.layout.dialog_get_time_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order written, and the first failure ends the search. Example: if
   * iv_credit_limit and tv_point_btn are both absent, img_cot_time_remind_close is found, then id
   * holds R.id.iv_credit_limit at the break, so the message names iv_credit_limit and tv_point_btn
   * is never checked.
   */
  @NonNull
  public static DialogGetTimeResultBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.img_cot_time_remind_close;
      ImageView imgCotTimeRemindClose = ViewBindings.findChildViewById(rootView, id);
      if (imgCotTimeRemindClose == null) {
        break missingId;
      }

      id = R.id.iv_credit_limit;
      ImageView ivCreditLimit = ViewBindings.findChildViewById(rootView, id);
      if (ivCreditLimit == null) {
        break missingId;
      }

      id = R.id.ll_dialog_main;
      LinearLayout llDialogMain = ViewBindings.findChildViewById(rootView, id);
      if (llDialogMain == null) {
        break missingId;
      }

      // This id is read from net.garrimex.R, not com.calvenor.guard.R, so the layout's view must carry
      // that id value or bind fails here.
      id = net.garrimex.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_get_time;
      YoloTextView tvGetTime = ViewBindings.findChildViewById(rootView, id);
      if (tvGetTime == null) {
        break missingId;
      }

      id = R.id.tv_point_btn;
      TextView tvPointBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvPointBtn == null) {
        break missingId;
      }

      id = R.id.tv_vip_reward_desc;
      YoloTextView tvVipRewardDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvVipRewardDesc == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // The cast needs the root view itself to be a ConstraintLayout. Any other root class throws
      // ClassCastException here even when all eight children were found.
      return new DialogGetTimeResultBinding((ConstraintLayout) rootView, imgCotTimeRemindClose,
          ivCreditLimit, llDialogMain, title, tvGetTime, tvPointBtn, tvVipRewardDesc,
          viewDivider);
    }
    // Reached only through a break. It turns the numeric id of the failed lookup into its full
    // resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
