/*
 * Logs in by fingerprint. init shows the fingerprint area and binds its button. A click that
 * passes ClickThrottle starts login, which runs the fingerprint check and, on success, posts the
 * login request. The answer goes through SmsLogin.loginCallback; confirming its 501 dialog sends
 * the request again with confirmLoginFlag set, without a new fingerprint check.
 */
package app.login;

import android.view.View;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.DeviceUtils;
import com.valvovo.app.life.ui.activity.LoginActivity;
import com.valvovo.app.life.util.FingerprintHelper;

import app.ui.binding.OauthFingerBinding;

import app.net.ApiConfig;
import app.network.api.ApiService;
import app.util.ClickThrottle;
import app.util.SpUtil;
import app.util.ToastHelper;
import log.Logger;

import java.util.HashMap;
import java.util.Map;

/**
 * 指纹登录（本机已绑定指纹登录时）
 */
public class FingerLogin implements LoginLifecycle {
    /**
     * ClickThrottle limits this type's clicks under this key.
     */
    public static final String SERVICE_NAME = "FingerLoginService";

    public LoginActivity activity;
    private OauthFingerBinding binding;

    /**
     * 终端校验标识
     */
    private boolean confirmLoginFlag = false;

    public FingerLogin(LoginActivity activity) {
        this.activity = activity;
    }

    public static FingerLogin create(LoginActivity loginActivity) {
        return new FingerLogin(loginActivity);
    }

    @Override
    public void init() {
        binding = activity.binding.fingerArea;
        binding.container.setVisibility(View.VISIBLE);
        binding.fingerButton.setOnClickListener(this::onFingerClick);
    }

    /**
     * 点击指纹 监听
     */
    private void onFingerClick(View view) {
        if (!ClickThrottle.isClickAllowed(SERVICE_NAME)) return;
        login();
    }

    /**
     * 指纹验证，通过后登录
     */
    @Override
    public void login() {
        // Each new attempt starts without the confirm flag, so the server checks the device again;
        // only the dialog callback sets the flag.
        confirmLoginFlag = false;
        FingerprintHelper fingerprintHelper = FingerprintHelper.getInstance(activity);
        fingerprintHelper.setCallback(new FingerprintHelper.FingerprintCallback() {
            @Override
            public void onAuthSuccess() {
                submitLogin();
            }

            @Override
            public void onNotEnrolled() {
                ToastHelper.showShortToast("请先在本机系统里设置开通指纹识别功能后才能使用此功能！");
            }

            @Override
            public void onAuthFailed() {
                ToastHelper.showShortToast("验证不符！");
            }
        });
        fingerprintHelper.authenticate();
    }

    /**
     * 指纹登录请求
     */
    private void submitLogin() {
        Map<String, String> param = new HashMap<>();
        param.put("loginType", "point");
        param.put("agentCode", SpUtil.getString("SP_AGENT_CODE"));
        // The value is "1" only on the resend after the user confirmed the 501 dialog; otherwise
        // it is an empty string.
        param.put("comfirmLoginFlag", confirmLoginFlag ? "1" : "");//1：跳过判断
        param.put("deviceCode", DeviceUtils.getUniqueDeviceId());//终端号
        param.put("timestamp", String.valueOf(System.currentTimeMillis()));
        Logger.log(JSON.toJSONString(param));

        ApiConfig.gatewayClient.create(ApiService.class).loginByPointAndFace(JSON.toJSONString(param))
                .enqueue(SmsLogin.loginCallback(activity, () -> {
                    // Set before resending so that the repeated request carries "1".
                    confirmLoginFlag = true;
                    submitLogin();
                }));
    }
}
