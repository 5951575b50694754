/*
 * Wraps the views of the dialog_time_cot layout and exposes eight required children as typed final
 * fields. inflate builds the view tree and passes it to bind, and bind can also be called directly
 * on an existing tree. bind checks the children one by one in a fixed order and constructs the
 * binding only after all are present, so no field of a returned instance is null.
 */
package valvovio;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvenor.guard.R;
import com.calvenor.guard.common.ui.YoloTextView;

public final class DialogTimeCotBinding implements ViewBinding {
  /**
   * Root of the layout, kept private and returned by getRoot typed as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgCotTimeRemindClose;

  @NonNull
  public final ImageView ivCreditLimit;

  @NonNull
  public final LinearLayout llDialogMain;

  /**
   * Declared as a YoloTextView, while rlGetTimeBtn below is a LinearLayout. bind assigns each
   * lookup to the declared type, so the views with ll_update_info and rl_get_time_btn must be of
   * these classes or subclasses, or bind throws ClassCastException.
   */
  @NonNull
  public final YoloTextView llUpdateInfo;

  @NonNull
  public final LinearLayout rlGetTimeBtn;

  @NonNull
  public final YoloTextView tvCreditRemindTitle;

  @NonNull
  public final YoloTextView tvTimeGetIt;

  @NonNull
  public final View viewDivider;

  private DialogTimeCotBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgCotTimeRemindClose, @NonNull ImageView ivCreditLimit,
      @NonNull LinearLayout llDialogMain, @NonNull YoloTextView llUpdateInfo,
      @NonNull LinearLayout rlGetTimeBtn, @NonNull YoloTextView tvCreditRemindTitle,
      @NonNull YoloTextView tvTimeGetIt, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.imgCotTimeRemindClose = imgCotTimeRemindClose;
    this.ivCreditLimit = ivCreditLimit;
    this.llDialogMain = llDialogMain;
    this.llUpdateInfo = llUpdateInfo;
    this.rlGetTimeBtn = rlGetTimeBtn;
    this.tvCreditRemindTitle = tvCreditRemindTitle;
    this.tvTimeGetIt = tvTimeGetIt;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTimeCotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must not be null when attachToParent is true, since parent.addView is
   * then called on it.
   */
  @NonNull
  public static DialogTimeCotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the inflater from attaching the root, though parent still shapes its
    // layout params. Attaching is done separately below, before binding.
    View root = inflater.inflate(R.layout.dialog_time_cot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The search stops at the first missing id. Example: if only tv_time_get_it is absent, the first
   * six lookups succeed, the seventh breaks with id set to R.id.tv_time_get_it, and view_divider
   * is never looked up.
   */
  @NonNull
  public static DialogTimeCotBinding bind(@NonNull View rootView) {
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

      id = R.id.ll_update_info;
      YoloTextView llUpdateInfo = ViewBindings.findChildViewById(rootView, id);
      if (llUpdateInfo == null) {
        break missingId;
      }

      id = R.id.rl_get_time_btn;
      LinearLayout rlGetTimeBtn = ViewBindings.findChildViewById(rootView, id);
      if (rlGetTimeBtn == null) {
        break missingId;
      }

      id = R.id.tv_credit_remind_title;
      YoloTextView tvCreditRemindTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCreditRemindTitle == null) {
        break missingId;
      }

      id = R.id.tv_time_get_it;
      YoloTextView tvTimeGetIt = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeGetIt == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // Requires the root to be a ConstraintLayout; any other root class throws ClassCastException
      // here after all children were found.
      return new DialogTimeCotBinding((ConstraintLayout) rootView, imgCotTimeRemindClose,
          ivCreditLimit, llDialogMain, llUpdateInfo, rlGetTimeBtn, tvCreditRemindTitle,
          tvTimeGetIt, viewDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
