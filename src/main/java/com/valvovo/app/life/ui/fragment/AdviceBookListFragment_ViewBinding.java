/*
 * Assigns the list fragment's RecyclerView and SwipeRefreshLayout fields from its inflated view,
 * and unbind nulls them. Unlike the activity bindings, there is only the constructor that takes a
 * source view, so the caller must pass the fragment's root view.
 */
package com.valvovo.app.life.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import com.valvovo.app.life.R;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.Utils;

public class AdviceBookListFragment_ViewBinding implements Unbinder {
  private AdviceBookListFragment target;

  @UiThread
  public AdviceBookListFragment_ViewBinding(AdviceBookListFragment target, View source) {
    this.target = target;

    // Both lookups throw if the id is missing or has the wrong type, so the fragment layout must
    // contain rv_product and swipeLayout.
    target.rvProduct = Utils.findRequiredViewAsType(source, R.id.rv_product, "field 'rvProduct'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdviceBookListFragment target = this.target;
    // One-shot: once target is null, any further unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvProduct = null;
    target.swipeLayout = null;
  }


}
