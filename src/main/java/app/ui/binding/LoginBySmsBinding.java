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
 * Holds the views of layout_login_by_sms; all fields are non-null after a successful bind.
 */
public final class LoginBySmsBinding implements c_2 {
  @b0_2
  private final LinearLayout rootView;

  @b0_2
  public final CheckBox cbRememberTel;

  @b0_2
  public final EditText etMobile;

  @b0_2
  public final EditText etSmsCode;

  @b0_2
  public final LinearLayout mobileLayout;

  @b0_2
  public final TextView loginById;

  @b0_2
  public final TextView timer;

  @b0_2
  public final TextView tipTv1;

  @b0_2
  public final TextView tipTv2;

  private LoginBySmsBinding(@b0_2 LinearLayout rootView, @b0_2 CheckBox cbRememberTel,
      @b0_2 EditText etMobile, @b0_2 EditText etSmsCode,
      @b0_2 LinearLayout mobileLayout, @b0_2 TextView loginById, @b0_2 TextView timer,
      @b0_2 TextView tipTv1, @b0_2 TextView tipTv2) {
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
  @b0_2
  public LinearLayout a() {
    return rootView;
  }

  @b0_2
  public static LoginBySmsBinding inflate(@b0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @b0_2
  public static LoginBySmsBinding inflate(@b0_2 LayoutInflater inflater,
      @c0_2 ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so addView below can add the view; a true flag with a null
    // parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.layout_login_by_sms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @b0_2
  public static LoginBySmsBinding bind(@b0_2 View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      // The first absent id in this order is the one reported.
      id = R.id.cb_remember_tel;
      CheckBox cbRememberTel = d_2.a(rootView, id);
      if (cbRememberTel == null) {
        break missingId;
      }

      id = R.id.et_mobile;
      EditText etMobile = d_2.a(rootView, id);
      if (etMobile == null) {
        break missingId;
      }

      id = R.id.et_sms_code;
      EditText etSmsCode = d_2.a(rootView, id);
      if (etSmsCode == null) {
        break missingId;
      }

      // mobileLayout is the root itself, the same object a() returns, so it has no id to miss. A
      // non-LinearLayout root throws ClassCastException here, after the first three lookups have
      // passed.
      LinearLayout mobileLayout = (LinearLayout) rootView;

      id = R.id.tv_login_by_id;
      TextView loginById = d_2.a(rootView, id);
      if (loginById == null) {
        break missingId;
      }

      id = R.id.tv_timer;
      TextView timer = d_2.a(rootView, id);
      if (timer == null) {
        break missingId;
      }

      // tipTv1 and tipTv2 are bound to tv_tip_3 and tv_tip_4; the field names do not match the
      // ids.
      id = R.id.tv_tip_3;
      TextView tipTv1 = d_2.a(rootView, id);
      if (tipTv1 == null) {
        break missingId;
      }

      id = R.id.tv_tip_4;
      TextView tipTv2 = d_2.a(rootView, id);
      if (tipTv2 == null) {
        break missingId;
      }

      return new LoginBySmsBinding((LinearLayout) rootView, cbRememberTel, etMobile, etSmsCode,
          mobileLayout, loginById, timer, tipTv1, tipTv2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
