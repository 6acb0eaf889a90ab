/*
 * Fills the product list fragment's rvProduct and swipeLayout fields from the given root view, and
 * sets them back to null on unbind. Both lookups throw when the id is missing or the view has an
 * unexpected type, so the layout needs both ids.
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

public class ProductListFragment_ViewBinding implements Unbinder {
    private ProductListFragment target;

    @UiThread
    public ProductListFragment_ViewBinding(ProductListFragment target, View source) {
        this.target = target;
        target.rvProduct = Utils.findRequiredViewAsType(source, R.id.rv_product, "field 'rvProduct'", RecyclerView.class);
        // The swipe layout is looked up as well, because the fragment registers its refresh
        // listener on it.
        target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        ProductListFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is dropped first, so any repeated unbind fails at the null check above.
        this.target = null;
        target.rvProduct = null;
        target.swipeLayout = null;
    }
}
