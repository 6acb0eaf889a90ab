package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valvovo.app.life.R;

/**
 * Holds the views of R.layout.oauth_by_pwd. Only bind builds instances, and it fills every field,
 * so none is null.
 */
public final class OauthPwdBinding implements m2.c_2 {
  @f.b0_2
  private final LinearLayout rootView;

  @f.b0_2
  public final ImageView oauthPwdBtnLogin;

  @f.b0_2
  public final CheckBox oauthPwdCheckAgree;

  @f.b0_2
  public final LinearLayout oauthPwdCheckBtn;

  @f.b0_2
  public final CheckBox oauthPwdCheckPwd;

  @f.b0_2
  public final LinearLayout oauthPwdCheckPwdClick;

  @f.b0_2
  public final TextView oauthPwdClickForget;

  @f.b0_2
  public final View oauthPwdLineId;

  @f.b0_2
  public final View oauthPwdLinePwd;

  /**
   * Same object as the private root view returned by a(); it is never looked up by id.
   */
  @f.b0_2
  public final LinearLayout oauthPwdRoot;

  @f.b0_2
  public final EditText oauthPwdTextId;

  @f.b0_2
  public final EditText oauthPwdTextPwd;

  @f.b0_2
  public final TextView oauthPwdTipId;

  @f.b0_2
  public final TextView oauthPwdTipPwd;

  @f.b0_2
  public final TextView oauthPwdTvAgree;

  @f.b0_2
  public final LinearLayout oauthPwdViewAgree;

  private OauthPwdBinding(@f.b0_2 LinearLayout rootView, @f.b0_2 ImageView oauthPwdBtnLogin,
      @f.b0_2 CheckBox oauthPwdCheckAgree, @f.b0_2 LinearLayout oauthPwdCheckBtn,
      @f.b0_2 CheckBox oauthPwdCheckPwd, @f.b0_2 LinearLayout oauthPwdCheckPwdClick,
      @f.b0_2 TextView oauthPwdClickForget, @f.b0_2 View oauthPwdLineId,
      @f.b0_2 View oauthPwdLinePwd, @f.b0_2 LinearLayout oauthPwdRoot,
      @f.b0_2 EditText oauthPwdTextId, @f.b0_2 EditText oauthPwdTextPwd,
      @f.b0_2 TextView oauthPwdTipId, @f.b0_2 TextView oauthPwdTipPwd,
      @f.b0_2 TextView oauthPwdTvAgree, @f.b0_2 LinearLayout oauthPwdViewAgree) {
    this.rootView = rootView;
    this.oauthPwdBtnLogin = oauthPwdBtnLogin;
    this.oauthPwdCheckAgree = oauthPwdCheckAgree;
    this.oauthPwdCheckBtn = oauthPwdCheckBtn;
    this.oauthPwdCheckPwd = oauthPwdCheckPwd;
    this.oauthPwdCheckPwdClick = oauthPwdCheckPwdClick;
    this.oauthPwdClickForget = oauthPwdClickForget;
    this.oauthPwdLineId = oauthPwdLineId;
    this.oauthPwdLinePwd = oauthPwdLinePwd;
    this.oauthPwdRoot = oauthPwdRoot;
    this.oauthPwdTextId = oauthPwdTextId;
    this.oauthPwdTextPwd = oauthPwdTextPwd;
    this.oauthPwdTipId = oauthPwdTipId;
    this.oauthPwdTipPwd = oauthPwdTipPwd;
    this.oauthPwdTvAgree = oauthPwdTvAgree;
    this.oauthPwdViewAgree = oauthPwdViewAgree;
  }

  @Override
  @f.b0_2
  public LinearLayout a() {
    return rootView;
  }

  @f.b0_2
  public static OauthPwdBinding inflate(@f.b0_2 LayoutInflater inflater) {
    // Returns a detached hierarchy with no parent layout params; the caller attaches it.
    return inflate(inflater, null, false);
  }

