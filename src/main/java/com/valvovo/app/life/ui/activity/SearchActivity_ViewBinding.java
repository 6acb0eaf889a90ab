package com.valvovo.app.life.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.valvovo.app.life.R;
import com.zhy.view.flowlayout.TagFlowLayout;

import annotation.CallbackMarker;
import annotation.ConstructorMarker;

import binding.ClickListener;
import binding.ViewFinder;

public class SearchActivity_ViewBinding implements Unbinder {
    private SearchActivity target;

    private View viewTvSearch;
    private View viewTvClear;

    @ConstructorMarker
    public SearchActivity_ViewBinding(SearchActivity target) {
        // Uses the window's decor view as the source, so every id is searched across the whole
        // window.
        this(target, target.getWindow().getDecorView());
    }

    @ConstructorMarker
    public SearchActivity_ViewBinding(final SearchActivity target, View source) {
        this.target = target;

        View view;
        // The text names the field and the method that rely on this id. tv_search is required, not
        // optional.
        view = ViewFinder.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onClick'");
        target.tvSearch = ViewFinder.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
        // Kept so unbind can detach the listener from this exact view.
        viewTvSearch = view;
        view.setOnClickListener(
                new ClickListener() {
                    @Override
                    public void doClick(View clicked) {
                        // Both buttons route to the same onClick, which tells them apart by view
                        // id.
                        target.onClick(clicked);
                    }
                });
        view = ViewFinder.findRequiredView(source, R.id.tv_clear, "field 'tvClear' and method 'onClick'");
        target.tvClear = ViewFinder.castView(view, R.id.tv_clear, "field 'tvClear'", TextView.class);
        viewTvClear = view;
        view.setOnClickListener(
                new ClickListener() {
                    @Override
                    public void doClick(View clicked) {
                        target.onClick(clicked);
                    }
                });
        // These views only fill fields and get no listeners, so unbind only nulls them.
        target.tflHistory = ViewFinder.findRequiredViewAsType(source, R.id.tfl_history, "field 'tflHistory'", TagFlowLayout.class);
        target.tflHot = ViewFinder.findRequiredViewAsType(source, R.id.tfl_hot, "field 'tflHot'", TagFlowLayout.class);
        target.etProductName = ViewFinder.findRequiredViewAsType(source, R.id.et_product_name, "field 'etProductName'", EditText.class);
        target.rvProduct = ViewFinder.findRequiredViewAsType(source, R.id.rv_product, "field 'rvProduct'", RecyclerView.class);
        target.llHistory = ViewFinder.findRequiredViewAsType(source, R.id.ll_history, "field 'llHistory'", LinearLayout.class);
        target.llHot = ViewFinder.findRequiredViewAsType(source, R.id.ll_hot, "field 'llHot'", LinearLayout.class);
    }

    @Override
    @CallbackMarker
    public void unbind() {
        SearchActivity target = this.target;
        // A second unbind throws, since the first one clears target.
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

        // The anonymous listeners capture target. Removing them drops the last reference this
        // binding holds to the activity.
        viewTvSearch.setOnClickListener(null);
        viewTvSearch = null;
        viewTvClear.setOnClickListener(null);
        viewTvClear = null;
    }
}
