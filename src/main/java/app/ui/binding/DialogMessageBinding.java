/*
 * Gives typed access to the dialog_715 layout: a LinearLayout root holding one logo ImageView and
 * six TextViews, among them title, content, sure and cancel texts. inflate builds the view tree
 * and hands it to bind. bind looks up the seven children in a fixed order, and only a complete set
 * produces an instance. When a lookup fails, it throws a NullPointerException that names the
 * failing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valvovo.app.life.R;

public final class DialogMessageBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  private final LinearLayout rootView;

  @androidx.annotation.NonNull
  public final ImageView ivLogo;

  @androidx.annotation.NonNull
  public final TextView textView10;

  @androidx.annotation.NonNull
  public final TextView textView12;

  @androidx.annotation.NonNull
  public final TextView tvCancel;

  @androidx.annotation.NonNull
  public final TextView tvContent;

  @androidx.annotation.NonNull
  public final TextView tvSure;

  @androidx.annotation.NonNull
  public final TextView tvTitle;

  private DialogMessageBinding(@androidx.annotation.NonNull LinearLayout rootView, @androidx.annotation.NonNull ImageView ivLogo,
      @androidx.annotation.NonNull TextView textView10, @androidx.annotation.NonNull TextView textView12, @androidx.annotation.NonNull TextView tvCancel,
      @androidx.annotation.NonNull TextView tvContent, @androidx.annotation.NonNull TextView tvSure, @androidx.annotation.NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.textView10 = textView10;
    this.textView12 = textView12;
    this.tvCancel = tvCancel;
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
  public static DialogMessageBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static DialogMessageBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the root's layout params be resolved for that
    // container while the returned view stays the root itself, which bind needs.
    View root = inflater.inflate(R.layout.dialog_715, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static DialogMessageBinding bind(@androidx.annotation.NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // Lookups run in the order iv_logo, textView10, textView12, tv_cancel, tv_content, tv_sure,
    // tv_title. If iv_logo is found but textView10 is not, the exception names textView10 and the
    // remaining five ids are not checked.
    missingId: {
      id = R.id.iv_logo;
      // A view under this id that is not an ImageView makes the cast throw ClassCastException
      // instead of the named-id exception.
      ImageView ivLogo = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.textView10;
      TextView textView10 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (textView10 == null) {
        break missingId;
      }

      id = R.id.textView12;
      TextView textView12 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (textView12 == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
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

      return new DialogMessageBinding((LinearLayout) rootView, ivLogo, textView10, textView12,
          tvCancel, tvContent, tvSure, tvTitle);
    }
    // Resolves the last id tried into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
