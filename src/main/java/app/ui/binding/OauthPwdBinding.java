/*
 * Gives typed access to the oauth_by_pwd layout, a LinearLayout form with id and password inputs,
 * tips, underline views, check boxes, a forget text and a login image. bind looks up fourteen
 * children by their oauth_pwd_ ids and takes the root itself as a fifteenth. The private
 * constructor then stores each under a shorter field name, for example oauth_pwd_text_id becomes
 * idInput. Any missing child stops bind with a NullPointerException naming that id.
 */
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

public final class OauthPwdBinding implements androidx.viewbinding.ViewBinding {
  /**
   * Returned by getRoot; the container field refers to this same object.
   */
  @androidx.annotation.NonNull
  private final LinearLayout rootView;

  @androidx.annotation.NonNull
  public final ImageView loginButton;

  @androidx.annotation.NonNull
  public final CheckBox agreeCheck;

  @androidx.annotation.NonNull
  public final LinearLayout checkButton;

  @androidx.annotation.NonNull
  public final CheckBox passwordCheck;

  @androidx.annotation.NonNull
  public final LinearLayout passwordCheckButton;

  @androidx.annotation.NonNull
  public final TextView forgetText;

  @androidx.annotation.NonNull
  public final View idLine;

  @androidx.annotation.NonNull
  public final View passwordLine;

  /**
   * Not looked up by id: bind passes the root here, so container and getRoot() return the same
   * LinearLayout.
   */
  @androidx.annotation.NonNull
  public final LinearLayout container;

  /**
   * Filled from oauth_pwd_text_id, while passwordInput comes from oauth_pwd_text_pwd; both are
   * EditTexts, so only argument order keeps them apart.
   */
  @androidx.annotation.NonNull
  public final EditText idInput;

  @androidx.annotation.NonNull
  public final EditText passwordInput;

  @androidx.annotation.NonNull
  public final TextView idTip;

  @androidx.annotation.NonNull
  public final TextView passwordTip;

  @androidx.annotation.NonNull
  public final TextView agreeText;

  @androidx.annotation.NonNull
  public final LinearLayout agreeView;

  /**
   * Each oauthPwd parameter goes to a field with a different name, matched only by position. Two
   * arguments of the same type swapped in the call in bind, such as the two EditTexts or the two
   * CheckBoxes, would still compile and bind the wrong views.
   */
  private OauthPwdBinding(@androidx.annotation.NonNull LinearLayout rootView, @androidx.annotation.NonNull ImageView oauthPwdBtnLogin,
      @androidx.annotation.NonNull CheckBox oauthPwdCheckAgree, @androidx.annotation.NonNull LinearLayout oauthPwdCheckBtn,
      @androidx.annotation.NonNull CheckBox oauthPwdCheckPwd, @androidx.annotation.NonNull LinearLayout oauthPwdCheckPwdClick,
      @androidx.annotation.NonNull TextView oauthPwdClickForget, @androidx.annotation.NonNull View oauthPwdLineId,
      @androidx.annotation.NonNull View oauthPwdLinePwd, @androidx.annotation.NonNull LinearLayout oauthPwdRoot,
      @androidx.annotation.NonNull EditText oauthPwdTextId, @androidx.annotation.NonNull EditText oauthPwdTextPwd,
      @androidx.annotation.NonNull TextView oauthPwdTipId, @androidx.annotation.NonNull TextView oauthPwdTipPwd,
      @androidx.annotation.NonNull TextView oauthPwdTvAgree, @androidx.annotation.NonNull LinearLayout oauthPwdViewAgree) {
    this.rootView = rootView;
    // The login control is an ImageView, not a Button, so click handling is set on it as on any
    // View.
    this.loginButton = oauthPwdBtnLogin;
    this.agreeCheck = oauthPwdCheckAgree;
    this.checkButton = oauthPwdCheckBtn;
    this.passwordCheck = oauthPwdCheckPwd;
    this.passwordCheckButton = oauthPwdCheckPwdClick;
    this.forgetText = oauthPwdClickForget;
    this.idLine = oauthPwdLineId;
    this.passwordLine = oauthPwdLinePwd;
    this.container = oauthPwdRoot;
    this.idInput = oauthPwdTextId;
    this.passwordInput = oauthPwdTextPwd;
    this.idTip = oauthPwdTipId;
    this.passwordTip = oauthPwdTipPwd;
    this.agreeText = oauthPwdTvAgree;
    this.agreeView = oauthPwdViewAgree;
  }

