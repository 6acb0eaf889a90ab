/*
 * Checks a code that the user types on the ID path, sending type "2". The commit control starts
 * unclickable. A text watcher turns it on with the enabled background while the field has at least
 * one character and turns it off when the field is emptied. A throttled commit posts pendingLabel
 * as vsCodeToken, the raw input as vsCode, and type "2" to checkSmsCode. A "200" reply asks the
 * activity for step 3.0; any other reply shows the server's msg.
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
import app.util.ToastHelper;

import log.Logger;

import java.util.HashMap;
import java.util.Map;

public class ResetPwdIdFragment extends BaseFragment {

    public static final String TAG = "ResetPwdIdFragment";

    public ResetPwdActivity activity;

    @BindView(R.id.rl_title)
    public RelativeLayout rlTitle;
    @BindView(R.id.tv_title)
    public TextView tvTitle;

    @BindView(R.id.et_input)
    public EditText etInput;

    @BindView(R.id.btn_commit)
    public View btnCommit;

    @BindView(R.id.rl_back)
    public View btnBack;

    public static ResetPwdIdFragment newInstance(Bundle args) {
        ResetPwdIdFragment fragment = new ResetPwdIdFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View createView(@NonNull @org.jetbrains.annotations.NotNull LayoutInflater inflater, @Nullable @org.jetbrains.annotations.Nullable ViewGroup container, @Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_reset_pwd_id, container, false);
    }

    @Override
    public void initView() {

        tvTitle.setText("重置密码");
        rlTitle.setBackgroundColor(Color.WHITE);

        activity = (ResetPwdActivity) getActivity();

        bindButtons();
        bindInputWatcher();
    }

    private void bindButtons() {
        btnCommit.setOnClickListener(this::onCommitClick);
        // Must follow setOnClickListener, which would otherwise leave the view clickable. The
        // input watcher is the only place here that enables it again.
        btnCommit.setClickable(false);

        btnBack.setOnClickListener(this::onBackClick);
    }

    private void bindInputWatcher() {
        etInput.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {

                // This runs on every edit, and the length includes spaces, so an input of " "
                // enables commit while clearing the field disables it.
                if (s.toString().length() > 0) {
                    btnCommit.setClickable(true);
                    // activity is the context for the drawable lookup, so initView must set it
                    // before any text changes.
                    btnCommit.setBackground(ContextCompat.getDrawable(activity, R.mipmap.btn_enable));
                } else {
                    btnCommit.setClickable(false);
                    btnCommit.setBackground(ContextCompat.getDrawable(activity, R.drawable.btn_disable));
                }
            }

        });
    }

    private void onCommitClick(View v) {

        // 启用防抖动
        if (!ClickThrottle.isClickAllowed(TAG)) {
            // A tap that the throttle rejects for this TAG sends nothing.
            return;
        }

        submitVerifyCode();
    }

    private void onBackClick(View view) {
        activity.goBack();
    }

    private void submitVerifyCode() {
        Map<String, Object> validateCodeParam = new HashMap<>();

        validateCodeParam.put("vsCodeToken", activity.pendingLabel);
        // The input is sent as typed, without trim, unlike the passwords in the commit fragment.
        validateCodeParam.put("vsCode", etInput.getText().toString());
        // The SMS fragment calls the same checkSmsCode with the same fields but sends type "1".
        validateCodeParam.put("type", "2");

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
                    // On success this moves to step 3.0, the same step that the SMS fragment's
                    // check leads to.
                    activity.showStep(3.0);
                } else {
                    ToastHelper.showShortToast(msg);
                }
            }
        });
    }
}
