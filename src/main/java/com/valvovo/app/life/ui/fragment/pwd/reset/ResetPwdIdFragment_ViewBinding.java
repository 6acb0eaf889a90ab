/*
 * Ties the ID fragment's layout to its fields. The constructor finds the title bar, title text,
 * commit control, back control and code input under source and casts the typed ones. unbind breaks
 * the link and nulls those five fields.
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

public class ResetPwdIdFragment_ViewBinding implements Unbinder {
  private ResetPwdIdFragment target;

  @UiThread
  public ResetPwdIdFragment_ViewBinding(ResetPwdIdFragment target, View source) {
    this.target = target;

    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.btnCommit = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit'");
    target.btnBack = Utils.findRequiredView(source, R.id.rl_back, "field 'btnBack'");
    // etInput is cast to EditText because the fragment adds a TextWatcher to it and reads its
    // text.
    target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ResetPwdIdFragment target = this.target;
    // The first unbind cleared target, so a repeated call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlTitle = null;
    target.tvTitle = null;
    target.btnCommit = null;
    target.btnBack = null;
    target.etInput = null;
  }
}