  @f.b0_2
  public static OauthPwdBinding inflate(@f.b0_2 LayoutInflater inflater,
      @f.c0_2 ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; attaching happens solely through the addView below.
    View root = inflater.inflate(R.layout.oauth_by_pwd, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @f.b0_2
  public static OauthPwdBinding bind(@f.b0_2 View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // Fifteen views are found by id; the sixteenth, oauthPwdRoot, is the root itself.
    missingId: {
      id = R.id.oauth_pwd_btn_login;
      ImageView oauthPwdBtnLogin = (ImageView) m2.d_2.a(rootView, id);
      if (oauthPwdBtnLogin == null) {
        break missingId;
      }

      id = R.id.oauth_pwd_check_agree;
      // Each typed cast throws ClassCastException rather than the missing-view exception if the
      // view under the id has another type.
      CheckBox oauthPwdCheckAgree = (CheckBox) m2.d_2.a(rootView, id);
      if (oauthPwdCheckAgree == null) {
        break missingId;
      }

      id = R.id.oauth_pwd_check_btn;
      LinearLayout oauthPwdCheckBtn = (LinearLayout) m2.d_2.a(rootView, id);
      if (oauthPwdCheckBtn == null) {
        break missingId;
      }

      id = R.id.oauth_pwd_check_pwd;
      CheckBox oauthPwdCheckPwd = (CheckBox) m2.d_2.a(rootView, id);
      if (oauthPwdCheckPwd == null) {
        break missingId;
      }

      id = R.id.oauth_pwd_check_pwd_click;
      LinearLayout oauthPwdCheckPwdClick = (LinearLayout) m2.d_2.a(rootView, id);
      if (oauthPwdCheckPwdClick == null) {
        break missingId;
      }

      id = R.id.oauth_pwd_click_forget;
      TextView oauthPwdClickForget = (TextView) m2.d_2.a(rootView, id);
      if (oauthPwdClickForget == null) {
        break missingId;
      }

      id = R.id.oauth_pwd_line_id;
      // The two line views are not cast, so any View type is accepted under their ids.
      View oauthPwdLineId = m2.d_2.a(rootView, id);
      if (oauthPwdLineId == null) {
        break missingId;
      }

      id = R.id.oauth_pwd_line_pwd;
      View oauthPwdLinePwd = m2.d_2.a(rootView, id);
      if (oauthPwdLinePwd == null) {
        break missingId;
      }

      // No lookup and no id assignment here. A root of the wrong type throws ClassCastException
      // instead of breaking to the missing-view path.
      LinearLayout oauthPwdRoot = (LinearLayout) rootView;

      id = R.id.oauth_pwd_text_id;
      EditText oauthPwdTextId = (EditText) m2.d_2.a(rootView, id);
      if (oauthPwdTextId == null) {
        break missingId;
      }

      id = R.id.oauth_pwd_text_pwd;
      EditText oauthPwdTextPwd = (EditText) m2.d_2.a(rootView, id);
      if (oauthPwdTextPwd == null) {
        break missingId;
      }

      id = R.id.oauth_pwd_tip_id;
      TextView oauthPwdTipId = (TextView) m2.d_2.a(rootView, id);
      if (oauthPwdTipId == null) {
        break missingId;
      }

      id = R.id.oauth_pwd_tip_pwd;
      TextView oauthPwdTipPwd = (TextView) m2.d_2.a(rootView, id);
      if (oauthPwdTipPwd == null) {
        break missingId;
      }

      id = R.id.oauth_pwd_tv_agree;
      TextView oauthPwdTvAgree = (TextView) m2.d_2.a(rootView, id);
      if (oauthPwdTvAgree == null) {
        break missingId;
      }

      id = R.id.oauth_pwd_view_agree;
      LinearLayout oauthPwdViewAgree = (LinearLayout) m2.d_2.a(rootView, id);
      if (oauthPwdViewAgree == null) {
        break missingId;
      }

      // rootView is cast again here. It is the same object as oauthPwdRoot, so both fields refer
      // to one LinearLayout.
      return new OauthPwdBinding((LinearLayout) rootView, oauthPwdBtnLogin, oauthPwdCheckAgree,
          oauthPwdCheckBtn, oauthPwdCheckPwd, oauthPwdCheckPwdClick, oauthPwdClickForget,
          oauthPwdLineId, oauthPwdLinePwd, oauthPwdRoot, oauthPwdTextId, oauthPwdTextPwd,
          oauthPwdTipId, oauthPwdTipPwd, oauthPwdTvAgree, oauthPwdViewAgree);
    }
    // id names the failed lookup because every break directly follows its assignment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
