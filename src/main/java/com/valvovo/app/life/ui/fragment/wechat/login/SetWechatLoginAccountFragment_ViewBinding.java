/*
 * Assigns the five annotated view fields of SetWechatLoginAccountFragment from its inflated layout
 * and sets them to null again in unbind. No listeners are attached here, because the fragment sets
 * its own click handlers in bindClickListeners.
 */
package com.valvovo.app.life.ui.fragment.wechat.login;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.valvovo.app.life.R;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.Utils;

public class SetWechatLoginAccountFragment_ViewBinding implements Unbinder {
  private SetWechatLoginAccountFragment target;

  @UiThread
  public SetWechatLoginAccountFragment_ViewBinding(SetWechatLoginAccountFragment target,
      View source) {
    this.target = target;

    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // btnCommit and btnBack are declared as plain View, so they are looked up without a type
    // check.
    target.btnCommit = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit'");
    target.btnBack = Utils.findRequiredView(source, R.id.rl_back, "field 'btnBack'");
    target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SetWechatLoginAccountFragment target = this.target;
    if (target == null)
      throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind call throw the "already cleared" error instead
    // of nulling the fields again.
    this.target = null;

    target.rlTitle = null;
    target.tvTitle = null;
    target.btnCommit = null;
    target.btnBack = null;
    target.etInput = null;
  }
}