  @Override
  @androidx.annotation.NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static OauthPwdBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static OauthPwdBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the form root itself, which bind casts to LinearLayout; a later
    // addView attaches it only on request.
    View root = inflater.inflate(R.layout.oauth_by_pwd, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static OauthPwdBinding bind(@androidx.annotation.NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // A failed lookup leaves id set to the oauth_pwd_ id just tried. If the first seven are
    // present and oauth_pwd_line_pwd is absent, the message names it and the six later ids are not
    // checked.
    missingId: {
      id = R.id.oauth_pwd_btn_login;
      ImageView oauthPwdBtnLogin = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (oauthPwdBtnLogin == null) {
        break missingId;
      }

      id = R.id.oauth_pwd_check_agree;
      // A view under this id that is not a CheckBox makes the cast throw ClassCastException rather
      // than the named-id exception.
      CheckBox oauthPwdCheckAgree = (CheckBox) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (oauthPwdCheckAgree == null) {
        break missingId;
      }

      id = R.id.oauth_pwd_check_btn;
      LinearLayout oauthPwdCheckBtn = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (oauthPwdCheckBtn == null) {
        break missingId;
      }

      id = R.id.oauth_pwd_check_pwd;
      CheckBox oauthPwdCheckPwd = (CheckBox) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (oauthPwdCheckPwd == null) {
        break missingId;
      }

      id = R.id.oauth_pwd_check_pwd_click;
      LinearLayout oauthPwdCheckPwdClick = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (oauthPwdCheckPwdClick == null) {
        break missingId;
      }

      id = R.id.oauth_pwd_click_forget;
      TextView oauthPwdClickForget = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (oauthPwdClickForget == null) {
        break missingId;
      }

      id = R.id.oauth_pwd_line_id;
      // The underline views are kept as plain View, so any view type under these ids is accepted.
      View oauthPwdLineId = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (oauthPwdLineId == null) {
        break missingId;
      }

      id = R.id.oauth_pwd_line_pwd;
      View oauthPwdLinePwd = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (oauthPwdLinePwd == null) {
        break missingId;
      }

      // The root stands in for the container entry without a lookup, so this step cannot fail; id
      // still holds oauth_pwd_line_pwd, but no break follows until id is reassigned.
      LinearLayout oauthPwdRoot = (LinearLayout) rootView;

      id = R.id.oauth_pwd_text_id;
      EditText oauthPwdTextId = (EditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (oauthPwdTextId == null) {
        break missingId;
      }

      id = R.id.oauth_pwd_text_pwd;
      EditText oauthPwdTextPwd = (EditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (oauthPwdTextPwd == null) {
        break missingId;
      }

      id = R.id.oauth_pwd_tip_id;
      TextView oauthPwdTipId = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (oauthPwdTipId == null) {
        break missingId;
      }

      id = R.id.oauth_pwd_tip_pwd;
      TextView oauthPwdTipPwd = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (oauthPwdTipPwd == null) {
        break missingId;
      }

      id = R.id.oauth_pwd_tv_agree;
      TextView oauthPwdTvAgree = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (oauthPwdTvAgree == null) {
        break missingId;
      }

      id = R.id.oauth_pwd_view_agree;
      LinearLayout oauthPwdViewAgree = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (oauthPwdViewAgree == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order exactly; reordering them here or there
      // without the other shifts views into the wrong fields.
      return new OauthPwdBinding((LinearLayout) rootView, oauthPwdBtnLogin, oauthPwdCheckAgree,
          oauthPwdCheckBtn, oauthPwdCheckPwd, oauthPwdCheckPwdClick, oauthPwdClickForget,
          oauthPwdLineId, oauthPwdLinePwd, oauthPwdRoot, oauthPwdTextId, oauthPwdTextPwd,
          oauthPwdTipId, oauthPwdTipPwd, oauthPwdTvAgree, oauthPwdViewAgree);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
