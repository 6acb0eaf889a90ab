/*
 * Wires the poster list fragment's RecyclerView (rv_product) and SwipeRefreshLayout (swipeLayout)
 * from its inflated layout, and clears both on unbind. Each lookup throws if its id is absent or
 * has a different view type, so the layout must contain both views.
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

public class PosterListFragment_ViewBinding implements Unbinder {
    private PosterListFragment target;

    @UiThread
    public PosterListFragment_ViewBinding(PosterListFragment target, View source) {
        this.target = target;
        target.rvProduct = Utils.findRequiredViewAsType(source, R.id.rv_product, "field 'rvProduct'", RecyclerView.class);
        target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        PosterListFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first lets unbind run once. A second call reaches the check above and
        // throws.
        this.target = null;
        target.rvProduct = null;
        target.swipeLayout = null;
    }
}
