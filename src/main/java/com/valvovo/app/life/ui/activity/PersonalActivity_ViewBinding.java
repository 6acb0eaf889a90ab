/*
 * Fills PersonalActivity's @BindView fields from its layout. Clicks on the back, header and
 * change-password rows are routed to the activity's onClick through debounced listeners. unbind,
 * allowed once, nulls those fields and removes the three listeners, whose anonymous classes hold
 * the activity.
 */
package com.valvovo.app.life.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.valvovo.app.life.R;

import de.hdodenhof.circleimageview.CircleImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PersonalActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind, and a null value marks the binding as already released.
     */
    private PersonalActivity target;
    /**
     * Kept so unbind can detach the click listeners after the activity fields are nulled.
     */
    private View rlBackView;
    private View rlHeaderView;
    private View rlChangePswView;

    /**
     * Binds against the window's decor view, so the content view must be set first or the required
     * lookups throw.
     */
    @UiThread
    public PersonalActivity_ViewBinding(PersonalActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Any id missing from source, or any view of the wrong class, throws IllegalStateException
     * here. So all six bound views are non-null once this constructor returns.
     */
    @UiThread
    public PersonalActivity_ViewBinding(final PersonalActivity target, View source) {
        this.target = target;
        target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        View view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onClick'");
        target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
        this.rlBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_header, "field 'rlHeader' and method 'onClick'");
        target.rlHeader = Utils.castView(view, R.id.rl_header, "field 'rlHeader'", RelativeLayout.class);
        this.rlHeaderView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_change_psw, "field 'rlChangePsw' and method 'onClick'");
        target.rlChangePsw = Utils.castView(view, R.id.rl_change_psw, "field 'rlChangePsw'", RelativeLayout.class);
        this.rlChangePswView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // civHeader gets no listener; only the three rows above do.
        target.civHeader = Utils.findRequiredViewAsType(source, R.id.civ_header, "field 'civHeader'", CircleImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PersonalActivity target = this.target;
        // A second unbind throws instead of repeating the cleanup.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.rlTitle = null;
            target.tvTitle = null;
            target.rlBack = null;
            target.rlHeader = null;
            target.rlChangePsw = null;
            target.civHeader = null;
            this.rlBackView.setOnClickListener(null);
            this.rlBackView = null;
            this.rlHeaderView.setOnClickListener(null);
            this.rlHeaderView = null;
            this.rlChangePswView.setOnClickListener(null);
            this.rlChangePswView = null;
        }
    }
}
