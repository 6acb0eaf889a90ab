/*
 * Looks up the web page screen's four views (a bridge web view, the back area, the title text and
 * the title bar) and stores them in WebActivityNoToken's fields, and unbind clears them again. It
 * sets no click listeners, so handling the back area is up to the activity.
 */
package com.valvovo.app.life.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.valvovo.app.life.R;
import com.valvovo.app.life.util.bridge.BridgeWebView;

import annotation.CallbackMarker;
import annotation.ConstructorMarker;

import binding.ViewFinder;

public class WebActivityNoToken_ViewBinding implements Unbinder {
  private WebActivityNoToken target;

  @ConstructorMarker
  public WebActivityNoToken_ViewBinding(WebActivityNoToken target) {
    // Searches the activity's whole window tree for the ids.
    this(target, target.getWindow().getDecorView());
  }

  @Override
  @CallbackMarker
  public void unbind() {
    WebActivityNoToken target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wvContent = null;
    target.rlBack = null;
    target.tvTitle = null;
    target.rlTitle = null;
  }


  @ConstructorMarker
  public WebActivityNoToken_ViewBinding(WebActivityNoToken target, View source) {
    this.target = target;

    // The web view must be the BridgeWebView from the app's own util.bridge package, or the typed
    // lookup fails.
    target.wvContent = ViewFinder.findRequiredViewAsType(source, R.id.webView, "field 'wvContent'", BridgeWebView.class);
    target.rlBack = ViewFinder.findRequiredViewAsType(source, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    target.tvTitle = ViewFinder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rlTitle = ViewFinder.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
  }


}
