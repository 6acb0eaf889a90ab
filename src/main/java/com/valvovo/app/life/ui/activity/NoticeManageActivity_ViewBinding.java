/*
 * Binds NoticeManageActivity's header, status and switch fields to views found under a root view.
 * It routes clicks on the no-disturb row, the back view and the system-settings row to its
 * onClick. The one-argument constructor searches the window's decor view. unbind nulls every field
 * and detaches all listeners, and a second call throws.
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

public class NoticeManageActivity_ViewBinding implements Unbinder {
    private NoticeManageActivity target;

    /**
     * The three views are kept so unbind can clear their click listeners.
     */
    private View noDisturbClickView;
    private View backView;
    private View sysNoticeClickView;

    @UiThread
    public NoticeManageActivity_ViewBinding(NoticeManageActivity target) {
        // Passes the window's decor view as the root for every lookup.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NoticeManageActivity_ViewBinding(NoticeManageActivity target, View source) {
        this.target = target;
        target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title,
                "field 'rlTitle'", RelativeLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title,
                "field 'tvTitle'", TextView.class);
        target.tvNotice = Utils.findRequiredViewAsType(source, R.id.sys_notice_status,
                "field 'tvNotice'", TextView.class);
        target.viewNoDisturb = Utils.findRequiredView(source, R.id.notice_no_disturb,
                "field 'viewNoDisturb'");
        View view;
        // This view is both a field and a click target, so its error description names both.
        view = Utils.findRequiredView(source, R.id.notice_no_disturb_click,
                "field 'viewNoDisturbClick' and method 'onClick'");
        target.viewNoDisturbClick = view;
        noDisturbClickView = view;
        // Debounced before onClick, which also applies ClickThrottle.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        // Plain View lookups need no type check, unlike the TextView fields above.
        target.viewSwitchOn = Utils.findRequiredView(source, R.id.switch_on,
                "field 'viewSwitchOn'");
        target.viewSwitchOff = Utils.findRequiredView(source, R.id.switch_off,
                "field 'viewSwitchOff'");
        view = Utils.findRequiredView(source, R.id.rl_back,
                "method 'onClick'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        // The system-settings row is bound only for clicks and is never stored on the target.
        view = Utils.findRequiredView(source, R.id.sys_notice_click,
                "method 'onClick'");
        sysNoticeClickView = view;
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
        // Takes a local copy before nulling the reference, so a repeated unbind throws instead of
        // clearing twice.
        NoticeManageActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.rlTitle = null;
        target.tvTitle = null;
        target.tvNotice = null;
        target.viewNoDisturb = null;
        target.viewNoDisturbClick = null;
        target.viewSwitchOn = null;
        target.viewSwitchOff = null;

        // Every listener is removed before its view reference is dropped.
        noDisturbClickView.setOnClickListener(null);
        noDisturbClickView = null;
        backView.setOnClickListener(null);
        backView = null;
        sysNoticeClickView.setOnClickListener(null);
        sysNoticeClickView = null;
    }
}
