/*
 * Binds the toolbar base layout: a FrameLayout root holding a toolbar, back icon, title text and a
 * content wrapper FrameLayout. Inflate produces the root and hands it to bind, which looks up all
 * four views and constructs the binding only when each one is present.
 */
package calteren;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvenor.guard.common.R;

public final class ActivityToolbarBaseBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout contentWrapperView;

  @NonNull
  public final ImageView toolbarBackIv;

  @NonNull
  public final TextView toolbarTitleTv;

  @NonNull
  public final Toolbar toolbarView;

  private ActivityToolbarBaseBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout contentWrapperView, @NonNull ImageView toolbarBackIv,
      @NonNull TextView toolbarTitleTv, @NonNull Toolbar toolbarView) {
    this.rootView = rootView;
    this.contentWrapperView = contentWrapperView;
    this.toolbarBackIv = toolbarBackIv;
    this.toolbarTitleTv = toolbarTitleTv;
    this.toolbarView = toolbarView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityToolbarBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityToolbarBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the root take layout parameters from it
    // without being added; the addView below does the attach and fails if parent is null.
    View root = inflater.inflate(R.layout.activity_toolbar_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityToolbarBaseBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path with id still
    // holding the ID being searched, in the order content wrapper, back icon, title, toolbar.
    missingId: {
      id = R.id.content_wrapper_view;
      FrameLayout contentWrapperView = ViewBindings.findChildViewById(rootView, id);
      if (contentWrapperView == null) {
        break missingId;
      }

      id = R.id.toolbar_back_iv;
      ImageView toolbarBackIv = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBackIv == null) {
        break missingId;
      }

      id = R.id.toolbar_title_tv;
      TextView toolbarTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitleTv == null) {
        break missingId;
      }

      id = R.id.toolbar_view;
      Toolbar toolbarView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarView == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; the cast requires the root to be a
      // FrameLayout.
      return new ActivityToolbarBaseBinding((FrameLayout) rootView, contentWrapperView,
          toolbarBackIv, toolbarTitleTv, toolbarView);
    }
    // Turns the numeric ID into its resource name so the NullPointerException message says which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
