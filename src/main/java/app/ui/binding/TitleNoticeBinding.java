/*
 * Binds the title_notice layout, rooted at a RelativeLayout, to a share image, a LinearLayout, two
 * RelativeLayouts and a title text. inflate builds the tree and calls bind, which looks up five
 * children by id in order and throws a NullPointerException naming the first absent id. Field
 * names do not follow the ids: clLogout holds rl_back, clContainerPad holds rl_close, and
 * clBackPad is the root itself.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valvovo.app.life.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * The constructor is private, so a binding exists only after bind found every child.
 */
public final class TitleNoticeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout clBackPad;

  @NonNull
  public final RelativeLayout clContainerPad;

  @NonNull
  public final RelativeLayout clLogout;

  @NonNull
  public final ImageView imgShare;

  @NonNull
  public final LinearLayout llReadClick;

  @NonNull
  public final TextView tvTitle;

  private TitleNoticeBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout clBackPad,
      @NonNull RelativeLayout clContainerPad, @NonNull RelativeLayout clLogout,
      @NonNull ImageView imgShare, @NonNull LinearLayout llReadClick, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clBackPad = clBackPad;
    this.clContainerPad = clContainerPad;
    this.clLogout = clLogout;
    this.imgShare = imgShare;
    this.llReadClick = llReadClick;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitleNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only shapes layout params here. addView runs only for attachToParent true,
    // and a null parent then throws.
    View root = inflater.inflate(R.layout.title_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitleNoticeBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // If ll_read_click is absent, id is R.id.ll_read_click at the break, and the already-found
    // iv_share is discarded.
    missingId: {
      id = R.id.iv_share;
      ImageView imgShare = ViewBindings.findChildViewById(rootView, id);
      if (imgShare == null) {
        break missingId;
      }

      id = R.id.ll_read_click;
      LinearLayout llReadClick = ViewBindings.findChildViewById(rootView, id);
      if (llReadClick == null) {
        break missingId;
      }

      id = R.id.rl_back;
      RelativeLayout clLogout = ViewBindings.findChildViewById(rootView, id);
      if (clLogout == null) {
        break missingId;
      }

      id = R.id.rl_close;
      RelativeLayout clContainerPad = ViewBindings.findChildViewById(rootView, id);
      if (clContainerPad == null) {
        break missingId;
      }

      // The root becomes clBackPad. Because this cast follows four lookups, a missing child among
      // those four is reported before a wrong root type would throw.
      RelativeLayout clBackPad = (RelativeLayout) rootView;

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView appears twice: as the private root and as clBackPad.
      return new TitleNoticeBinding((RelativeLayout) rootView, clBackPad, clContainerPad, clLogout,
          imgShare, llReadClick, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
