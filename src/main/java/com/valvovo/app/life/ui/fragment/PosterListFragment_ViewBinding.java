package com.valvovo.app.life.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import com.valvovo.app.life.R;

import f.i_2;
import f.m0_2;

import p2.g_2;

/**
 * Binds the list and the swipe layout from the fragment's root view. unbind nulls both fields
 * again so the fragment stops holding them.
 */
public class PosterListFragment_ViewBinding implements Unbinder {
    private PosterListFragment target;

    @m0_2
    public PosterListFragment_ViewBinding(PosterListFragment target, View source) {
        this.target = target;
        target.rvProduct = g_2.f(source, R.id.rv_product, "field 'rvProduct'", RecyclerView.class);
        target.swipeLayout = g_2.f(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    }

    @Override // butterknife.Unbinder
    @i_2
    public void unbind() {
        PosterListFragment target = this.target;
        // unbind works once per binding; a second call throws because the target was already
        // cleared.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.rvProduct = null;
        target.swipeLayout = null;
    }
}
