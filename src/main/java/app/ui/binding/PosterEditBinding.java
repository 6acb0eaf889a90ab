/*
 * Holds the views of the poster editing screen: agent text fields, a Banner, action rows and
 * buttons, and a nested holder for an included title block. bind looks up each child by id in the
 * listed order and stops at the first one that is missing, reporting that id in a
 * NullPointerException. The root is cast to RelativeLayout and is exposed both as getRoot() and as
 * selfView. The inflate overloads only build the view tree and defer all lookups and checks to
 * bind.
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
import com.youth.banner.Banner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PosterEditBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView agentCode;

  @NonNull
  public final TextView agentCom;

  @NonNull
  public final TextView agentMobile;

  @NonNull
  public final TextView agentName;

  @NonNull
  public final Banner banner;

  @NonNull
  public final LinearLayout btnShowEdit;

  @NonNull
  public final LinearLayout cardOperate;

  @NonNull
  public final TextView clickXiajia;

  /**
   * Nested holder built by TitleCommonBinding.bind from the view found under id i_title, giving
   * typed access to that included block's children.
   */
  @NonNull
  public final TitleCommonBinding iTitle;

  @NonNull
  public final ImageView imgXiajia;

  @NonNull
  public final LinearLayout line1;

  /**
   * The same object as rootView; bind assigns the cast root to both.
   */
  @NonNull
  public final RelativeLayout selfView;

  @NonNull
  public final TextView posterPreview;

  @NonNull
  public final LinearLayout posterShare;

  @NonNull
  public final TextView tvConfirm;

  private PosterEditBinding(@NonNull RelativeLayout rootView, @NonNull TextView agentCode,
      @NonNull TextView agentCom, @NonNull TextView agentMobile, @NonNull TextView agentName,
      @NonNull Banner banner, @NonNull LinearLayout btnShowEdit, @NonNull LinearLayout cardOperate,
      @NonNull TextView clickXiajia, @NonNull TitleCommonBinding iTitle,
      @NonNull ImageView imgXiajia, @NonNull LinearLayout line1, @NonNull RelativeLayout selfView,
      @NonNull TextView posterPreview, @NonNull LinearLayout posterShare,
      @NonNull TextView tvConfirm) {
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
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PosterEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PosterEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params for that container; attaching is
    // done by hand so a true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_poster_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PosterEditBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block so its id can be reported.
    int id;
    // The lookup order fixes which id is reported when several are absent: if agent_code and
    // tv_confirm are both missing, only agent_code appears in the message, because the break
    // happens at the first failure.
    missingId: {
      id = R.id.agent_code;
      TextView agentCode = ViewBindings.findChildViewById(rootView, id);
      if (agentCode == null) {
        break missingId;
      }

      id = R.id.agent_com;
      TextView agentCom = ViewBindings.findChildViewById(rootView, id);
      if (agentCom == null) {
        break missingId;
      }

      id = R.id.agent_mobile;
      TextView agentMobile = ViewBindings.findChildViewById(rootView, id);
      if (agentMobile == null) {
        break missingId;
      }

      id = R.id.agent_name;
      TextView agentName = ViewBindings.findChildViewById(rootView, id);
      if (agentName == null) {
        break missingId;
      }

      id = R.id.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.btn_show_edit;
      LinearLayout btnShowEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnShowEdit == null) {
        break missingId;
      }

      id = R.id.card_operate;
      LinearLayout cardOperate = ViewBindings.findChildViewById(rootView, id);
      if (cardOperate == null) {
        break missingId;
      }

      id = R.id.click_xiajia;
      TextView clickXiajia = ViewBindings.findChildViewById(rootView, id);
      if (clickXiajia == null) {
        break missingId;
      }

      id = R.id.i_title;
      // Fetched as a plain View because the nested binding, not this one, knows its type; the null
      // check here still routes a missing i_title into the missing-id message.
      View iTitle = ViewBindings.findChildViewById(rootView, id);
      if (iTitle == null) {
        break missingId;
      }
      // Anything TitleCommonBinding.bind throws propagates straight out of this method and skips
      // the missing-id message below.
      TitleCommonBinding binditITitle = TitleCommonBinding.bind(iTitle);

      id = R.id.img_xiajia;
      ImageView imgXiajia = ViewBindings.findChildViewById(rootView, id);
      if (imgXiajia == null) {
        break missingId;
      }

      id = butterknife.R.id.line1;
      LinearLayout line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      // The cast comes before the poster_preview lookup, so a root that is not a RelativeLayout
      // raises ClassCastException even when later ids are also missing.
      RelativeLayout selfView = (RelativeLayout) rootView;

      id = R.id.poster_preview;
      TextView posterPreview = ViewBindings.findChildViewById(rootView, id);
      if (posterPreview == null) {
        break missingId;
      }

      id = R.id.poster_share;
      LinearLayout posterShare = ViewBindings.findChildViewById(rootView, id);
      if (posterShare == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      // The root is cast again here; rootView and selfView end up as the same RelativeLayout.
      return new PosterEditBinding((RelativeLayout) rootView, agentCode, agentCom, agentMobile,
          agentName, banner, btnShowEdit, cardOperate, clickXiajia, binditITitle, imgXiajia, line1,
          selfView, posterPreview, posterShare, tvConfirm);
    }
    // Reached only after a break; id still holds the failed lookup's value, and getResourceName
    // gives its package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
