/*
 * Verifies the user with an SMS code before the password reset. initPhoneAndWatcher shows a masked
 * phone number read from the "SP_PHONE" preference. It also keeps the commit control clickable
 * only while the code field is non-empty. The get-SMS control runs requestSmsCode, which posts
 * pendingLabel as vsCodeToken with type "1" to sendSms and, on a "200" reply, starts a new
 * SmsCountdown over the get-SMS and wait views. Commit runs verifySmsCode, which posts the token,
 * the typed code and type "1" to checkSmsCode and on "200" asks the activity for step 3.0.
 */
package com.valvovo.app.life.ui.fragment.pwd.reset;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import timer.SmsCountdown;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.valvovo.app.life.R;
import com.valvovo.app.life.ui.activity.ResetPwdActivity;

import app.net.ApiConfig;
import app.net.StringCallback;
import app.network.api.ApiService;

import com.valvovo.app.life.base.BaseFragment;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.core.content.ContextCompat;

import app.util.ClickThrottle;
import app.util.MaskUtil;
import app.util.ToastHelper;

import log.Logger;

import app.util.SpUtil;

import java.util.HashMap;
import java.util.Map;

public class ResetPwdSmsFragment extends BaseFragment {

    private static final String TAG = "ResetPwdSmsFragment";

    /**
     * Set in initView; it provides pendingLabel and receives goBack and showStep.
     */
    public ResetPwdActivity activity;

    /**
     * Holds only the latest countdown, because each "200" reply from sendSms replaces the
     * reference with a new SmsCountdown.
     */
    public SmsCountdown countDownTimer;

    /**
     * The raw number read in initPhoneAndWatcher; the view shows only MaskUtil's masked form.
     */
    public String phone;

    @BindView(R.id.rl_title)
    public RelativeLayout rlTitle;
    @BindView(R.id.tv_title)
    public TextView tvTitle;

    @BindView(R.id.tv_mobile_mask)
    public TextView tvMobileMask;

    @BindView(R.id.et_input)
    public EditText etInput;

    @BindView(R.id.btn_commit)
    public View btnCommit;

    @BindView(R.id.rl_back)
    public View btnBack;

    @BindView(R.id.click_get_sms)
    public View clickGetSms;

    @BindView(R.id.wait_get_sms)
    public TextView waitGetSms;

    public static ResetPwdSmsFragment newInstance(Bundle args) {
        ResetPwdSmsFragment fragment = new ResetPwdSmsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View createView(@NonNull @org.jetbrains.annotations.NotNull LayoutInflater inflater, @Nullable @org.jetbrains.annotations.Nullable ViewGroup container, @Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_reset_pwd_sms, container, false);
    }

    @Override
    public void initView() {

        tvTitle.setText("重置密码");
        rlTitle.setBackgroundColor(Color.WHITE);

        activity = (ResetPwdActivity) getActivity();

        bindClicks();
        initPhoneAndWatcher();
    }

    private void bindClicks() {
        btnCommit.setOnClickListener(this::onCommitClick);
        // Must follow setOnClickListener, which makes the view clickable. The input watcher
        // enables the control again once a code is typed.
        btnCommit.setClickable(false);

        btnBack.setOnClickListener(this::onBackClick);

        clickGetSms.setOnClickListener(this::onGetSmsClick);
    }

    private void initPhoneAndWatcher() {
        // The number comes from local preferences, not from the activity's pendingText that the
        // choose step set from the server reply.
        phone = SpUtil.getString("SP_PHONE");
        tvMobileMask.setText(MaskUtil.maskPhone(phone));

        etInput.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {

                // The length counts spaces too, so " " enables commit, while an empty field
                // disables it and restores the disabled background.
                if (s.toString().length() > 0) {
                    btnCommit.setClickable(true);
                    btnCommit.setBackground(ContextCompat.getDrawable(activity, R.mipmap.btn_enable));
                } else {
                    btnCommit.setClickable(false);
                    btnCommit.setBackground(ContextCompat.getDrawable(activity, R.drawable.btn_disable));
                }
            }

        });
    }

    private void onGetSmsClick(View view) {
        // 启用防抖动
        if (!ClickThrottle.isClickAllowed(TAG)) {
            // This handler and onCommitClick pass the same TAG to ClickThrottle, so any limit it
            // keeps per key covers both controls together.
            return;
        }

        requestSmsCode();
    }

    private void onCommitClick(View view) {
        // 启用防抖动
        if (!ClickThrottle.isClickAllowed(TAG)) {
            return;
        }

        verifySmsCode();
    }

    private void onBackClick(View view) {
        activity.goBack();
    }

    private void requestSmsCode() {
        Map<String, Object> validateCodeParam = new HashMap<>();

        // The send and the later check carry the same pendingLabel value and both use type "1".
        validateCodeParam.put("vsCodeToken", activity.pendingLabel);
        validateCodeParam.put("type", "1");

        ApiService api = ApiConfig.gatewayClient.create(ApiService.class);

        api.sendSms(JSON.toJSONString(validateCodeParam)).enqueue(new StringCallback() {
            @Override
            public void onError(Throwable t) {
                ToastHelper.showShortToast(t.getMessage());
                Logger.log(t.getMessage());
            }

            @Override
            public void onSuccess(String response) {
                if (activity == null || activity.isFinishing()) {
                    return;
                }
                Logger.log(response);

                JSONObject obj = JSON.parseObject(response);
                String code = obj.getString("code");
                String msg = obj.getString("msg");

                if ("200".equals(code)) {
                    // SmsCountdown is created only after the server accepts the send. A
                    // rejected send shows the message and leaves the get-SMS control unchanged.
                    countDownTimer = new SmsCountdown(clickGetSms, waitGetSms);
                } else {
                    ToastHelper.showShortToast(msg);
                }
            }
        });
    }

    private void verifySmsCode() {
        Map<String, Object> validateCodeParam = new HashMap<>();

        validateCodeParam.put("vsCodeToken", activity.pendingLabel);
        // The code is sent exactly as typed and is not trimmed; the watcher only makes sure that
        // it is non-empty before commit can be tapped.
        validateCodeParam.put("vsCode", etInput.getText().toString());
        validateCodeParam.put("type", "1");

        ApiService api = ApiConfig.gatewayClient.create(ApiService.class);

        api.checkSmsCode(JSON.toJSONString(validateCodeParam)).enqueue(new StringCallback() {
            @Override
            public void onError(Throwable t) {
                ToastHelper.showShortToast(t.getMessage());
                Logger.log(t.getMessage());
            }

            @Override
            public void onSuccess(String response) {
                if (activity == null || activity.isFinishing()) {
                    return;
                }
                Logger.log(response);

                JSONObject obj = JSON.parseObject(response);
                String code = obj.getString("code");
                String msg = obj.getString("msg");

                if ("200".equals(code)) {
                    // A "200" reply moves on to step 3.0, as the ID fragment does. Any other reply
                    // shows msg and leaves the user here to retype the code or request a new one.
                    activity.showStep(3.0);
                } else {
                    ToastHelper.showShortToast(msg);
                }
            }
        });
    }
}
