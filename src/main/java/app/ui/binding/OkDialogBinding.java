package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valvovo.app.life.R;

/**
 * Holds the views of R.layout.dialog_ok. It uses the same ids as DialogMessageBinding except
 * textView10 and tv_cancel.
 */
public final class OkDialogBinding implements m2.c_2 {
  @f.b0_2
  private final LinearLayout rootView;

  @f.b0_2
  public final ImageView ivLogo;

  @f.b0_2
  public final TextView textView12;

  @f.b0_2
  public final TextView tvContent;

  @f.b0_2
  public final TextView tvSure;

  @f.b0_2
  public final TextView tvTitle;

  private OkDialogBinding(@f.b0_2 LinearLayout rootView, @f.b0_2 ImageView ivLogo,
      @f.b0_2 TextView textView12, @f.b0_2 TextView tvContent, @f.b0_2 TextView tvSure,
      @f.b0_2 TextView tvTitle) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.textView12 = textView12;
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
  public static OkDialogBinding inflate(@f.b0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @f.b0_2
  public static OkDialogBinding inflate(@f.b0_2 LayoutInflater inflater,
      @f.c0_2 ViewGroup parent, boolean attachToParent) {
    // Inflated against parent for layout params but not attached by the inflater. Only the addView
    // below attaches, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_ok, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @f.b0_2
  public static OkDialogBinding bind(@f.b0_2 View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.iv_logo;
      ImageView ivLogo = (ImageView) m2.d_2.a(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.textView12;
      TextView textView12 = (TextView) m2.d_2.a(rootView, id);
      if (textView12 == null) {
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

      // Reached only after all five lookups succeed. A root that is not a LinearLayout throws
      // ClassCastException here.
      return new OkDialogBinding((LinearLayout) rootView, ivLogo, textView12, tvContent, tvSure,
          tvTitle);
    }
    // id names the first view found missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
