/*
 * Binds the dialog_proxy_option layout, exposing seven child views: two ImageViews, two TextViews,
 * one LinearLayout and two ConstraintLayouts. inflate builds the root and passes it to bind. bind
 * looks up each view by id in declaration order and builds the object only when all seven are
 * found. The first missing view stops the lookups and ends in a NullPointerException carrying its
 * resource name. The root itself must be a ConstraintLayout.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvenor.guard.common.R;

public final class DialogProxyOptionBinding implements ViewBinding {
  /**
   * Returned by getRoot; kept private so callers reach the root only through that method.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView importIcon;

  @NonNull
  public final TextView importText;

  @NonNull
  public final TextView output;

  @NonNull
  public final ImageView outputCon;

  @NonNull
  public final LinearLayout rlProxyOptionCancel;

  @NonNull
  public final ConstraintLayout rlProxyOptionImport;

  @NonNull
  public final ConstraintLayout rlProxyOptionOutput;

  /**
   * Only bind calls this, once every view has been found, so no field can be null.
   */
  private DialogProxyOptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView importIcon, @NonNull TextView importText, @NonNull TextView output,
      @NonNull ImageView outputCon, @NonNull LinearLayout rlProxyOptionCancel,
      @NonNull ConstraintLayout rlProxyOptionImport, @NonNull ConstraintLayout rlProxyOptionOutput) {
    this.rootView = rootView;
    this.importIcon = importIcon;
    this.importText = importText;
    this.output = output;
    this.outputCon = outputCon;
    this.rlProxyOptionCancel = rlProxyOptionCancel;
    this.rlProxyOptionImport = rlProxyOptionImport;
    this.rlProxyOptionOutput = rlProxyOptionOutput;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogProxyOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogProxyOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent for its layout params without attaching yet, so the same bind
    // step follows in both cases.
    View root = inflater.inflate(R.layout.dialog_proxy_option, parent, false);
    // addView runs on the parent, so it must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogProxyOptionBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to report its resource name.
    int id;
    // id always holds the id of the lookup in progress. For example, if output_con is missing,
    // import_icon, import_text and output have already been found, and the break leaves id equal
    // to output_con for the message below.
    missingId: {
      id = R.id.import_icon;
      ImageView importIcon = ViewBindings.findChildViewById(rootView, id);
      if (importIcon == null) {
        break missingId;
      }

      id = R.id.import_text;
      TextView importText = ViewBindings.findChildViewById(rootView, id);
      if (importText == null) {
        break missingId;
      }

      id = R.id.output;
      TextView output = ViewBindings.findChildViewById(rootView, id);
      if (output == null) {
        break missingId;
      }

      id = R.id.output_con;
      ImageView outputCon = ViewBindings.findChildViewById(rootView, id);
      if (outputCon == null) {
        break missingId;
      }

      id = R.id.rl_proxy_option_cancel;
      LinearLayout rlProxyOptionCancel = ViewBindings.findChildViewById(rootView, id);
      if (rlProxyOptionCancel == null) {
        break missingId;
      }

      id = R.id.rl_proxy_option_import;
      ConstraintLayout rlProxyOptionImport = ViewBindings.findChildViewById(rootView, id);
      if (rlProxyOptionImport == null) {
        break missingId;
      }

      id = R.id.rl_proxy_option_output;
      ConstraintLayout rlProxyOptionOutput = ViewBindings.findChildViewById(rootView, id);
      if (rlProxyOptionOutput == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root is a ConstraintLayout.
      return new DialogProxyOptionBinding((ConstraintLayout) rootView, importIcon, importText,
          output, outputCon, rlProxyOptionCancel, rlProxyOptionImport, rlProxyOptionOutput);
    }
    // Runs only after a break, when id still holds the failed lookup's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
