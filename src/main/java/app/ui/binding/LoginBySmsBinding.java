/*
 * Binds the layout_login_by_sms layout to typed fields. Its LinearLayout root holds a
 * remember-number check box, mobile and SMS-code inputs, a text for switching to id login, a timer
 * text and two tip texts. inflate builds the tree and hands the root to bind, which finds seven
 * children by id in order and throws a NullPointerException naming the first absent id.
 * mobileLayout is the root itself rather than a looked-up child.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valvovo.app.life.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * The constructor is private, so only bind creates instances, and it does so only after every
 * lookup succeeded.
 */
public final class LoginBySmsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbRememberTel;

  @NonNull
  public final EditText etMobile;

  @NonNull
  public final EditText etSmsCode;

  @NonNull
  public final LinearLayout mobileLayout;

  @NonNull
  public final TextView loginById;

  @NonNull
  public final TextView timer;

  @NonNull
  public final TextView tipTv1;

  @NonNull
  public final TextView tipTv2;

  private LoginBySmsBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbRememberTel,
      @NonNull EditText etMobile, @NonNull EditText etSmsCode,
      @NonNull LinearLayout mobileLayout, @NonNull TextView loginById, @NonNull TextView timer,
      @NonNull TextView tipTv1, @NonNull TextView tipTv2) {
    this.rootView = rootView;
    this.cbRememberTel = cbRememberTel;
    this.etMobile = etMobile;
    this.etSmsCode = etSmsCode;
    this.mobileLayout = mobileLayout;
    this.loginById = loginById;
    this.timer = timer;
    this.tipTv1 = tipTv1;
    this.tipTv2 = tipTv2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginBySmsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginBySmsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, is used only for layout params during inflation. Attaching happens
    // through addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_login_by_sms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginBySmsBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // Suppose cb_remember_tel and et_mobile are found but et_sms_code is not. Then id equals
    // R.id.et_sms_code at the break, and getResourceName turns it into the message.
    missingId: {
      id = R.id.cb_remember_tel;
      CheckBox cbRememberTel = ViewBindings.findChildViewById(rootView, id);
      if (cbRememberTel == null) {
        break missingId;
      }

      id = R.id.et_mobile;
      EditText etMobile = ViewBindings.findChildViewById(rootView, id);
      if (etMobile == null) {
        break missingId;
      }

      id = R.id.et_sms_code;
      EditText etSmsCode = ViewBindings.findChildViewById(rootView, id);
      if (etSmsCode == null) {
        break missingId;
      }

      // The root is cast rather than searched for, so there is no id to report. A non-LinearLayout
      // root throws ClassCastException before the timer and tip lookups.
      LinearLayout mobileLayout = (LinearLayout) rootView;

      id = R.id.tv_login_by_id;
      TextView loginById = ViewBindings.findChildViewById(rootView, id);
      if (loginById == null) {
        break missingId;
      }

      id = R.id.tv_timer;
      TextView timer = ViewBindings.findChildViewById(rootView, id);
      if (timer == null) {
        break missingId;
      }

      // Field names and ids differ here: tipTv1 is bound to tv_tip_3 and tipTv2 to tv_tip_4, so
      // code that uses these fields reaches those ids.
      id = R.id.tv_tip_3;
      TextView tipTv1 = ViewBindings.findChildViewById(rootView, id);
      if (tipTv1 == null) {
        break missingId;
      }

      id = R.id.tv_tip_4;
      TextView tipTv2 = ViewBindings.findChildViewById(rootView, id);
      if (tipTv2 == null) {
        break missingId;
      }

      // rootView fills both the private root and mobileLayout.
      return new LoginBySmsBinding((LinearLayout) rootView, cbRememberTel, etMobile, etSmsCode,
          mobileLayout, loginById, timer, tipTv1, tipTv2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
