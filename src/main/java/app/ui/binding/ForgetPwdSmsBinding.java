package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valvovo.app.life.R;

import f.b0_2;
import f.c0_2;
import m2.c_2;
import m2.d_2;

/**
 * Typed handles to the views of fragment_forget_pwd_sms; etInput is the only EditText. The root
 * must be a LinearLayout.
 */
public final class ForgetPwdSmsBinding implements c_2 {
  @b0_2
  private final LinearLayout rootView;

  @b0_2
  public final TextView btnCommit;

  @b0_2
  public final TextView clickGetSms;

  @b0_2
  public final EditText etInput;

  @b0_2
  public final TextView tvShowTip;

  @b0_2
  public final TextView waitGetSms;

  private ForgetPwdSmsBinding(@b0_2 LinearLayout rootView, @b0_2 TextView btnCommit,
      @b0_2 TextView clickGetSms, @b0_2 EditText etInput, @b0_2 TextView tvShowTip,
      @b0_2 TextView waitGetSms) {
    this.rootView = rootView;
    this.btnCommit = btnCommit;
    this.clickGetSms = clickGetSms;
    this.etInput = etInput;
    this.tvShowTip = tvShowTip;
    this.waitGetSms = waitGetSms;
  }

  @Override
  @b0_2
  public LinearLayout a() {
    return rootView;
  }

  @b0_2
  public static ForgetPwdSmsBinding inflate(@b0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @b0_2
  public static ForgetPwdSmsBinding inflate(@b0_2 LayoutInflater inflater,
      @c0_2 ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root rather than the parent. Attaching happens
    // separately below.
    View root = inflater.inflate(R.layout.fragment_forget_pwd_sms, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @b0_2
  public static ForgetPwdSmsBinding bind(@b0_2 View rootView) {
    // A missing view breaks out of the block and is reported by its id.
    int id;
    // Checks run btn_commit, click_get_sms, et_input, tv_show_tip, then wait_get_sms. Only the
    // first absent one is reported.
    missingId: {
      id = R.id.btn_commit;
      TextView btnCommit = d_2.a(rootView, id);
      if (btnCommit == null) {
        break missingId;
      }

      id = R.id.click_get_sms;
      TextView clickGetSms = d_2.a(rootView, id);
      if (clickGetSms == null) {
        break missingId;
      }

      id = R.id.et_input;
      EditText etInput = d_2.a(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.tv_show_tip;
      TextView tvShowTip = d_2.a(rootView, id);
      if (tvShowTip == null) {
        break missingId;
      }

      id = R.id.wait_get_sms;
      TextView waitGetSms = d_2.a(rootView, id);
      if (waitGetSms == null) {
        break missingId;
      }

      // A root of another type fails here with ClassCastException, after all lookups have
      // succeeded.
      return new ForgetPwdSmsBinding((LinearLayout) rootView, btnCommit, clickGetSms, etInput,
          tvShowTip, waitGetSms);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
