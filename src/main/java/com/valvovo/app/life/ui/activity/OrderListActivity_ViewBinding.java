/*
 * Connects an OrderListActivity to the views of its layout. The constructor looks up each required
 * view by id and stores it in the activity's fields. It also attaches debounced click listeners to
 * the back row and the three tabs, and each of these listeners forwards to the activity's onClick.
 * unbind reverses this by nulling the view fields and detaching the four listeners, and it may run
 * only once per binding.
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

public class OrderListActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound. unbind sets it to null, and that null is how a second unbind call is
     * detected.
     */
    private OrderListActivity target;
    /**
     * The four views that get listeners are also kept here, so unbind can still remove those
     * listeners after the activity's fields are nulled.
     */
    private View rlBackView;
    private View llTab1View;
    private View llTab2View;
    private View llTab3View;

    /**
     * Uses the window's decor view as the lookup root, so the activity's layout must already be
     * set. Otherwise every required lookup below throws.
     */
    @UiThread
    public OrderListActivity_ViewBinding(OrderListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * A findRequiredView call throws IllegalStateException when the id is absent from source. The
     * typed variants also throw when the view has a different class. So a layout missing any of
     * these ids fails here rather than later with a null field.
     */
    @UiThread
    public OrderListActivity_ViewBinding(final OrderListActivity target, View source) {
        this.target = target;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // The one local view is reused for the back row and each tab. It is stored in the activity
        // field and in a private member, then given a listener that calls the shared onClick,
        // which must tell the rows apart by view id.
        View view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onClick'");
        target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
        this.rlBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.title1 = Utils.findRequiredViewAsType(source, R.id.title_1, "field 'title1'", TextView.class);
        target.title2 = Utils.findRequiredViewAsType(source, R.id.title_2, "field 'title2'", TextView.class);
        target.title3 = Utils.findRequiredViewAsType(source, R.id.title_3, "field 'title3'", TextView.class);
        target.iv1 = Utils.findRequiredViewAsType(source, R.id.iv_1, "field 'iv1'", ImageView.class);
        target.iv2 = Utils.findRequiredViewAsType(source, R.id.iv_2, "field 'iv2'", ImageView.class);
        target.iv3 = Utils.findRequiredViewAsType(source, R.id.iv_3, "field 'iv3'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_tab_1, "field 'llTab1' and method 'onClick'");
        target.llTab1 = Utils.castView(view, R.id.ll_tab_1, "field 'llTab1'", LinearLayout.class);
        this.llTab1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_tab_2, "field 'llTab2' and method 'onClick'");
        target.llTab2 = Utils.castView(view, R.id.ll_tab_2, "field 'llTab2'", LinearLayout.class);
        this.llTab2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_tab_3, "field 'llTab3' and method 'onClick'");
        target.llTab3 = Utils.castView(view, R.id.ll_tab_3, "field 'llTab3'", LinearLayout.class);
        this.llTab3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.view1 = Utils.findRequiredView(source, R.id.view_1, "field 'view1'");
        target.view2 = Utils.findRequiredView(source, R.id.view_2, "field 'view2'");
        target.view3 = Utils.findRequiredView(source, R.id.view_3, "field 'view3'");
    }

    /**
     * Clearing target first makes any repeat call take the exception branch. The listeners are
     * removed because each anonymous listener holds the activity, which would otherwise stay
     * reachable from the views.
     */
    @Override
    @CallSuper
    public void unbind() {
        OrderListActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.tvTitle = null;
            target.rlBack = null;
            target.title1 = null;
            target.title2 = null;
            target.title3 = null;
            target.iv1 = null;
            target.iv2 = null;
            target.iv3 = null;
            target.llTab1 = null;
            target.llTab2 = null;
            target.llTab3 = null;
            target.view1 = null;
            target.view2 = null;
            target.view3 = null;
            this.rlBackView.setOnClickListener(null);
            this.rlBackView = null;
            this.llTab1View.setOnClickListener(null);
            this.llTab1View = null;
            this.llTab2View.setOnClickListener(null);
            this.llTab2View = null;
            this.llTab3View.setOnClickListener(null);
            this.llTab3View = null;
        }
    }
}
