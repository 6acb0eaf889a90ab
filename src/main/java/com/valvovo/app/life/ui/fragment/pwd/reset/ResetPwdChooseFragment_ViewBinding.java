/*
 * Links the choose fragment to its layout's views and releases that link. The constructor finds
 * each required id under source, types the title bar and title text, and assigns the two choice
 * views and the back control as plain views. unbind detaches from the fragment first and then
 * nulls the same five fields.
 */
package com.valvovo.app.life.ui.fragment.pwd.reset;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.valvovo.app.life.R;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.Utils;

public class ResetPwdChooseFragment_ViewBinding implements Unbinder {
  private ResetPwdChooseFragment target;

  @UiThread
  public ResetPwdChooseFragment_ViewBinding(ResetPwdChooseFragment target, View source) {
    this.target = target;

    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.resetPwdBySms = Utils.findRequiredView(source, R.id.click_reset_pwd_by_sms, "field 'resetPwdBySms'");
    target.resetPwdById = Utils.findRequiredView(source, R.id.click_reset_pwd_by_id, "field 'resetPwdById'");
    target.btnBack = Utils.findRequiredView(source, R.id.rl_back, "field 'btnBack'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ResetPwdChooseFragment target = this.target;
    // target was cleared by the first call, so a second unbind throws instead of silently doing
    // nothing; unbind once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlTitle = null;
    target.tvTitle = null;
    target.resetPwdBySms = null;
    target.resetPwdById = null;
    target.btnBack = null;
  }
}
