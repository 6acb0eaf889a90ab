/*
 * Runs the middle step of password recovery, between the account check and the new-password form.
 * When the fragment is shown, its tip displays the phone that the account step stored in
 * activity.smsCode. The send control posts the token from activity.password with type "1" to
 * sendSms and, on "200", starts an SmsCountdown over the send and wait views. Commit posts the
 * typed code with the same token and type to checkSmsCode and calls nextStep on "200". Any other
 * code, or a network error, shows a toast.
 */
package com.valvovo.app.life.ui.fragment.pwd.forget;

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
import com.valvovo.app.life.ui.activity.ForgetPwdActivity;

import com.valvovo.app.life.base.BaseFragment;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.net.ApiConfig;
import app.net.StringCallback;

import java.util.HashMap;
import java.util.Map;

import androidx.core.content.ContextCompat;

import app.util.ClickThrottle;
import app.util.ToastHelper;

import org.jetbrains.annotations.NotNull;

import log.Logger;

import app.network.api.ApiService;

public class ForgetPwdSmsFragment extends BaseFragment {
    /**
     * One key for ClickThrottle.isClickAllowed in both onSendCodeClick and onCommitClick, so the
     * two handlers share a throttle key.
     */
    public static final String TAG = "ForgetPwdSmsFragment";

    @BindView(R.id.rl_title)
    public RelativeLayout rlTitle;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.btn_commit)
    public View btnCommit;
    @BindView(R.id.rl_back)
    public View btnBack;
    @BindView(R.id.et_input)
    public EditText etInput;

    @BindView(R.id.click_get_sms)
    public View clickGetSms;
    @BindView(R.id.wait_get_sms)
    public TextView waitGetSms;
    @BindView(R.id.tv_show_tip)
    public TextView tvShowTip;

    public ForgetPwdActivity activity;

    /**
     * Replaced with a new SmsCountdown on every accepted send; it stays null until the first one.
     */
    public SmsCountdown countDownTimer;

    private void onBackClick(View view) {
        activity.previousStep();
    }

    private void onSendCodeClick(View v) {
        if (!ClickThrottle.isClickAllowed(TAG)) {
            return;
        }

        sendSmsCode();
    }

    /**
     * Needs activity, so it can only run after initView; the request body is the same JSON string
     * that is logged.
     */
    private void sendSmsCode() {


        //构建参数
        Map<String, String> map = new HashMap<>();
        map.put("vsCodeToken", activity.password);
        // type is "1" here and in verifySmsCode, so both requests carry the same value.
        map.put("type", "1");

        Logger.log(JSON.toJSONString(map));
        ApiConfig.gatewayClient
                .create(ApiService.class)
                .sendSms(JSON.toJSONString(map))
                .enqueue(new StringCallback() {
            @Override
            public void onSuccess(String response) {
                if (activity == null || activity.isFinishing()) {
                    return;
                }
                Logger.log(response);
                JSONObject json = JSON.parseObject(response);
                String code = json.getString("code");
                String message = json.getString("msg");
                if ("200".equals(code)) {
                    // A SmsCountdown is created only after the server accepts the send. On
                    // failure the send control is left as it was.
                    countDownTimer = new SmsCountdown(clickGetSms, waitGetSms);
                } else {
                    ToastHelper.showShortToast(message);
                }
            }

            @Override
            public void onError(Throwable t) {
                ToastHelper.showShortToast(t.getMessage());
                Logger.log(t.getMessage());
            }
        });
    }

    /**
     * Posts the typed code; a "200" reply moves the host on, while other codes toast the server's
     * msg and leave the field as it is.
     */
    private void verifySmsCode() {

        //构建参数
        Map<String, String> map = new HashMap<>();
        map.put("vsCodeToken", activity.password);
        map.put("vsCode", etInput.getText().toString());
        map.put("type", "1");

        Logger.log(JSON.toJSONString(map));
        ApiConfig.gatewayClient
                .create(ApiService.class)
                .checkSmsCode(JSON.toJSONString(map))
                .enqueue(new StringCallback() {
            @Override
            public void onSuccess(String response) {
                if (activity == null || activity.isFinishing()) {
                    return;
                }
                Logger.log(response);
                JSONObject json = JSON.parseObject(response);
                String code = json.getString("code");
                String message = json.getString("msg");
                if ("200".equals(code)) {
                    activity.nextStep();
                } else {
                    ToastHelper.showShortToast(message);
                }
            }

            @Override
            public void onError(Throwable t) {
                ToastHelper.showShortToast(t.getMessage());
                Logger.log(t.getMessage());
            }
        });
    }


    public static ForgetPwdSmsFragment newInstance(Bundle args) {
        ForgetPwdSmsFragment fragment = new ForgetPwdSmsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void setListeners() {
        btnCommit.setOnClickListener(this::onCommitClick);
        // Must follow setOnClickListener, which makes the view clickable again; the button stays
        // off until the watcher sees text. clickGetSms has no such gate and can be tapped while
        // the code field is empty.
        btnCommit.setClickable(false);
        btnBack.setOnClickListener(this::onBackClick);
        clickGetSms.setOnClickListener(this::onSendCodeClick);
    }

    private void addInputWatcher() {
        etInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Unlike the account step, neither this check nor verifySmsCode trims, so exactly
                // what is typed, spaces included, enables the button and is sent as vsCode.
                if (s.toString().length() > 0) {
                    btnCommit.setClickable(true);
                    btnCommit.setBackground(ContextCompat.getDrawable(activity, R.mipmap.btn_enable));
                } else {
                    btnCommit.setClickable(false);
                    btnCommit.setBackground(ContextCompat.getDrawable(activity, R.drawable.btn_disable));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void onCommitClick(View v) {
        if (!ClickThrottle.isClickAllowed(TAG)) {
            return;
        }
        verifySmsCode();
    }

    @Override
    public View onCreateView(@NonNull @NotNull LayoutInflater inflater, @Nullable @org.jetbrains.annotations.Nullable ViewGroup container, @Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_forget_pwd_sms, container,
                false);
    }

    @Override
    public void initView() {
        tvTitle.setText("忘记密码");
        rlTitle.setBackgroundColor(Color.WHITE);

        // Set before setListeners and addInputWatcher, whose handlers use it for back navigation,
        // drawable lookup and the request token.
        activity = (ForgetPwdActivity) getActivity();

        setListeners();
        addInputWatcher();

    }


    /**
     * Android calls this only when the hidden state changes, so the tip is refreshed each time the
     * host shows this fragment after hiding it, not when it is first added as visible.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // smsCode is read at show time, so it holds whatever phone the latest successful
            // account check stored.
            tvShowTip.setText("短信验证码将发送至 " + activity.smsCode);
        }
    }
}
