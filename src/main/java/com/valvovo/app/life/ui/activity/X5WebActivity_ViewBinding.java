/*
 * Binds the single title-bar view of X5WebActivity into its rlTitle field, and unbind clears it.
 */
package com.valvovo.app.life.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;

import com.valvovo.app.life.R;

import annotation.CallbackMarker;
import annotation.ConstructorMarker;

import binding.ViewFinder;

public class X5WebActivity_ViewBinding implements Unbinder {
  private X5WebActivity target;

  @ConstructorMarker
  public X5WebActivity_ViewBinding(X5WebActivity target) {
    // The root for the lookup is the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @Override
  @CallbackMarker
  public void unbind() {
    X5WebActivity target = this.target;
    // Calling unbind again after the first call throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlTitle = null;
  }


  @ConstructorMarker
  public X5WebActivity_ViewBinding(X5WebActivity target, View source) {
    this.target = target;

    // rl_title must exist and be a RelativeLayout, or the lookup fails.
    target.rlTitle = ViewFinder.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
  }


}
