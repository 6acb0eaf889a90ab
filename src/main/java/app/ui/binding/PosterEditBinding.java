package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valvovo.app.life.R;
import com.youth.banner.Banner;

import f.b0_2;
import f.c0_2;
import m2.c_2;
import m2.d_2;

/**
 * Binding for activity_poster_edit. iTitle is a nested TitleCommonBinding built from the included
 * title view, not a plain view. selfView is the same RelativeLayout as rootView.
 */
public final class PosterEditBinding implements c_2 {
  @b0_2
  private final RelativeLayout rootView;

  @b0_2
  public final TextView agentCode;

  @b0_2
  public final TextView agentCom;

  @b0_2
  public final TextView agentMobile;

  @b0_2
  public final TextView agentName;

  @b0_2
  public final Banner banner;

  @b0_2
  public final LinearLayout btnShowEdit;

  @b0_2
  public final LinearLayout cardOperate;

  @b0_2
  public final TextView clickXiajia;

  @b0_2
  public final TitleCommonBinding iTitle;

  @b0_2
  public final ImageView imgXiajia;

  @b0_2
  public final LinearLayout line1;

  @b0_2
  public final RelativeLayout selfView;

  @b0_2
  public final TextView posterPreview;

  @b0_2
  public final LinearLayout posterShare;

  @b0_2
  public final TextView tvConfirm;

  private PosterEditBinding(@b0_2 RelativeLayout rootView, @b0_2 TextView agentCode,
      @b0_2 TextView agentCom, @b0_2 TextView agentMobile, @b0_2 TextView agentName,
      @b0_2 Banner banner, @b0_2 LinearLayout btnShowEdit, @b0_2 LinearLayout cardOperate,
      @b0_2 TextView clickXiajia, @b0_2 TitleCommonBinding iTitle,
      @b0_2 ImageView imgXiajia, @b0_2 LinearLayout line1, @b0_2 RelativeLayout selfView,
      @b0_2 TextView posterPreview, @b0_2 LinearLayout posterShare,
      @b0_2 TextView tvConfirm) {
    this.rootView = rootView;
    this.agentCode = agentCode;
    this.agentCom = agentCom;
    this.agentMobile = agentMobile;
    this.agentName = agentName;
    this.banner = banner;
    this.btnShowEdit = btnShowEdit;
    this.cardOperate = cardOperate;
    this.clickXiajia = clickXiajia;
    this.iTitle = iTitle;
    this.imgXiajia = imgXiajia;
    this.line1 = line1;
    this.selfView = selfView;
    this.posterPreview = posterPreview;
    this.posterShare = posterShare;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @b0_2
  public RelativeLayout a() {
    return rootView;
  }

  @b0_2
  public static PosterEditBinding inflate(@b0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @b0_2
  public static PosterEditBinding inflate(@b0_2 LayoutInflater inflater,
      @c0_2 ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. attachToParent set to true with a null parent throws
    // at addView.
    View root = inflater.inflate(R.layout.activity_poster_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks run in field order. The first missing id ends the checks and is the one named in the
   * exception. The root must be a RelativeLayout.
   */
  @b0_2
  public static PosterEditBinding bind(@b0_2 View rootView) {
    // A missing child view breaks out of the block so its id can be reported.
    int id;
    missingId: {
      id = R.id.agent_code;
      TextView agentCode = d_2.a(rootView, id);
      if (agentCode == null) {
        break missingId;
      }

      id = R.id.agent_com;
      TextView agentCom = d_2.a(rootView, id);
      if (agentCom == null) {
        break missingId;
      }

      id = R.id.agent_mobile;
      TextView agentMobile = d_2.a(rootView, id);
      if (agentMobile == null) {
        break missingId;
      }

      id = R.id.agent_name;
      TextView agentName = d_2.a(rootView, id);
      if (agentName == null) {
        break missingId;
      }

      id = R.id.banner;
      Banner banner = d_2.a(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.btn_show_edit;
      LinearLayout btnShowEdit = d_2.a(rootView, id);
      if (btnShowEdit == null) {
        break missingId;
      }

      id = R.id.card_operate;
      LinearLayout cardOperate = d_2.a(rootView, id);
      if (cardOperate == null) {
        break missingId;
      }

      id = R.id.click_xiajia;
      TextView clickXiajia = d_2.a(rootView, id);
      if (clickXiajia == null) {
        break missingId;
      }

      // The included title view is null-checked before TitleCommonBinding.bind sees it, so a
      // missing include is reported under i_title.
      id = R.id.i_title;
      View iTitle = d_2.a(rootView, id);
      if (iTitle == null) {
        break missingId;
      }
      // The nested binding is built partway through the sequence. If TitleCommonBinding.bind
      // throws, img_xiajia and the later ids are never checked.
      TitleCommonBinding binditITitle = TitleCommonBinding.bind(iTitle);

      id = R.id.img_xiajia;
      ImageView imgXiajia = d_2.a(rootView, id);
      if (imgXiajia == null) {
        break missingId;
      }

      // This id comes from butterknife.R rather than the app's R. The line1 view in the layout
      // must carry that same id value for the lookup to find it.
      id = butterknife.R.id.line1;
      LinearLayout line1 = d_2.a(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      // selfView is the root itself, so it needs no lookup and is never the reported id.
      RelativeLayout selfView = (RelativeLayout) rootView;

      id = R.id.poster_preview;
      TextView posterPreview = d_2.a(rootView, id);
      if (posterPreview == null) {
        break missingId;
      }

      id = R.id.poster_share;
      LinearLayout posterShare = d_2.a(rootView, id);
      if (posterShare == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = d_2.a(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      return new PosterEditBinding((RelativeLayout) rootView, agentCode, agentCom, agentMobile,
          agentName, banner, btnShowEdit, cardOperate, clickXiajia, binditITitle, imgXiajia, line1,
          selfView, posterPreview, posterShare, tvConfirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
