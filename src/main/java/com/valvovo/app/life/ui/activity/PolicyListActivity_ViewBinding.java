/*
 * Wires PolicyListActivity to its layout by finding each annotated view by id under a root view
 * and storing it in the matching public field. The back button and both tab containers also get
 * debounced click listeners that forward to target.onClick. unbind later nulls every field and
 * detaches those three listeners, so the binding can be cleared only once.
 */
package com.valvovo.app.life.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.valvovo.app.life.R;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PolicyListActivity_ViewBinding implements Unbinder {
    private PolicyListActivity target;

    @UiThread
    public PolicyListActivity_ViewBinding(PolicyListActivity target) {
        // With no root given, the window's decor view is used, so ids are searched across the
        // whole activity hierarchy.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PolicyListActivity_ViewBinding(final PolicyListActivity target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        View view;
        // The quoted description string appears in the exception Butter Knife throws when the id
        // is missing, naming the field and method that needed it.
        view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onClick'");
        target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
        // The raw view is kept so unbind can remove its listener even after the activity field has
        // been nulled.
        rlBackView = view;
        // DebouncingOnClickListener drops rapid repeat clicks, so a double tap triggers onClick
        // only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.title1 = Utils.findRequiredViewAsType(source, R.id.title_1, "field 'title1'", TextView.class);
        target.title2 = Utils.findRequiredViewAsType(source, R.id.title_2, "field 'title2'", TextView.class);
        target.iv1 = Utils.findRequiredViewAsType(source, R.id.iv_1, "field 'iv1'", ImageView.class);
        target.iv2 = Utils.findRequiredViewAsType(source, R.id.iv_2, "field 'iv2'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_tab_1, "field 'llTab1' and method 'onClick'");
        target.llTab1 = Utils.castView(view, R.id.ll_tab_1, "field 'llTab1'", LinearLayout.class);
        llTab1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_tab_2, "field 'llTab2' and method 'onClick'");
        target.llTab2 = Utils.castView(view, R.id.ll_tab_2, "field 'llTab2'", LinearLayout.class);
        llTab2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.view1 = Utils.findRequiredView(source, R.id.view_1, "field 'view1'");
        target.view2 = Utils.findRequiredView(source, R.id.view_2, "field 'view2'");
    }

    @Override
    @CallSuper
    public void unbind() {
        PolicyListActivity target = this.target;
        // A second unbind call fails here, because the first one already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.rlBack = null;
        target.title1 = null;
        target.title2 = null;
        target.iv1 = null;
        target.iv2 = null;
        target.llTab1 = null;
        target.llTab2 = null;
        target.view1 = null;
        target.view2 = null;

        // The anonymous listeners capture the final target parameter, so detaching them stops the
        // views from keeping the activity reachable.
        rlBackView.setOnClickListener(null);
        rlBackView = null;
        llTab1View.setOnClickListener(null);
        llTab1View = null;
        llTab2View.setOnClickListener(null);
        llTab2View = null;
    }

    private View rlBackView;
    private View llTab1View;
    private View llTab2View;
}
