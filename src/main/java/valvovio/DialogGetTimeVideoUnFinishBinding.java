/*
 * Binds the nine required children of the dialog_get_time_video_un_finish layout, whose root must
 * be a ConstraintLayout, to public final fields. Callers either inflate the layout, which may add
 * the root to a parent and then delegates to bind, or call bind on a view tree they already built.
 * bind looks up each id in a fixed order inside a labeled block. The first lookup that returns
 * null stops the process, and its id is turned into a resource name for the exception, so a layout
 * missing any of these ids cannot yield a binding.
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

public final class DialogGetTimeVideoUnFinishBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which returns it typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivPointBg;

  @NonNull
  public final ImageView ivUnFinishClose;

  @NonNull
  public final LinearLayout llDialogUnfinishMain;

  /**
   * Typed as LinearLayout, whatever its name suggests; the view in the layout must match that
   * class.
   */
  @NonNull
  public final LinearLayout rlUnFinishBtn;

  @NonNull
  public final YoloTextView tvGetTimeSecTitle;

  @NonNull
  public final YoloTextView tvGetTimeTitle;

  @NonNull
  public final TextView tvUnFinishDesc;

  @NonNull
  public final YoloTextView tvUnFinishTimeBtn;

  /**
   * Typed as plain View, so the lookup accepts any view class carrying this id.
   */
  @NonNull
  public final View viewUnFinishBase;

  private DialogGetTimeVideoUnFinishBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivPointBg, @NonNull ImageView ivUnFinishClose,
      @NonNull LinearLayout llDialogUnfinishMain, @NonNull LinearLayout rlUnFinishBtn,
      @NonNull YoloTextView tvGetTimeSecTitle, @NonNull YoloTextView tvGetTimeTitle,
      @NonNull TextView tvUnFinishDesc, @NonNull YoloTextView tvUnFinishTimeBtn,
      @NonNull View viewUnFinishBase) {
    this.rootView = rootView;
    this.ivPointBg = ivPointBg;
    this.ivUnFinishClose = ivUnFinishClose;
    this.llDialogUnfinishMain = llDialogUnfinishMain;
    this.rlUnFinishBtn = rlUnFinishBtn;
    this.tvGetTimeSecTitle = tvGetTimeSecTitle;
    this.tvGetTimeTitle = tvGetTimeTitle;
    this.tvUnFinishDesc = tvUnFinishDesc;
    this.tvUnFinishTimeBtn = tvUnFinishTimeBtn;
    this.viewUnFinishBase = viewUnFinishBase;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * attachToParent true with a null parent makes addView run on null. The one-argument overload
   * avoids this by always passing null and false.
   */
  @NonNull
  public static DialogGetTimeVideoUnFinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parentViewGroup, boolean attachToParent) {
    View rootView = inflater.inflate(R.layout.dialog_get_time_video_un_finish, parentViewGroup, false);
    if (attachToParent) {
      parentViewGroup.addView(rootView);
    }
    return bind(rootView);
  }

  /**
   * The typed lookups cast without a check, so a view of the wrong class under a listed id throws
   * ClassCastException at its assignment instead of reaching the missing-id exception.
   */
  @NonNull
  public static DialogGetTimeVideoUnFinishBinding bind(@NonNull View rootView) {
    int id;
    // Each null result jumps past the return, leaving id set to the view that failed.
    missingId: {
      id = R.id.iv_point_bg;
      ImageView ivPointBg = ViewBindings.findChildViewById(rootView, id);
      if (ivPointBg == null) {
        break missingId;
      }

      id = R.id.iv_un_finish_close;
      ImageView ivUnFinishClose = ViewBindings.findChildViewById(rootView, id);
      if (ivUnFinishClose == null) {
        break missingId;
      }

      id = R.id.ll_dialog_unfinish_main;
      LinearLayout llDialogUnfinishMain = ViewBindings.findChildViewById(rootView, id);
      if (llDialogUnfinishMain == null) {
        break missingId;
      }

      id = R.id.rl_un_finish_btn;
      LinearLayout rlUnFinishBtn = ViewBindings.findChildViewById(rootView, id);
      if (rlUnFinishBtn == null) {
        break missingId;
      }

      id = R.id.tv_get_time_sec_title;
      YoloTextView tvGetTimeSecTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGetTimeSecTitle == null) {
        break missingId;
      }

      id = R.id.tv_get_time_title;
      YoloTextView tvGetTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGetTimeTitle == null) {
        break missingId;
      }

      id = R.id.tv_un_finish_desc;
      TextView tvUnFinishDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvUnFinishDesc == null) {
        break missingId;
      }

      id = R.id.tv_un_finish_time_btn;
      YoloTextView tvUnFinishTimeBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvUnFinishTimeBtn == null) {
        break missingId;
      }

      id = R.id.view_un_finish_base;
      View viewUnFinishBase = ViewBindings.findChildViewById(rootView, id);
      if (viewUnFinishBase == null) {
        break missingId;
      }

      // Reached only when all nine lookups found a view. A root that is not a ConstraintLayout
      // fails on this cast.
      return new DialogGetTimeVideoUnFinishBinding((ConstraintLayout) rootView, ivPointBg,
          ivUnFinishClose, llDialogUnfinishMain, rlUnFinishBtn, tvGetTimeSecTitle, tvGetTimeTitle,
          tvUnFinishDesc, tvUnFinishTimeBtn, viewUnFinishBase);
    }
    // getResourceName gives the full package:id/entry form. For example, a missing
    // tv_un_finish_desc is reported by that name, because it was the last id assigned before the
    // break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static DialogGetTimeVideoUnFinishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }
}
