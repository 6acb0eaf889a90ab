/*
 * Binds NoticeDetailActivity's header and detail text fields to views found under a root view, and
 * sends clicks on the back view to its onClick. The one-argument constructor searches the window's
 * decor view. unbind nulls the fields and detaches the listener, and a second call throws.
 */
package com.valvovo.app.life.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.valvovo.app.life.R;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class NoticeDetailActivity_ViewBinding implements Unbinder {
    /**
     * Becomes null after unbind, which marks the bindings as cleared.
     */
    private NoticeDetailActivity target;

    /**
     * Kept only so unbind can remove its click listener.
     */
    private View backView;

    @UiThread
    public NoticeDetailActivity_ViewBinding(NoticeDetailActivity target) {
        // Searches the whole window's decor view for the bound ids.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NoticeDetailActivity_ViewBinding(NoticeDetailActivity target, View source) {
        // Each lookup fails with an error naming the field if the id is absent or has the wrong
        // view type.
        this.target = target;
        target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title,
                "field 'rlTitle'", RelativeLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title,
                "field 'tvTitle'", TextView.class);
        target.noticeDetailTitle = Utils.findRequiredViewAsType(source, R.id.notice_detail_title,
                "field 'noticeDetailTitle'", TextView.class);
        target.noticeDetailDatetime = Utils.findRequiredViewAsType(source, R.id.notice_detail_datetime,
                "field 'noticeDetailDatetime'", TextView.class);
        target.noticeDetailContent = Utils.findRequiredViewAsType(source, R.id.notice_detail_content,
                "field 'noticeDetailContent'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.rl_back,
                "method 'onClick'");
        backView = view;
        // The debouncing listener filters out repeated clicks before onClick applies its own
        // throttle.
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
        // A local copy lets the fields be cleared after the binding reference is dropped; a
        // repeated unbind throws IllegalStateException.
        NoticeDetailActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.rlTitle = null;
        target.tvTitle = null;
        target.noticeDetailTitle = null;
        target.noticeDetailDatetime = null;
        target.noticeDetailContent = null;

        // Detaching the listener releases the reference the anonymous class holds to the target.
        backView.setOnClickListener(null);
        backView = null;
    }
}
