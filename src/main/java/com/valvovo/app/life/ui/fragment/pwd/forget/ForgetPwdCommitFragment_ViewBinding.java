/*
 * Binds the commit fragment's six views, including both password fields, by id from source onto
 * the target's fields, and unbind sets each one back to null. unbind works only once: it throws
 * IllegalStateException when target is already null.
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

public class ForgetPwdCommitFragment_ViewBinding implements Unbinder {
  private ForgetPwdCommitFragment target;

  @UiThread
  public ForgetPwdCommitFragment_ViewBinding(ForgetPwdCommitFragment target, View source) {
    this.target = target;

    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.btnCommit = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit'");
    target.btnBack = Utils.findRequiredView(source, R.id.rl_back, "field 'btnBack'");
    // Each findRequired call fails with an exception whose message names the field from the given
    // description string when the id is absent from source.
    target.etNewPassword = Utils.findRequiredViewAsType(source, R.id.et_new_password, "field 'etNewPassword'", EditText.class);
    target.etNewPassword2 = Utils.findRequiredViewAsType(source, R.id.et_new_password2, "field 'etNewPassword2'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgetPwdCommitFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes a second unbind reach the throw above.
    this.target = null;

    target.rlTitle = null;
    target.tvTitle = null;
    target.btnCommit = null;
    target.btnBack = null;
    target.etNewPassword = null;
    target.etNewPassword2 = null;
  }
}
