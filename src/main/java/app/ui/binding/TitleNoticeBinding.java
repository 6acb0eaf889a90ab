package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valvovo.app.life.R;

import f.b0_2;
import f.c0_2;
import m2.c_2;
import m2.d_2;

/**
 * Holds the views of title_notice, whose root must be a RelativeLayout.
 */
public final class TitleNoticeBinding implements c_2 {
  @b0_2
  private final RelativeLayout rootView;

  @b0_2
  public final RelativeLayout clBackPad;

  @b0_2
  public final RelativeLayout clContainerPad;

  @b0_2
  public final RelativeLayout clLogout;

  @b0_2
  public final ImageView imgShare;

  @b0_2
  public final LinearLayout llReadClick;

  @b0_2
  public final TextView tvTitle;

  private TitleNoticeBinding(@b0_2 RelativeLayout rootView, @b0_2 RelativeLayout clBackPad,
      @b0_2 RelativeLayout clContainerPad, @b0_2 RelativeLayout clLogout,
      @b0_2 ImageView imgShare, @b0_2 LinearLayout llReadClick, @b0_2 TextView tvTitle) {
    this.rootView = rootView;
    this.clBackPad = clBackPad;
    this.clContainerPad = clContainerPad;
    this.clLogout = clLogout;
    this.imgShare = imgShare;
    this.llReadClick = llReadClick;
    this.tvTitle = tvTitle;
  }

  @Override
  @b0_2
  public RelativeLayout a() {
    return rootView;
  }

  @b0_2
  public static TitleNoticeBinding inflate(@b0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @b0_2
  public static TitleNoticeBinding inflate(@b0_2 LayoutInflater inflater,
      @c0_2 ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.title_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @b0_2
  public static TitleNoticeBinding bind(@b0_2 View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      // The first absent id in this sequence is the one reported; the rest are not checked.
      id = R.id.iv_share;
      ImageView imgShare = d_2.a(rootView, id);
      if (imgShare == null) {
        break missingId;
      }

      id = R.id.ll_read_click;
      LinearLayout llReadClick = d_2.a(rootView, id);
      if (llReadClick == null) {
        break missingId;
      }

      id = R.id.rl_back;
      // clLogout is bound to the rl_back view, and clContainerPad below to rl_close; the field
      // names do not follow the ids.
      RelativeLayout clLogout = d_2.a(rootView, id);
      if (clLogout == null) {
        break missingId;
      }

      id = R.id.rl_close;
      RelativeLayout clContainerPad = d_2.a(rootView, id);
      if (clContainerPad == null) {
        break missingId;
      }

      // clBackPad is the root itself, the same object returned by a(), so it is never looked up or
      // reported missing. A root that is not a RelativeLayout throws ClassCastException here.
      RelativeLayout clBackPad = (RelativeLayout) rootView;

      id = R.id.tv_title;
      TextView tvTitle = d_2.a(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new TitleNoticeBinding((RelativeLayout) rootView, clBackPad, clContainerPad, clLogout,
          imgShare, llReadClick, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
