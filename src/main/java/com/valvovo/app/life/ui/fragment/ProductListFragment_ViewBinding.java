package com.valvovo.app.life.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import com.valvovo.app.life.R;

import f.i_2;
import f.m0_2;

import p2.g_2;

public class ProductListFragment_ViewBinding implements Unbinder {
    private ProductListFragment target;

    @m0_2
    public ProductListFragment_ViewBinding(ProductListFragment target, View source) {
        this.target = target;
        target.rvProduct = g_2.f(source, R.id.rv_product, "field 'rvProduct'", RecyclerView.class);
        target.swipeLayout = g_2.f(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    }

    @Override // butterknife.Unbinder
    @i_2
    public void unbind() {
        ProductListFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.rvProduct = null;
        target.swipeLayout = null;
    }
}
