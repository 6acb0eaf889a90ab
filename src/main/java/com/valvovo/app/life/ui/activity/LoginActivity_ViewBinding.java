/*
 * Attaches debounced click listeners to the five login-method icons found in the given root, each
 * forwarding to LoginActivity.onClick, the method that carries the @OnClick ids. It stores nothing
 * on the target, only the five views, so that unbind can remove their listeners. unbind throws if
 * called a second time.
 */
package com.valvovo.app.life.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvovo.app.life.R;

public class LoginActivity_ViewBinding implements Unbinder {
    /**
     * Kept only to detect a repeated unbind; the listeners capture the constructor's final target
     * parameter instead.
     */
    private LoginActivity target;

    private View simClick;
    private View smsClick;
    private View wechatClick;
    private View fingerClick;
    private View pwdClick;

    @UiThread
    public LoginActivity_ViewBinding(LoginActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        this.target = target;


        View view;
        // Each icon id is required: a layout lacking one makes findRequiredView throw, so all five
        // ids must exist in the window when this is built from the activity.
        view = Utils.findRequiredView(source, R.id.oauth_sim_icon, "method 'onClick'");
        simClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.oauth_sms_icon, "method 'onClick'");
        smsClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.oauth_wechat_icon, "method 'onClick'");
        wechatClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.oauth_finger_icon, "method 'onClick'");
        fingerClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.oauth_pwd_icon, "method 'onClick'");
        pwdClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        LoginActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        // Removing the listeners also drops the references to the activity that they hold through
        // the captured target.
        simClick.setOnClickListener(null);
        simClick = null;
        smsClick.setOnClickListener(null);
        smsClick = null;
        wechatClick.setOnClickListener(null);
        wechatClick = null;
        fingerClick.setOnClickListener(null);
        fingerClick = null;
        pwdClick.setOnClickListener(null);
        pwdClick = null;
    }
}
