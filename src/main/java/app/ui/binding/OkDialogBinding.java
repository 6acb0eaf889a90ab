/*
 * Gives typed access to the dialog_ok layout: a LinearLayout root with a logo ImageView and four
 * TextViews for a title, content and a sure action. Its ids are a subset of those
 * DialogMessageBinding looks up, without tv_cancel and textView10. inflate builds the tree and
 * passes it to bind, which resolves the five children in order. If any is missing, bind throws,
 * naming its id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valvovo.app.life.R;

public final class OkDialogBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  private final LinearLayout rootView;

  @androidx.annotation.NonNull
  public final ImageView ivLogo;

  @androidx.annotation.NonNull
  public final TextView textView12;

  @androidx.annotation.NonNull
  public final TextView tvContent;

  /**
   * The only action text this layout binds; no cancel view is looked up here.
   */
  @androidx.annotation.NonNull
  public final TextView tvSure;

  @androidx.annotation.NonNull
  public final TextView tvTitle;

  /**
   * Private; bind is the only caller and supplies the five views in parameter order.
   */
  private OkDialogBinding(@androidx.annotation.NonNull LinearLayout rootView, @androidx.annotation.NonNull ImageView ivLogo,
      @androidx.annotation.NonNull TextView textView12, @androidx.annotation.NonNull TextView tvContent, @androidx.annotation.NonNull TextView tvSure,
      @androidx.annotation.NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.textView12 = textView12;
    this.tvContent = tvContent;
    this.tvSure = tvSure;
    this.tvTitle = tvTitle;
  }

  @Override
  @androidx.annotation.NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static OkDialogBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static OkDialogBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the dialog root itself, which bind needs in order to
    // cast it to LinearLayout.
    View root = inflater.inflate(R.layout.dialog_ok, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException at addView.
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static OkDialogBinding bind(@androidx.annotation.NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // Lookups run iv_logo, textView12, tv_content, tv_sure, tv_title. If tv_content is absent, id
    // holds tv_content when the block is left, and tv_sure and tv_title are not checked.
    missingId: {
      id = R.id.iv_logo;
      // A non-ImageView under iv_logo makes the cast throw ClassCastException instead of the
      // named-id exception.
      ImageView ivLogo = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.textView12;
      TextView textView12 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (textView12 == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new OkDialogBinding((LinearLayout) rootView, ivLogo, textView12, tvContent, tvSure,
          tvTitle);
    }
    // Turns the id of the first missing view into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
