/*
 * Binds a confirmation dialog layout: a LinearLayout root with a logo, title, content, two more
 * text labels, and sure and cancel text views. bind looks up all seven children by id in order and
 * throws at the first missing one, naming its resource, so an instance it returns has every child
 * field set. The inflate overloads create the view tree and finish in bind.
 */
package app.ui.binding;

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

import com.valvovo.app.life.R;

/** View Binding class for layout dialog_sure_false. */
public final class SureDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView logoImage;

  /**
   * Bound to the view with id textView10.
   */
  @NonNull
  public final TextView label;

  /**
   * Bound to the view with id textView12.
   */
  @NonNull
  public final TextView hint;

  /**
   * Typed as TextView; the view under tv_cancel must be a TextView or a subclass, or bind fails
   * with ClassCastException.
   */
  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView sureButton;

  @NonNull
  public final TextView titleText;

  private SureDialogBinding(@NonNull LinearLayout root, @NonNull ImageView logoImage,
      @NonNull TextView label, @NonNull TextView hint, @NonNull TextView cancelButton,
      @NonNull TextView contentText, @NonNull TextView sureButton, @NonNull TextView titleText) {
    this.root = root;
    this.logoImage = logoImage;
    this.label = label;
    this.hint = hint;
    this.cancelButton = cancelButton;
    this.contentText = contentText;
    this.sureButton = sureButton;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static SureDialogBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order logo, textView10, textView12, cancel, content, sure, title, and id
    // ends as the first of these that is absent. For example, when only tv_content is missing, the
    // error names tv_content after four successful lookups.
    missingId: {
      id = R.id.iv_logo;
      ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = R.id.textView10;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.textView12;
      TextView hint = ViewBindings.findChildViewById(rootView, id);
      if (hint == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView sureButton = ViewBindings.findChildViewById(rootView, id);
      if (sureButton == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new SureDialogBinding((LinearLayout) rootView, logoImage, label, hint, cancelButton,
          contentText, sureButton, titleText);
    }
    // Reached only by a break, never after the return above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static SureDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SureDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When given, the parent only shapes layout params here; addView attaches the view when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_sure_false, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
