/*
 * Runs the last step of password recovery: a throttled tap on commit checks both password fields.
 * Only when every check passes are the two trimmed values RSA-encrypted with RsaUtil and posted to
 * resetPassWord, together with the token the account step saved in activity.password. A "200"
 * reply calls the host's nextStep; any other code, or a network error, shows a toast. initView
 * sets activity and attaches the host's keyboard to both fields, so it must run before either
 * field is used.
 */
package com.valvovo.app.life.ui.fragment.pwd.forget;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.valvovo.app.life.ui.activity.ForgetPwdActivity;

import com.valvovo.app.life.base.BaseFragment;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.net.ApiConfig;
import app.net.StringCallback;

import java.util.HashMap;
import java.util.Map;

import app.util.ClickThrottle;
import app.util.PasswordValidator;
import app.util.RsaUtil;
import app.util.ToastHelper;

import org.jetbrains.annotations.NotNull;

import log.Logger;

import app.network.api.ApiService;

public class ForgetPwdCommitFragment extends BaseFragment {
    public static final String TAG = "ForgetPwdCommitFragment";

    @BindView(R.id.rl_title)
    public RelativeLayout rlTitle;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.btn_commit)
    public View btnCommit;
    @BindView(R.id.rl_back)
    public View btnBack;
    @BindView(R.id.et_new_password)
    public EditText etNewPassword;
    @BindView(R.id.et_new_password2)
    public EditText etNewPassword2;

    public ForgetPwdActivity activity;

    /**
     * Checks stop at the first failure, each with its own toast, in this order: new password
     * empty, new password rejected by PasswordValidator, confirmation empty, confirmation
     * rejected, values differ. For example, a valid new password with an empty confirmation shows
     * the re-enter prompt and sends nothing. Both values are trimmed first, so " Abc12345" and
     * "Abc12345 " count as a match.
     */
    private void validateForm() {
        String newPassword = etNewPassword.getText().toString().trim();
        String newPassword2 = etNewPassword2.getText().toString().trim();

        // Validate new password
        if (TextUtils.isEmpty(newPassword)) {
            ToastHelper.showShortToast("新密码不能为空");
            return;
        }else{
            // Validate password strength
            if (!PasswordValidator.isValidPassword(newPassword)) {
                ToastHelper.showShortToast("密码不符合规范，请检查。");
                return;
            }
        }

        // Validate confirm password
        if (TextUtils.isEmpty(newPassword2)) {
            ToastHelper.showShortToast("请再次输入新密码");
            return;
        }else{
            // Validate password strength
            if (!PasswordValidator.isValidPassword(newPassword2)) {
                ToastHelper.showShortToast("密码不符合规范，请检查。");
                return;
            }
        }

        // Validate password match
        if (!newPassword.equals(newPassword2)) {
            ToastHelper.showShortToast("新密码录入不一致，请检查。");
            return;
        }
        
        submitNewPassword();
    }

    private void submitNewPassword() {

        // The fields are read and trimmed again the same way validateForm did, so the values sent
        // are the ones it checked.
        String encryptedPassword = etNewPassword.getText().toString().trim(); // 从输入框获取新密码
        String encryptedPassword2 = etNewPassword2.getText().toString().trim(); // 获取确认密码
        Map<String, String> data = new HashMap<>();
        // Each plain-text value passes through RsaUtil.encrypt before it goes into the map, so
        // neither plain-text password is placed in the request.
        data.put("newPassWord", RsaUtil.encrypt(encryptedPassword));
        data.put("confirmPassWord", RsaUtil.encrypt(encryptedPassword2));
        // activity.password holds the vsCodeToken stored by the account step.
        data.put("vsCodeToken", activity.password);

        ApiConfig.gatewayClient
                .create(ApiService.class)
                .resetPassWord(JSON.toJSONString(data))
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


    public static ForgetPwdCommitFragment newInstance(Bundle args) {
        ForgetPwdCommitFragment fragment = new ForgetPwdCommitFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void setListeners() {

        // Unlike the other two steps, this commit button is never disabled; empty fields are
        // caught by validateForm on tap instead.
        btnCommit.setOnClickListener(this::onCommitClick);
        btnBack.setOnClickListener(this::onBackClick);
    }

    private void onCommitClick(View v) {
        if (!ClickThrottle.isClickAllowed(TAG)) {
            return;
        }
        validateForm();
    }

    private void onBackClick(View view) {
        activity.previousStep();
    }

    @Override
    public View onCreateView(@NonNull @NotNull LayoutInflater inflater, @Nullable @org.jetbrains.annotations.Nullable ViewGroup container, @Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_forget_pwd_commit, container,
                false);
    }

    @Override
    public void initView() {
        tvTitle.setText("忘记密码");
        rlTitle.setBackgroundColor(Color.WHITE);
        activity = (ForgetPwdActivity) getActivity();
        setListeners();
        // This needs activity, which is assigned above. Both password fields are bound through the
        // host's keyboard.
        activity.keyboard.attach(etNewPassword);
        activity.keyboard.attach(etNewPassword2);
    }

}
