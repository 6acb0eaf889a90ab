/*
 * Binds SearchActivity's annotated view fields and click handler with ButterKnife. The constructor
 * looks up each required view in the source view, casts it and assigns it straight into the
 * activity's public fields. It also attaches debouncing click listeners that route tv_search and
 * tv_clear to SearchActivity.onClick. unbind reverses this by nulling those fields and removing
 * the two listeners, and it may run only once.
 */
package com.valvovo.app.life.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.valvovo.app.life.R;
import com.zhy.view.flowlayout.TagFlowLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SearchActivity_ViewBinding implements Unbinder {
    private SearchActivity target;

    /**
     * Kept only so unbind can detach the click listeners from these two views.
     */
    private View viewTvSearch;
    private View viewTvClear;

    @UiThread
    public SearchActivity_ViewBinding(SearchActivity target) {
        // With no explicit source, views are looked up from the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SearchActivity_ViewBinding(final SearchActivity target, View source) {
        this.target = target;

        View view;
        // The description strings are used in the exception message if the required view is
        // missing or has the wrong type.
        view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onClick'");
        target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
        viewTvSearch = view;
        // Clicks pass through ButterKnife's debouncing listener before reaching onClick, which
        // then applies its own one-second guard.
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View clicked) {
                        target.onClick(clicked);
                    }
                });
        view = Utils.findRequiredView(source, R.id.tv_clear, "field 'tvClear' and method 'onClick'");
        target.tvClear = Utils.castView(view, R.id.tv_clear, "field 'tvClear'", TextView.class);
        viewTvClear = view;
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View clicked) {
                        target.onClick(clicked);
                    }
                });
        // The remaining views have no click binding, so they are only found, type-checked and
        // assigned.
        target.tflHistory = Utils.findRequiredViewAsType(source, R.id.tfl_history, "field 'tflHistory'", TagFlowLayout.class);
        target.tflHot = Utils.findRequiredViewAsType(source, R.id.tfl_hot, "field 'tflHot'", TagFlowLayout.class);
        target.etProductName = Utils.findRequiredViewAsType(source, R.id.et_product_name, "field 'etProductName'", EditText.class);
        target.rvProduct = Utils.findRequiredViewAsType(source, R.id.rv_product, "field 'rvProduct'", RecyclerView.class);
        target.llHistory = Utils.findRequiredViewAsType(source, R.id.ll_history, "field 'llHistory'", LinearLayout.class);
        target.llHot = Utils.findRequiredViewAsType(source, R.id.ll_hot, "field 'llHot'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchActivity target = this.target;
        // Clearing target first makes a second unbind call fail here instead of touching nulled
        // views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvSearch = null;
        target.tvClear = null;
        target.tflHistory = null;
        target.tflHot = null;
        target.etProductName = null;
        target.rvProduct = null;
        target.llHistory = null;
        target.llHot = null;

        // Listeners are removed before the references are dropped so the views no longer call back
        // into the activity.
        viewTvSearch.setOnClickListener(null);
        viewTvSearch = null;
        viewTvClear.setOnClickListener(null);
        viewTvClear = null;
    }
}
