/*
 * Binds a form layout under a LinearLayout root that holds mobile and SMS inputs with their tips
 * and underline views, get-SMS and login controls, a waiting area, and an agreement check box with
 * its text and layouts. bind looks up the children by id in a fixed order and throws at the first
 * one missing, naming it. When several ids are missing, only the earliest in that order is
 * reported. contentLayout is the root view itself, and both inflate overloads go through bind.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvovo.app.life.R;

/** View Binding class for layout oauth_by_sms. */
public final class SmsOauthBinding implements ViewBinding {
  /**
   * The same object is also stored in contentLayout.
   */
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final LinearLayout smsButton;

  @NonNull
  public final ImageView loginButton;

  @NonNull
  public final CheckBox agreeCheck;

  @NonNull
  public final LinearLayout checkButton;

  /**
   * Typed as plain View, so any view class under this id is accepted without a cast failure;
   * smsLine works the same way.
   */
  @NonNull
  public final View mobileLine;

  @NonNull
  public final View smsLine;

  @NonNull
  public final LinearLayout waitLayout;

  /**
   * Not a child: bind assigns the root view, so this field holds the same object that getRoot
   * returns.
   */
  @NonNull
  public final LinearLayout contentLayout;

  /**
   * Cast to EditText on lookup; a view of another type under this id throws ClassCastException.
   */
  @NonNull
  public final EditText mobileInput;

  @NonNull
  public final EditText smsInput;

  @NonNull
  public final TextView mobileTip;

  @NonNull
  public final TextView smsTip;

  @NonNull
  public final TextView agreeText;

  @NonNull
  public final TextView waitText;

  @NonNull
  public final LinearLayout agreeLayout;

  private SmsOauthBinding(@NonNull LinearLayout root, @NonNull LinearLayout smsButton,
      @NonNull ImageView loginButton, @NonNull CheckBox agreeCheck,
      @NonNull LinearLayout checkButton, @NonNull View mobileLine, @NonNull View smsLine,
      @NonNull LinearLayout waitLayout, @NonNull LinearLayout contentLayout,
      @NonNull EditText mobileInput, @NonNull EditText smsInput, @NonNull TextView mobileTip,
      @NonNull TextView smsTip, @NonNull TextView agreeText, @NonNull TextView waitText,
      @NonNull LinearLayout agreeLayout) {
    this.root = root;
    this.smsButton = smsButton;
    this.loginButton = loginButton;
    this.agreeCheck = agreeCheck;
    this.checkButton = checkButton;
    this.mobileLine = mobileLine;
    this.smsLine = smsLine;
    this.waitLayout = waitLayout;
    this.contentLayout = contentLayout;
    this.mobileInput = mobileInput;
    this.smsInput = smsInput;
    this.mobileTip = mobileTip;
    this.smsTip = smsTip;
    this.agreeText = agreeText;
    this.waitText = waitText;
    this.agreeLayout = agreeLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static SmsOauthBinding bind(@NonNull View rootView) {
    int id;
    // The block's label lets each failed lookup leave by break with id set to the id it tried.
    // Checking then stops, so views after the first missing one are never searched.
    missingId: {
      id = R.id.oauth_sms_btn_get_sms;
      LinearLayout smsButton = ViewBindings.findChildViewById(rootView, id);
      if (smsButton == null) {
        break missingId;
      }

      id = R.id.oauth_sms_btn_login;
      ImageView loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.oauth_sms_check_agree;
      CheckBox agreeCheck = ViewBindings.findChildViewById(rootView, id);
      if (agreeCheck == null) {
        break missingId;
      }

      id = R.id.oauth_sms_check_btn;
      LinearLayout checkButton = ViewBindings.findChildViewById(rootView, id);
      if (checkButton == null) {
        break missingId;
      }

      id = R.id.oauth_sms_line_mobile;
      View mobileLine = ViewBindings.findChildViewById(rootView, id);
      if (mobileLine == null) {
        break missingId;
      }

      id = R.id.oauth_sms_line_sms;
      View smsLine = ViewBindings.findChildViewById(rootView, id);
      if (smsLine == null) {
        break missingId;
      }

      id = R.id.oauth_sms_ll_wait;
      LinearLayout waitLayout = ViewBindings.findChildViewById(rootView, id);
      if (waitLayout == null) {
        break missingId;
      }

      // The root is cast, not looked up, so this step leaves id unchanged and cannot break. If the
      // mobile input is missing next, the message names oauth_sms_text_mobile.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = R.id.oauth_sms_text_mobile;
      EditText mobileInput = ViewBindings.findChildViewById(rootView, id);
      if (mobileInput == null) {
        break missingId;
      }

      id = R.id.oauth_sms_text_sms;
      EditText smsInput = ViewBindings.findChildViewById(rootView, id);
      if (smsInput == null) {
        break missingId;
      }

      id = R.id.oauth_sms_tip_mobile;
      TextView mobileTip = ViewBindings.findChildViewById(rootView, id);
      if (mobileTip == null) {
        break missingId;
      }

      id = R.id.oauth_sms_tip_sms;
      TextView smsTip = ViewBindings.findChildViewById(rootView, id);
      if (smsTip == null) {
        break missingId;
      }

      id = R.id.oauth_sms_tv_agree;
      TextView agreeText = ViewBindings.findChildViewById(rootView, id);
      if (agreeText == null) {
        break missingId;
      }

      id = R.id.oauth_sms_tv_wait;
      TextView waitText = ViewBindings.findChildViewById(rootView, id);
      if (waitText == null) {
        break missingId;
      }

      id = R.id.oauth_sms_view_agree;
      LinearLayout agreeLayout = ViewBindings.findChildViewById(rootView, id);
      if (agreeLayout == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order; several neighbours share a
      // type, so a swap would still compile but bind the wrong views.
      return new SmsOauthBinding((LinearLayout) rootView, smsButton, loginButton, agreeCheck,
          checkButton, mobileLine, smsLine, waitLayout, contentLayout, mobileInput, smsInput,
          mobileTip, smsTip, agreeText, waitText, agreeLayout);
    }
    // Builds the message from the resource name of the id that failed; for example, it ends in
    // oauth_sms_tv_wait when only the wait text is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static SmsOauthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmsOauthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, with the parent used only for layout params; addView attaches it when
    // requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.oauth_by_sms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
