/*
 * ButterKnife binder for SetUnbindWechatFragment: the constructor looks up six views by id,
 * including the name text and head image, and assigns them to the fragment's fields, and unbind
 * nulls the same six fields. Views are usable only between the two calls.
 */
package com.valvovo.app.life.ui.fragment.wechat.manage;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.valvovo.app.life.R;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.Utils;

public class SetUnbindWechatFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind so that a later call can detect it.
   */
  private SetUnbindWechatFragment target;

  @UiThread
  public SetUnbindWechatFragment_ViewBinding(SetUnbindWechatFragment target, View source) {
    this.target = target;

    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.btnCommit = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit'");
    target.btnBack = Utils.findRequiredView(source, R.id.rl_back, "field 'btnBack'");
    // The name and avatar views are typed lookups, so a wrong view type in the layout throws here.
    target.tvWechatName = Utils.findRequiredViewAsType(source, R.id.wechat_name, "field 'tvWechatName'", TextView.class);
    target.ivWechatHead = Utils.findRequiredViewAsType(source, R.id.wechat_head, "field 'ivWechatHead'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SetUnbindWechatFragment target = this.target;
    // Throws on a second unbind instead of silently clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlTitle = null;
    target.tvTitle = null;
    target.btnCommit = null;
    target.btnBack = null;
    target.tvWechatName = null;
    target.ivWechatHead = null;
  }
}
