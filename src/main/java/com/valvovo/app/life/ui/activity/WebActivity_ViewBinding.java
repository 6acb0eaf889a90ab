/*
 * Finds WebActivity's four views (web view, back area, title text, title bar) in the window and
 * assigns them to the activity's fields, and unbind nulls those fields. No listeners are attached
 * here.
 */
package com.valvovo.app.life.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.valvovo.app.life.R;
import com.github.lzyzsd.jsbridge.BridgeWebView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.Utils;

public class WebActivity_ViewBinding implements Unbinder {
  private WebActivity target;

  @UiThread
  public WebActivity_ViewBinding(WebActivity target) {
    // Uses the decor view, so the ids are searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @Override
  @CallSuper
  public void unbind() {
    WebActivity target = this.target;
    // The binding can be cleared once only; a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wvContent = null;
    target.rlBack = null;
    target.tvTitle = null;
    target.rlTitle = null;
  }


  @UiThread
  public WebActivity_ViewBinding(WebActivity target, View source) {
    this.target = target;

    // Here the web view type is the jsbridge library's BridgeWebView, and a view of any other
    // class fails the typed lookup.
    target.wvContent = Utils.findRequiredViewAsType(source, R.id.webView, "field 'wvContent'", BridgeWebView.class);
    target.rlBack = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
  }


}
