/*
 * Looks up the SMS reset fragment's views and stores them in the fragment's fields: the title bar,
 * commit and back controls, input field, SMS request and wait views, and the masked-number label.
 * Calling unbind nulls those fields again. The constructor has to run before the fragment reads
 * any of these fields, and unbind may run only once per binding.
 */
package com.valvovo.app.life.ui.fragment.pwd.reset;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.valvovo.app.life.R;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.Utils;

public class ResetPwdSmsFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled. It is set to null by unbind, which is how a repeated
   * unbind call is detected.
   */
  private ResetPwdSmsFragment target;

  @UiThread
  public ResetPwdSmsFragment_ViewBinding(ResetPwdSmsFragment target, View source) {
    this.target = target;

    // Each required lookup fails with the quoted field description if the id is absent from
    // source. The AsType form also casts the view to the given class.
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.btnCommit = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit'");
    target.btnBack = Utils.findRequiredView(source, R.id.rl_back, "field 'btnBack'");
    target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", EditText.class);
    target.clickGetSms = Utils.findRequiredView(source, R.id.click_get_sms, "field 'clickGetSms'");
    target.waitGetSms = Utils.findRequiredViewAsType(source, R.id.wait_get_sms, "field 'waitGetSms'", TextView.class);
    target.tvMobileMask = Utils.findRequiredViewAsType(source, R.id.tv_mobile_mask, "field 'tvMobileMask'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ResetPwdSmsFragment target = this.target;
    // A null target means unbind already ran, so a second call throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the old view tree.
    target.rlTitle = null;
    target.tvTitle = null;
    target.btnCommit = null;
    target.btnBack = null;
    target.etInput = null;
    target.clickGetSms = null;
    target.waitGetSms = null;
    target.tvMobileMask = null;
  }
}
