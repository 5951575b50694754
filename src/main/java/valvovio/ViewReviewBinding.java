/*
 * Wraps the view_review layout, whose LinearLayout root holds five required ImageViews. inflate
 * builds the tree and hands it to bind, and bind can also be given an existing tree. bind finds
 * each ImageView by id and returns the binding only when all five are found; otherwise it throws
 * with the first missing id.
 */
package valvovio;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvenor.guard.R;

public final class ViewReviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Fields, constructor parameters and lookups all follow the order five, four, one, three, two,
   * not numeric order. Constructor arguments must stay in this same order.
   */
  @NonNull
  public final ImageView fiveCallResultImageView;

  @NonNull
  public final ImageView fourCallResultImageView;

  @NonNull
  public final ImageView oneCallResultImageView;

  @NonNull
  public final ImageView threeCallResultImageView;

  @NonNull
  public final ImageView twoCallResultImageView;

  private ViewReviewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView fiveCallResultImageView, @NonNull ImageView fourCallResultImageView,
      @NonNull ImageView oneCallResultImageView, @NonNull ImageView threeCallResultImageView,
      @NonNull ImageView twoCallResultImageView) {
    this.rootView = rootView;
    this.fiveCallResultImageView = fiveCallResultImageView;
    this.fourCallResultImageView = fourCallResultImageView;
    this.oneCallResultImageView = oneCallResultImageView;
    this.threeCallResultImageView = threeCallResultImageView;
    this.twoCallResultImageView = twoCallResultImageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null when attachToParent is true. Passing false to the
   * inflater means the root is attached only by the addView call below.
   */
  @NonNull
  public static ViewReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewReviewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Because lookups follow the written order, the reported id is the first missing one in that
    // order. Example: if two_call_result_imageView and four_call_result_imageView are both absent,
    // five is found, the second lookup breaks, and the message names four_call_result_imageView.
    missingId: {
      id = R.id.five_call_result_imageView;
      ImageView fiveCallResultImageView = ViewBindings.findChildViewById(rootView, id);
      if (fiveCallResultImageView == null) {
        break missingId;
      }

      id = R.id.four_call_result_imageView;
      ImageView fourCallResultImageView = ViewBindings.findChildViewById(rootView, id);
      if (fourCallResultImageView == null) {
        break missingId;
      }

      id = R.id.one_call_result_imageView;
      ImageView oneCallResultImageView = ViewBindings.findChildViewById(rootView, id);
      if (oneCallResultImageView == null) {
        break missingId;
      }

      id = R.id.three_call_result_imageView;
      ImageView threeCallResultImageView = ViewBindings.findChildViewById(rootView, id);
      if (threeCallResultImageView == null) {
        break missingId;
      }

      id = R.id.two_call_result_imageView;
      ImageView twoCallResultImageView = ViewBindings.findChildViewById(rootView, id);
      if (twoCallResultImageView == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException, even after all
      // five ImageViews were found.
      return new ViewReviewBinding((LinearLayout) rootView, fiveCallResultImageView,
          fourCallResultImageView, oneCallResultImageView, threeCallResultImageView,
          twoCallResultImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
