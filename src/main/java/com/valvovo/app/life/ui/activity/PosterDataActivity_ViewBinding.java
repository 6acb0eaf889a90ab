/*
 * Assigns PosterDataActivity's annotated fields by finding each required view by id under a root
 * view, and clears them again in unbind. No click listeners are attached here; PosterDataActivity
 * wires its own clicks in code.
 */
package com.valvovo.app.life.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import com.valvovo.app.life.R;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.Utils;

public class PosterDataActivity_ViewBinding implements Unbinder {
    private PosterDataActivity target;

    @UiThread
    public PosterDataActivity_ViewBinding(PosterDataActivity target) {
        // Defaults the search root to the window's decor view, covering the whole activity layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PosterDataActivity_ViewBinding(PosterDataActivity target, View source) {
        // The target is kept only so unbind can reach its fields; it is the single piece of state
        // here.
        this.target = target;

        // Each lookup throws if its id is absent or the view is not of the requested type, so a
        // layout missing any of these views fails here.
        target.rvProduct = Utils.findRequiredViewAsType(source, R.id.rv_product, "field 'rvProduct'", RecyclerView.class);
        target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
        target.countShare = Utils.findRequiredViewAsType(source, R.id.count_share, "field 'countShare'", TextView.class);
        target.countView = Utils.findRequiredViewAsType(source, R.id.count_view, "field 'countView'", TextView.class);
        target.rateTransform = Utils.findRequiredViewAsType(source, R.id.rate_transform, "field 'rateTransform'", TextView.class);
        target.avator = Utils.findRequiredViewAsType(source, R.id.avator, "field 'avator'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.name, "field 'tvName'", TextView.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.phone,"field 'tvPhone'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PosterDataActivity target = this.target;
        // Guards against unbinding twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to the views.
        target.rvProduct = null;
        target.swipeLayout = null;
        target.countShare = null;
        target.countView = null;
        target.rateTransform = null;
        target.avator = null;
        target.tvName = null;
        target.tvPhone = null;
    }
}
