/*
 * Binds NoticeActivity's annotated view fields to views found under a root view, and routes clicks
 * on the back view and the mark-all-read view to its onClick. The one-argument constructor
 * searches the window's decor view. unbind clears the fields and the listeners, and a second call
 * throws.
 */
package com.valvovo.app.life.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import com.valvovo.app.life.R;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class NoticeActivity_ViewBinding implements Unbinder {
    private NoticeActivity target;

    /**
     * Kept so unbind can detach the click listeners.
     */
    private View readClickView;
    private View backView;

    @UiThread
    public NoticeActivity_ViewBinding(NoticeActivity target) {
        // Uses the whole window's decor view as the search root.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NoticeActivity_ViewBinding(NoticeActivity target, View source) {
        this.target = target;
        // The description string names the field in the error raised when the view is missing or
        // has another type.
        target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title,
                "field 'rlTitle'", RelativeLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title,
                "field 'tvTitle'", TextView.class);
        target.rvNotice = Utils.findRequiredViewAsType(source, R.id.rv_notice,
                "field 'rvNotice'", RecyclerView.class);
        target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout,
                "field 'swipeLayout'", SwipeRefreshLayout.class);
        View view;
        view = Utils.findRequiredView(source, R.id.rl_back,
                "method 'onClick'");
        backView = view;
        // The debouncing listener drops repeated clicks before they reach onClick, which then
        // applies ClickThrottle as well.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_read_click,
                "method 'onClick'");
        readClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copied to a local so the target's fields can still be cleared after this.target is
        // nulled; the null check makes a second unbind fail.
        NoticeActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.rlTitle = null;
        target.tvTitle = null;
        target.rvNotice = null;
        target.swipeLayout = null;

        // Removing the listeners stops the views from keeping a reference to the target.
        backView.setOnClickListener(null);
        backView = null;
        readClickView.setOnClickListener(null);
        readClickView = null;
    }
}
