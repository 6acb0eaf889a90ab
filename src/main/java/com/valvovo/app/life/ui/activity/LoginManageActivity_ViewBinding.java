/*
 * Connects LoginManageActivity to its layout: the constructor looks up four views into the
 * activity's fields and attaches a debouncing click listener to five clickable views, each
 * forwarding to onClick. unbind later reverses both steps. The clickable views are kept in fields
 * so that unbind can detach their listeners.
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

public class LoginManageActivity_ViewBinding implements Unbinder {
    /**
     * Holds the bound activity until unbind and is null afterwards, which is how a second unbind
     * is detected.
     */
    private LoginManageActivity target;

    private View resetPwdView;
    private View changePwdView;
    private View setFingerView;
    private View setWechatView;

    private View backView;

    @UiThread
    public LoginManageActivity_ViewBinding(LoginManageActivity loginManageActivity) {
        // Without an explicit root the whole window decor view is searched, so this must run after
        // the activity's content view is set.
        this(loginManageActivity, loginManageActivity.getWindow().getDecorView());
    }

    @UiThread
    public LoginManageActivity_ViewBinding(LoginManageActivity loginManageActivity, View view) {
        this.target = loginManageActivity;
        // findRequiredViewAsType throws if the id is absent or has another type, and puts the
        // quoted field description in the message. A layout missing any of these ids therefore
        // fails at bind time rather than later.
        loginManageActivity.rlTitle = Utils.findRequiredViewAsType(view, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
        loginManageActivity.tvTitle = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
        loginManageActivity.tvBindFingerStatus = Utils.findRequiredViewAsType(view, R.id.bind_finger_status, "field 'tvBindFingerStatus'", TextView.class);
        loginManageActivity.tvBindWechatStatus = Utils.findRequiredViewAsType(view, R.id.bind_wechat_status, "field 'tvBindWechatStatus'", TextView.class);
        View findRequiredView = Utils.findRequiredView(view, R.id.click_reset_pwd, "method 'onClick'");
        this.resetPwdView = findRequiredView;
        // ButterKnife's DebouncingOnClickListener drops a click that follows another too closely,
        // so a burst of rapid taps is thinned before onClick's own ClickThrottle check.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                loginManageActivity.onClick(view);
            }
        });

        View findRequiredView2 = Utils.findRequiredView(view, R.id.click_change_pwd, "method 'onClick'");
        this.changePwdView = findRequiredView2;
        findRequiredView2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                loginManageActivity.onClick(view);
            }
        });

        View findRequiredView3 = Utils.findRequiredView(view, R.id.click_set_finger, "method 'onClick'");
        this.setFingerView = findRequiredView3;
        findRequiredView3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                loginManageActivity.onClick(view);
            }
        });
        // Same forwarding pattern for the WeChat row; each of the five ids gets one listener and
        // one stored view.
        View findRequiredView4 = Utils.findRequiredView(view, R.id.click_set_wechat, "method 'onClick'");
        this.setWechatView = findRequiredView4;
        findRequiredView4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                loginManageActivity.onClick(view);
            }
        });

        View findRequiredView5 = Utils.findRequiredView(view, R.id.rl_back, "method 'onClick'");
        this.backView = findRequiredView5;
        findRequiredView5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                loginManageActivity.onClick(view);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        LoginManageActivity loginManageActivity = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (loginManageActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is cleared first, then the activity's view fields, and then each listener is
        // removed so the views keep no path back to the activity.
        this.target = null;
        loginManageActivity.rlTitle = null;
        loginManageActivity.tvTitle = null;
        loginManageActivity.tvBindFingerStatus = null;
        loginManageActivity.tvBindWechatStatus = null;
        this.resetPwdView.setOnClickListener(null);
        this.resetPwdView = null;
        this.changePwdView.setOnClickListener(null);
        this.changePwdView = null;
        this.setFingerView.setOnClickListener(null);
        this.setFingerView = null;
        this.setWechatView.setOnClickListener(null);
        this.setWechatView = null;

        this.backView.setOnClickListener(null);
        this.backView = null;
    }
}
