/*
 * Binds the account fragment's views: the constructor finds each view by id in source and stores
 * it on the target's fields, and unbind sets those fields back to null. A second unbind throws
 * IllegalStateException, because target is cleared on the first call.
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

public class ForgetPwdAccountFragment_ViewBinding implements Unbinder {
  private ForgetPwdAccountFragment target;

  @UiThread
  public ForgetPwdAccountFragment_ViewBinding(ForgetPwdAccountFragment target, View source) {
    this.target = target;

    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // btn_commit and rl_back are looked up with findRequiredView and kept as plain View, with no
    // type cast.
    target.btnCommit = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit'");
    target.btnBack = Utils.findRequiredView(source, R.id.rl_back, "field 'btnBack'");
    target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgetPwdAccountFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target marks the bindings as released, which is what the null check above tests.
    this.target = null;

    target.rlTitle = null;
    target.tvTitle = null;
    target.btnCommit = null;
    target.btnBack = null;
    target.etInput = null;
  }
}
