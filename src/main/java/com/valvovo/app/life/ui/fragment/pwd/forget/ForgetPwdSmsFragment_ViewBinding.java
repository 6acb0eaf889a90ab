/*
 * Binds the SMS fragment's eight views by id from source onto the target's fields, and unbind sets
 * each one back to null. The send control clickGetSms, like the commit and back controls, is kept
 * as a plain View, while the wait label and tip are cast to TextView. A second unbind throws
 * IllegalStateException because target is cleared on the first.
 */
package com.valvovo.app.life.ui.fragment.pwd.forget;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.valvovo.app.life.R;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.Utils;

public class ForgetPwdSmsFragment_ViewBinding implements Unbinder {
  private ForgetPwdSmsFragment target;

  @UiThread
  public ForgetPwdSmsFragment_ViewBinding(ForgetPwdSmsFragment target, View source) {
    this.target = target;

    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.btnCommit = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit'");
    target.btnBack = Utils.findRequiredView(source, R.id.rl_back, "field 'btnBack'");
    target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", EditText.class);
    // A missing id makes the lookup fail with an exception naming the field from the description
    // string, so the layout must contain every one of these ids.
    target.clickGetSms = Utils.findRequiredView(source, R.id.click_get_sms, "field 'clickGetSms'");
    target.waitGetSms = Utils.findRequiredViewAsType(source, R.id.wait_get_sms, "field 'waitGetSms'", TextView.class);
    target.tvShowTip = Utils.findRequiredViewAsType(source, R.id.tv_show_tip, "field 'tvShowTip'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgetPwdSmsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlTitle = null;
    target.tvTitle = null;
    target.btnCommit = null;
    target.btnBack = null;
    target.etInput = null;
    target.clickGetSms = null;
    target.waitGetSms = null;
    target.tvShowTip = null;
  }
}
