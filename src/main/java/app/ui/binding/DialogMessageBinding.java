package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valvovo.app.life.R;

/**
 * Holds the views of R.layout.dialog_715. Only bind calls the private constructor, and only after
 * every lookup succeeded, so no field is null.
 */
public final class DialogMessageBinding implements m2.c_2 {
  @f.b0_2
  private final LinearLayout rootView;

  @f.b0_2
  public final ImageView ivLogo;

  @f.b0_2
  public final TextView textView10;

  @f.b0_2
  public final TextView textView12;

  @f.b0_2
  public final TextView tvCancel;

  @f.b0_2
  public final TextView tvContent;

  @f.b0_2
  public final TextView tvSure;

  @f.b0_2
  public final TextView tvTitle;

  private DialogMessageBinding(@f.b0_2 LinearLayout rootView, @f.b0_2 ImageView ivLogo,
      @f.b0_2 TextView textView10, @f.b0_2 TextView textView12, @f.b0_2 TextView tvCancel,
      @f.b0_2 TextView tvContent, @f.b0_2 TextView tvSure, @f.b0_2 TextView tvTitle) {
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
  @f.b0_2
  public LinearLayout a() {
    return rootView;
  }

  @f.b0_2
  public static DialogMessageBinding inflate(@f.b0_2 LayoutInflater inflater) {
    // The result has no parent and is not attached; the caller must add it.
    return inflate(inflater, null, false);
  }

  @f.b0_2
  public static DialogMessageBinding inflate(@f.b0_2 LayoutInflater inflater,
      @f.c0_2 ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater take layout params from it, while false leaves attaching to
    // the addView below.
    View root = inflater.inflate(R.layout.dialog_715, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @f.b0_2
  public static DialogMessageBinding bind(@f.b0_2 View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.iv_logo;
      ImageView ivLogo = (ImageView) m2.d_2.a(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.textView10;
      TextView textView10 = (TextView) m2.d_2.a(rootView, id);
      if (textView10 == null) {
        break missingId;
      }

      id = R.id.textView12;
      TextView textView12 = (TextView) m2.d_2.a(rootView, id);
      if (textView12 == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = (TextView) m2.d_2.a(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = (TextView) m2.d_2.a(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = (TextView) m2.d_2.a(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) m2.d_2.a(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed. This cast throws ClassCastException unless
      // the layout root is a LinearLayout.
      return new DialogMessageBinding((LinearLayout) rootView, ivLogo, textView10, textView12,
          tvCancel, tvContent, tvSure, tvTitle);
    }
    // id holds the failed lookup, since every break directly follows its own assignment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
