/*
 * Binds R.layout.faq_list_item, whose root is a LinearLayout, to typed fields for a divider view,
 * an image view and three text views. inflate produces the tree and calls bind. bind resolves the
 * five ids in a fixed order and either returns a fully populated instance or throws naming the
 * first id not found.
 */
package calteren;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvenor.guard.common.R;

public final class FaqListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as plain View, so the lookup accepts whatever view class the layout uses for this id.
   */
  @NonNull
  public final View divideLine;

  @NonNull
  public final ImageView forwardIv;

  @NonNull
  public final TextView numTv;

  @NonNull
  public final TextView answerTv;

  @NonNull
  public final TextView questionTv;

  private FaqListItemBinding(@NonNull LinearLayout rootView, @NonNull View divideLine,
      @NonNull ImageView forwardIv, @NonNull TextView numTv, @NonNull TextView answerTv,
      @NonNull TextView questionTv) {
    this.rootView = rootView;
    this.divideLine = divideLine;
    this.forwardIv = forwardIv;
    this.numTv = numTv;
    this.answerTv = answerTv;
    this.questionTv = questionTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FaqListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FaqListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root. A non-null parent just supplies layout params, and
    // attaching is handled by the addView below.
    View root = inflater.inflate(R.layout.faq_list_item, parent, false);
    // Only valid with a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FaqListItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Five lookups run in order, and the first null breaks out with id still set to it. For
    // example, if divide_line and iv_faq_forward resolve but iv_faq_num does not, the thrown
    // message names iv_faq_num, and the two answer and question views are not searched.
    missingId: {
      id = R.id.divide_line;
      View divideLine = ViewBindings.findChildViewById(rootView, id);
      if (divideLine == null) {
        break missingId;
      }

      id = R.id.iv_faq_forward;
      ImageView forwardIv = ViewBindings.findChildViewById(rootView, id);
      if (forwardIv == null) {
        break missingId;
      }

      id = R.id.iv_faq_num;
      TextView numTv = ViewBindings.findChildViewById(rootView, id);
      if (numTv == null) {
        break missingId;
      }

      id = R.id.tv_faq_answer;
      TextView answerTv = ViewBindings.findChildViewById(rootView, id);
      if (answerTv == null) {
        break missingId;
      }

      id = R.id.tv_faq_question;
      TextView questionTv = ViewBindings.findChildViewById(rootView, id);
      if (questionTv == null) {
        break missingId;
      }

      // Requires the bound root to be a LinearLayout, or this cast throws ClassCastException.
      return new FaqListItemBinding((LinearLayout) rootView, divideLine, forwardIv, numTv,
          answerTv, questionTv);
    }
    // Uses the resource name rather than the int value so the failure names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
