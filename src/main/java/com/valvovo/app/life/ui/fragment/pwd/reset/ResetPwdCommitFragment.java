/*
 * Takes the new password twice and submits it to finish the reset. A throttled commit tap runs
 * checkAndSubmit, which trims both fields and checks them in a fixed order: first not empty, first
 * valid, second not empty, second valid, both equal. The first failed check shows a toast and
 * stops. submitNewPassword then RSA-encrypts each trimmed value and sends both with the activity's
 * pendingLabel as vsCodeToken. A "200" reply finishes the whole activity; any other reply shows
 * the server's msg.
 */
package com.valvovo.app.life.ui.fragment.pwd.reset;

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
import com.valvovo.app.life.ui.activity.ResetPwdActivity;

import app.net.ApiConfig;
import app.net.StringCallback;
import app.network.api.ApiService;

import com.valvovo.app.life.base.BaseFragment;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.util.ClickThrottle;
import app.util.PasswordValidator;
import app.util.RsaUtil;
import app.util.ToastHelper;

import log.Logger;

import java.util.HashMap;
import java.util.Map;

public class ResetPwdCommitFragment extends BaseFragment {

    public static final String TAG = "ResetPwdCommitFragment";

    /**
     * Set in initView; supplies the keyboard that both fields attach to and the pendingLabel sent
     * on submit.
     */
    public ResetPwdActivity activity;

    @BindView(R.id.rl_title)
    public RelativeLayout rlTitle;
    @BindView(R.id.tv_title)
    public TextView tvTitle;

    @BindView(R.id.et_new_password)
    public EditText etNewPassword;

    @BindView(R.id.et_new_password2)
    public EditText etNewPassword2;

    @BindView(R.id.btn_commit)
    public View btnCommit;

    @BindView(R.id.rl_back)
    public View btnBack;

    public static ResetPwdCommitFragment newInstance(Bundle args) {
        ResetPwdCommitFragment fragment = new ResetPwdCommitFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View createView(@NonNull @org.jetbrains.annotations.NotNull LayoutInflater inflater, @Nullable @org.jetbrains.annotations.Nullable ViewGroup container, @Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_reset_pwd_commit, container, false);
    }

    @Override
    public void initView() {

        tvTitle.setText("重置密码");
        rlTitle.setBackgroundColor(Color.WHITE);

        activity = (ResetPwdActivity) getActivity();

        bindClicks();

        // activity.keyboard must be non-null by the time this initView runs, or these attach calls
        // throw.
        activity.keyboard.attach(etNewPassword);
        activity.keyboard.attach(etNewPassword2);
    }

    private void bindClicks() {
        btnCommit.setOnClickListener(this::onCommitClick);
        btnBack.setOnClickListener(this::onBackClick);
    }

    private void onCommitClick(View v) {

        // 启用防抖动
        if (!ClickThrottle.isClickAllowed(TAG)) {
            // A tap that ClickThrottle rejects for this TAG ends here, before any validation or
            // request.
            return;
        }

        checkAndSubmit();
    }

    private void onBackClick(View view) {
        activity.goBack();
    }

    private void checkAndSubmit() {
        // Both values are trimmed here and again in submitNewPassword, so "  abc123 " is validated
        // as "abc123" and is also sent that way.
        String password0 = etNewPassword.getText().toString().trim();
        String password1 = etNewPassword2.getText().toString().trim();

        if (TextUtils.isEmpty(password0)) {
            ToastHelper.showShortToast("新密码不能为空");
            return;
        }

        // The same toast serves both fields, so for an invalid entry the user is not told which
        // field failed.
        if (!PasswordValidator.isValidPassword(password0)) {
            ToastHelper.showShortToast("密码不符合规范，请检查。");
            return;
        }

        if (TextUtils.isEmpty(password1)) {
            ToastHelper.showShortToast("请再次输入新密码");
            return;
        }

        if (!PasswordValidator.isValidPassword(password1)) {
            ToastHelper.showShortToast("密码不符合规范，请检查。");
            return;
        }

        // Reached only when both entries are non-empty and valid. equals is case-sensitive, so
        // "Abc123" and "abc123" count as a mismatch.
        if (!password0.equals(password1)) {
            ToastHelper.showShortToast("新密码录入不一致，请检查。");
            return;
        }

        // 提交设置新密码
        submitNewPassword();
    }

    private void submitNewPassword() {
        Map<String, Object> validateCodeParam = new HashMap<>();

        // The text is read from the views again instead of from checkAndSubmit's locals. It
        // matches the validated strings as long as the fields do not change between the two reads.
        validateCodeParam.put("newPassWord", RsaUtil.encrypt(etNewPassword.getText().toString().trim()));
        validateCodeParam.put("confirmPassWord", RsaUtil.encrypt(etNewPassword2.getText().toString().trim()));
        // This is the value that ResetPwdChooseFragment stored from vsCodeToken on its "200"
        // reply.
        validateCodeParam.put("vsCodeToken", activity.pendingLabel);

        ApiService api = ApiConfig.gatewayClient.create(ApiService.class);

        api.resetPassWord(JSON.toJSONString(validateCodeParam)).enqueue(new StringCallback() {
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

                // The literal comes first, so a reply with no code field counts as failure instead
                // of throwing NullPointerException.
                if ("200".equals(code)) {
                    // After this toast the activity is finished, which closes the whole reset flow
                    // and not just this step.
                    ToastHelper.showShortToast("重置登录密码成功！");

                    // 密码重置成功，关闭本页面
                    activity.finish();

                } else {
                    ToastHelper.showShortToast(msg);
                }
            }
        });
    }
}
