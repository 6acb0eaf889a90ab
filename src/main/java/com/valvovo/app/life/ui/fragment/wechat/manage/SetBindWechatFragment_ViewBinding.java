/*
 * ButterKnife binder for SetBindWechatFragment: the constructor finds the four views by id and
 * writes them into the fragment's fields, and unbind clears them again.
 */
package com.valvovo.app.life.ui.fragment.wechat.manage;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.valvovo.app.life.R;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.Utils;

public class SetBindWechatFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which lets the guard detect a repeated call.
   */
  private SetBindWechatFragment target;

  @UiThread
  public SetBindWechatFragment_ViewBinding(SetBindWechatFragment target, View source) {
    this.target = target;

    // Throws if the id is missing or the view type does not match.
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.btnCommit = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit'");
    target.btnBack = Utils.findRequiredView(source, R.id.rl_back, "field 'btnBack'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SetBindWechatFragment target = this.target;
    // Unbinding twice throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlTitle = null;
    target.tvTitle = null;
    target.btnCommit = null;
    target.btnBack = null;
  }
}
