/*
 * Finds the RecyclerView with id rv_product in the source view and stores it in the fragment's
 * rvProduct field, then nulls it on unbind. Each lookup throws if the view is missing or is not a
 * RecyclerView.
 */
package com.valvovo.app.life.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.valvovo.app.life.R;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.Utils;

public class HomeProductFragment_ViewBinding implements Unbinder {
    private HomeProductFragment target;

    @UiThread
    public HomeProductFragment_ViewBinding(HomeProductFragment target, View source) {
        this.target = target;
        target.rvProduct = Utils.findRequiredViewAsType(source, R.id.rv_product, "field 'rvProduct'", RecyclerView.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        HomeProductFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is cleared before the field, so only the first unbind succeeds and any later
        // call throws.
        this.target = null;
        target.rvProduct = null;
    }
}
