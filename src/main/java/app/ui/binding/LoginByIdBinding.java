package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valvovo.app.life.R;

import f.b0_2;
import f.c0_2;
import m2.c_2;
import m2.d_2;

/**
 * Holds the views of layout_login_by_id; every field is non-null once bind returns.
 */
public final class LoginByIdBinding implements c_2 {
  @b0_2
  private final LinearLayout rootView;

  @b0_2
  public final CheckBox cbId;

  @b0_2
  public final CheckBox cbPsw;

  @b0_2
  public final CheckBox cbRememberId;

  @b0_2
  public final EditText etPassword;

  @b0_2
  public final EditText etUsername;

  @b0_2
  public final LinearLayout idLayout;

  @b0_2
  public final TextView loginBySms;

  @b0_2
  public final TextView tipTv1;

  @b0_2
  public final TextView tipTv2;

  private LoginByIdBinding(@b0_2 LinearLayout rootView, @b0_2 CheckBox cbId,
      @b0_2 CheckBox cbPsw, @b0_2 CheckBox cbRememberId, @b0_2 EditText etPassword,
      @b0_2 EditText etUsername, @b0_2 LinearLayout idLayout, @b0_2 TextView loginBySms,
      @b0_2 TextView tipTv1, @b0_2 TextView tipTv2) {
    this.rootView = rootView;
    this.cbId = cbId;
    this.cbPsw = cbPsw;
    this.cbRememberId = cbRememberId;
    this.etPassword = etPassword;
    this.etUsername = etUsername;
    this.idLayout = idLayout;
    this.loginBySms = loginBySms;
    this.tipTv1 = tipTv1;
    this.tipTv2 = tipTv2;
  }

  @Override
  @b0_2
  public LinearLayout a() {
    return rootView;
  }

  @b0_2
  public static LoginByIdBinding inflate(@b0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @b0_2
  public static LoginByIdBinding inflate(@b0_2 LayoutInflater inflater,
      @c0_2 ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params here; it is attached by hand below.
    View root = inflater.inflate(R.layout.layout_login_by_id, parent, false);
    // Passing true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @b0_2
  public static LoginByIdBinding bind(@b0_2 View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      // The order of these checks decides which id the error names when several are absent.
      id = R.id.cb_id;
      CheckBox cbId = d_2.a(rootView, id);
      if (cbId == null) {
        break missingId;
      }

      id = R.id.cb_psw;
      CheckBox cbPsw = d_2.a(rootView, id);
      if (cbPsw == null) {
        break missingId;
      }

      id = R.id.cb_remember_id;
      CheckBox cbRememberId = d_2.a(rootView, id);
      if (cbRememberId == null) {
        break missingId;
      }

      id = R.id.et_password;
      EditText etPassword = d_2.a(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.et_username;
      EditText etUsername = d_2.a(rootView, id);
      if (etUsername == null) {
        break missingId;
      }

      // idLayout is the root itself, the same object a() returns, so it needs no id lookup and can
      // never be the missing view. A root that is not a LinearLayout throws ClassCastException
      // here, before the remaining lookups run.
      LinearLayout idLayout = (LinearLayout) rootView;

      id = R.id.tv_login_by_sms;
      TextView loginBySms = d_2.a(rootView, id);
      if (loginBySms == null) {
        break missingId;
      }

      id = R.id.tv_tip_1;
      TextView tipTv1 = d_2.a(rootView, id);
      if (tipTv1 == null) {
        break missingId;
      }

      id = R.id.tv_tip_2;
      TextView tipTv2 = d_2.a(rootView, id);
      if (tipTv2 == null) {
        break missingId;
      }

      return new LoginByIdBinding((LinearLayout) rootView, cbId, cbPsw, cbRememberId, etPassword,
          etUsername, idLayout, loginBySms, tipTv1, tipTv2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
