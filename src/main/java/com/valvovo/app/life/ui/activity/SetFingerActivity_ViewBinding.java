/*
 * Connects SetFingerActivity's layout views to its fields and routes clicks on the switch on,
 * switch off and back views to its onClick. Each view is looked up by id in the source view, and a
 * missing required view stops binding with an error. unbind undoes every step and may run only
 * once.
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

public class SetFingerActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, and a null value marks the binding as already cleared.
     */
    private SetFingerActivity target;

    /**
     * These views are kept here so unbind can remove their click listeners; the back view is
     * stored only here and in no activity field.
     */
    private View switchOnView;
    private View switchOffView;
    private View backView;

    @UiThread
    public SetFingerActivity_ViewBinding(SetFingerActivity target) {
        // Binds against the window's decor view, so the activity's layout must already be set or
        // the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SetFingerActivity_ViewBinding(SetFingerActivity target, View source) {
        this.target = target;

        target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // The description string names the field and the handler that need this view, for the
        // error raised when the id is not found.
        View switch_on = Utils.findRequiredView(source, R.id.switch_on, "field 'switchOn' and method 'onClick'");
        target.switchOn = switch_on;
        switchOnView = switch_on;
        // DebouncingOnClickListener drops quick repeat clicks before they reach onClick, which
        // also applies its own ClickThrottle check.
        switch_on.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        View switch_off = Utils.findRequiredView(source, R.id.switch_off, "field 'switchOff' and method 'onClick'");
        target.switchOff = switch_off;
        switchOffView = switch_off;
        switch_off.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        // The back row has only a click handler and no field, so it is bound only for its
        // listener.
        backView = Utils.findRequiredView(source, R.id.rl_back, "method 'onClick'");
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SetFingerActivity target = this.target;
        // A second call throws instead of silently running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlTitle = null;
        target.tvTitle = null;
        target.switchOn = null;
        target.switchOff = null;

        // Removing the listeners means the views no longer hold the anonymous classes that refer
        // to the activity.
        switchOnView.setOnClickListener(null);
        switchOnView = null;
        switchOffView.setOnClickListener(null);
        switchOffView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
