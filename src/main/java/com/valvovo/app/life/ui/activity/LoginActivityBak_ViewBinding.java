/*
 * Connects a LoginActivityBak instance to its layout. The constructor looks up twenty views in the
 * given root, stores each in a field of the target and attaches debounced click listeners to six
 * of them, which forward to target.onClick. It keeps those six views in its own fields so unbind
 * can detach their listeners, and unbind also nulls every view field on the target. A second
 * unbind throws.
 */
package com.valvovo.app.life.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvovo.app.life.R;

public class LoginActivityBak_ViewBinding implements Unbinder {
    /**
     * The bound activity; unbind sets it to null, which is how a repeated unbind is detected.
     */
    private LoginActivityBak target;

    /**
     * The six views that received click listeners, kept only so unbind can remove them; the other
     * views are stored on the target alone.
     */
    private View tvLoginClick;
    private View tvProtocolClick;
    private View tvPolicyClick;
    private View tvLoginBySmsClick;
    private View tvLoginByIdClick;
    private View tvTimerClick;

    @UiThread
    public LoginActivityBak_ViewBinding(LoginActivityBak target) {
        // Uses the window's decor view as the search root, so an id anywhere in the activity's
        // window is found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LoginActivityBak_ViewBinding(final LoginActivityBak target, View source) {
        this.target = target;

        // findRequiredViewAsType throws an exception naming the quoted field when the id is absent
        // from source or the view is not of the given class. A layout missing any of these ids
        // therefore stops construction rather than leaving a null field.
        target.etUsername = Utils.findRequiredViewAsType(source, R.id.et_username, "field 'etUsername'", EditText.class);
        target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
        target.etMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'etMobile'", EditText.class);
        target.etSmsCode = Utils.findRequiredViewAsType(source, R.id.et_sms_code, "field 'etSmsCode'", EditText.class);
        // A single local is reused for each clickable view: the view is found, cast into the
        // target field, remembered for unbind, and then given its listener.
        View view;
        view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onClick'");
        target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
        tvLoginClick = view;
        // DebouncingOnClickListener drops a click that arrives while an earlier one is still
        // pending on the main thread, then calls doClick. Here doClick routes all six views to the
        // same target.onClick, so that one method receives every click.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.cbAgree = Utils.findRequiredViewAsType(source, R.id.cb_agree, "field 'cbAgree'", CheckBox.class);
        target.tvTip1 = Utils.findRequiredViewAsType(source, R.id.tv_tip_1, "field 'tvTip1'", TextView.class);
        target.tvTip2 = Utils.findRequiredViewAsType(source, R.id.tv_tip_2, "field 'tvTip2'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_protocol, "field 'tvProtocol' and method 'onClick'");
        target.tvProtocol = Utils.castView(view, R.id.tv_protocol, "field 'tvProtocol'", TextView.class);
        tvProtocolClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_policy, "field 'tvPolicy' and method 'onClick'");
        target.tvPolicy = Utils.castView(view, R.id.tv_policy, "field 'tvPolicy'", TextView.class);
        tvPolicyClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.cbPsw = Utils.findRequiredViewAsType(source, R.id.cb_psw, "field 'cbPsw'", CheckBox.class);
        target.cbId = Utils.findRequiredViewAsType(source, R.id.cb_id, "field 'cbId'", CheckBox.class);
        target.llShake = Utils.findRequiredViewAsType(source, R.id.ll_shake, "field 'llShake'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_login_by_sms, "field 'tvLoginBySms' and method 'onClick'");
        target.tvLoginBySms = Utils.castView(view, R.id.tv_login_by_sms, "field 'tvLoginBySms'", TextView.class);
        tvLoginBySmsClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_login_by_id, "field 'tvLoginById' and method 'onClick'");
        target.tvLoginById = Utils.castView(view, R.id.tv_login_by_id, "field 'tvLoginById'", TextView.class);
        tvLoginByIdClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.llLoginById = Utils.findRequiredViewAsType(source, R.id.ll_login_by_id, "field 'llLoginById'", LinearLayout.class);
        target.llLoginBySms = Utils.findRequiredViewAsType(source, R.id.ll_login_by_sms, "field 'llLoginBySms'", LinearLayout.class);
        target.tvTip3 = Utils.findRequiredViewAsType(source, R.id.tv_tip_3, "field 'tvTip3'", TextView.class);
        target.tvTip4 = Utils.findRequiredViewAsType(source, R.id.tv_tip_4, "field 'tvTip4'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_timer, "field 'tvTimer' and method 'onClick'");
        target.tvTimer = Utils.castView(view, R.id.tv_timer, "field 'tvTimer'", TextView.class);
        tvTimerClick = view;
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
        LoginActivityBak target = this.target;
        // Fails fast on a second call, since the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the target's fields drops its references to the views, so the activity does not
        // keep holding them after unbinding.
        target.etUsername = null;
        target.etPassword = null;
        target.etMobile = null;
        target.etSmsCode = null;
        target.tvLogin = null;
        target.cbAgree = null;
        target.tvTip1 = null;
        target.tvTip2 = null;
        target.tvProtocol = null;
        target.tvPolicy = null;
        target.cbPsw = null;
        target.cbId = null;
        target.llShake = null;
        target.tvLoginBySms = null;
        target.tvLoginById = null;
        target.llLoginById = null;
        target.llLoginBySms = null;
        target.tvTip3 = null;
        target.tvTip4 = null;
        target.tvTimer = null;

        // Each listener is removed before the stored view reference is dropped. These six fields
        // are set only by the constructor, so unbind must follow a completed construction.
        tvLoginClick.setOnClickListener(null);
        tvLoginClick = null;
        tvProtocolClick.setOnClickListener(null);
        tvProtocolClick = null;
        tvPolicyClick.setOnClickListener(null);
        tvPolicyClick = null;
        tvLoginBySmsClick.setOnClickListener(null);
        tvLoginBySmsClick = null;
        tvLoginByIdClick.setOnClickListener(null);
        tvLoginByIdClick = null;
        tvTimerClick.setOnClickListener(null);
        tvTimerClick = null;
    }
}
