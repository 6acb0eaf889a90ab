/*
 * Connects the commit fragment's layout views to its public fields and later clears them. The
 * constructor looks up six required ids under source: the title bar and title text and both
 * password fields, which get cast, and the commit and back controls, which stay plain views.
 * unbind clears its own target first and then nulls all six fields.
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

public class ResetPwdCommitFragment_ViewBinding implements Unbinder {
  private ResetPwdCommitFragment target;

  @UiThread
  public ResetPwdCommitFragment_ViewBinding(ResetPwdCommitFragment target, View source) {
    this.target = target;

    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.btnCommit = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit'");
    target.btnBack = Utils.findRequiredView(source, R.id.rl_back, "field 'btnBack'");
    // Both password fields are cast to EditText, because the fragment reads their text and
    // attaches them to the activity's keyboard.
    target.etNewPassword = Utils.findRequiredViewAsType(source, R.id.et_new_password, "field 'etNewPassword'", EditText.class);
    target.etNewPassword2 = Utils.findRequiredViewAsType(source, R.id.et_new_password2, "field 'etNewPassword2'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ResetPwdCommitFragment target = this.target;
    // A repeated unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlTitle = null;
    target.tvTitle = null;
    target.btnCommit = null;
    target.btnBack = null;
    target.etNewPassword = null;
    target.etNewPassword2 = null;
  }
}
