package com.valvovo.app.life.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import com.valvovo.app.life.R;

import annotation.CallbackMarker;
import annotation.ConstructorMarker;

import binding.ViewFinder;

/**
 * Binds the RecyclerView and SwipeRefreshLayout from the given root view. There are no listeners,
 * so unbind only nulls fields.
 */
public class AdviceBookListFragment_ViewBinding implements Unbinder {
  private AdviceBookListFragment target;

  @ConstructorMarker
  public AdviceBookListFragment_ViewBinding(AdviceBookListFragment target, View source) {
    this.target = target;

    target.rvProduct = ViewFinder.findRequiredViewAsType(source, R.id.rv_product, "field 'rvProduct'", RecyclerView.class);
    target.swipeLayout = ViewFinder.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallbackMarker
  public void unbind() {
    AdviceBookListFragment target = this.target;
    // Calling unbind twice throws because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvProduct = null;
    target.swipeLayout = null;
  }


}
