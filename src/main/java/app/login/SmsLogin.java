/*
 * Logs in with an SMS code. Requesting a code checks only the mobile field; sendSms then posts it
 * and, on code "200", swaps the button for the wait area and a 60-second countdown. login checks
 * the mobile, the code and the agreement box, then submitLogin posts them. The answer goes to
 * loginCallback, which FingerLogin also uses; its 501 case opens showKickOutDialog, and confirming
 * there resends with confirmLoginFlag set.
 */
package app.login;

import android.view.View;

import androidx.core.content.ContextCompat;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.DeviceUtils;
import com.valvovo.app.life.R;
import com.valvovo.app.life.bean.AccountInfoBean;
import com.valvovo.app.life.ui.activity.LoginActivity;

import app.ui.binding.SmsOauthBinding;

import app.net.ApiConfig;
import app.network.api.ApiService;
import app.net.StringCallback;
import app.util.AppUtil;
import app.util.ClickThrottle;
import app.util.Navigator;
import app.util.SpUtil;
import app.util.ToastHelper;
import app.util.UserPrefs;
import app.dialog.AgreementDialog;
import app.dialog.CodeCountDownTimer;
import event.BusEvent;
import event.EventBusUtil;
import log.Logger;

import java.util.HashMap;
import java.util.Map;

/**
 * 短信验证码登录
 */
public class SmsLogin implements LoginLifecycle {
    /**
     * ClickThrottle key shared by the get-code buttons and the login button.
     */
    public static final String SERVICE_NAME = "SmsLoginService";

    public LoginActivity activity;
    private SmsOauthBinding binding;

    /**
     * Result of the last login check; only login reads it.
     */
    private boolean valid = false;

    /**
     * 终端校验标识
     */
    private boolean confirmLoginFlag = false;

    public SmsLogin(LoginActivity activity) {
        this.activity = activity;
    }

    public static SmsLogin create(LoginActivity loginActivity) {
        return new SmsLogin(loginActivity);
    }

    @Override
    public void init() {
        // binding is set only here, so every other method needs init to have run first.
        binding = activity.binding.smsArea;
        binding.contentLayout.setVisibility(View.VISIBLE);
        AppUtil.setFullAgreementText(binding.agreeText, activity);
        //获取验证码
        binding.smsButton.setOnClickListener(this::onGetSmsClick);
        //倒计时结束后可再次获取
        binding.waitText.setOnClickListener(this::onGetSmsClick);
        //登录
        binding.loginButton.setOnClickListener(this::onLoginClick);
        //同意协议
        binding.checkButton.setOnClickListener(v -> binding.agreeCheck.setChecked(!binding.agreeCheck.isChecked()));
    }

    /**
     * 手机号校验
     */
    private boolean validateMobile() {
        // Empty or blank input shows the tip and marks the underline with the error color; valid
        // input hides the tip with INVISIBLE, so its space stays.
        String content = binding.mobileInput.getText().toString().trim();
        if (content.isEmpty()) {
            binding.mobileTip.setVisibility(View.VISIBLE);
            binding.mobileLine.setBackgroundColor(ContextCompat.getColor(activity, R.color.oauth_tip_error));
            return false;
        }
        binding.mobileTip.setVisibility(View.INVISIBLE);
        binding.mobileLine.setBackgroundColor(ContextCompat.getColor(activity, R.color.oauth_tip_normal));
        return true;
    }

    /**
     * 验证码校验
     */
    private boolean validateSmsCode() {
        String content = binding.smsInput.getText().toString().trim();
        if (content.isEmpty()) {
            binding.smsTip.setVisibility(View.VISIBLE);
            binding.smsLine.setBackgroundColor(ContextCompat.getColor(activity, R.color.oauth_tip_error));
            return false;
        }
        binding.smsTip.setVisibility(View.INVISIBLE);
        binding.smsLine.setBackgroundColor(ContextCompat.getColor(activity, R.color.oauth_tip_normal));
        return true;
    }

    /**
     * 获取验证码 监听
     */
    private void onGetSmsClick(View view) {
        if (!ClickThrottle.isClickAllowed(SERVICE_NAME)) return;
        // Sending a code needs only the mobile number.
        if (!validateMobile()) return;
        sendSms();
    }

    /**
     * 发送短信验证码，成功后开始60秒倒计时
     */
    private void sendSms() {
        Map<String, String> param = new HashMap<>();
        param.put("phone", binding.mobileInput.getText().toString().trim());
        param.put("type", "3");
        Logger.log(JSON.toJSONString(param));
        ApiConfig.gatewayClient.create(ApiService.class).sendSms(JSON.toJSONString(param))
                .enqueue(new StringCallback() {
                    @Override
                    public void onSuccess(String string) {
                        Logger.log(string);
                        JSONObject jsonObject = JSON.parseObject(string);
                        // Any other code shows the server's msg as a toast; a failed request shows
                        // the exception message.
                        if ("200".equals(jsonObject.getString("code"))) {
                            binding.smsButton.setVisibility(View.GONE);
                            binding.waitLayout.setVisibility(View.VISIBLE);
                            // The countdown is built on waitText with 60 000 ms in steps of 1 000
                            // ms; waitText also takes clicks to request a code again.
                            new CodeCountDownTimer(binding.waitText, 60 * 1000, 1000);
                        } else {
                            ToastHelper.showShortToast(jsonObject.getString("msg"));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastHelper.showShortToast(e.getMessage());
                        Logger.log(e.getMessage());
                    }
                });
    }

    /**
     * 点击登录 监听
     */
    private void onLoginClick(View view) {
        if (!ClickThrottle.isClickAllowed(SERVICE_NAME)) return;
        login();
    }

    @Override
    public void login() {
        // Each fresh attempt starts without the confirm flag; only the dialog callback sets it.
        confirmLoginFlag = false;
        valid = validateMobile();
        // validateSmsCode is evaluated before the &&, so both fields show their tips in one pass
        // even when the mobile is empty.
        valid = validateSmsCode() && valid;
        // A failed agreement check also blocks the request.
        if (!activity.checkAgreement(binding.agreeCheck, binding.agreeLayout)) {
            valid = false;
        }
        if (!valid) {
            return;
        }
        submitLogin();
    }

    /**
     * 手机号验证码登录
     */
    private void submitLogin() {
        Map<String, String> param = new HashMap<>();
        param.put("phone", binding.mobileInput.getText().toString().trim());
        param.put("vsCode", binding.smsInput.getText().toString().trim());
        // The value is "1" only on the retry after the user confirmed the 501 dialog.
        param.put("comfirmLoginFlag", confirmLoginFlag ? "1" : "");//1：跳过判断
        param.put("deviceCode", DeviceUtils.getUniqueDeviceId());//终端号
        param.put("timestamp", String.valueOf(System.currentTimeMillis()));

        ApiConfig.gatewayClient.create(ApiService.class).loginAppByPhone(JSON.toJSONString(param))
                .enqueue(loginCallback(activity, () -> {
                    confirmLoginFlag = true;
                    submitLogin();
                }));
    }

    /**
     * 登录结果：200 进入首页（首次登录去修改密码），501 询问是否强制退出另一台设备，其余提示 msg
     */
    static StringCallback loginCallback(LoginActivity activity, Runnable confirmLogin) {
        return new StringCallback() {
            @Override
            public void onSuccess(String string) {
                JSONObject jsonObject = JSON.parseObject(string);
                String code = jsonObject.getString("code");
                String msg = jsonObject.getString("msg");
                // Branches on the code string of the answer.
                switch (code) {
                    case "200":
                        /*保持用户登录的状态*/
                        AccountInfoBean accountInfoBean = JSON.parseObject(string, AccountInfoBean.class);
                        // The account is saved and the event is posted before either navigation.
                        UserPrefs.saveUser(accountInfoBean.getData());
                        EventBusUtil.post(new BusEvent<>(1118485));

                        // "0" opens the main screen and then marks the user logged in; "1" stores
                        // the old password under SP_OLD_PASSWORD and opens the change-password
                        // screen; any other value stays on this screen.
                        if (accountInfoBean.getData().getIsFirstLogin().equals("0")) {
                            Navigator.openMain(activity);
                            UserPrefs.setLoggedIn(true);
                        } else if (accountInfoBean.getData().getIsFirstLogin().equals("1")) {
                            SpUtil.put("SP_OLD_PASSWORD", accountInfoBean.getData().getOldPassWord());
                            Navigator.openChangePassword(true, activity);
                        }
                        break;
                    case "501"://终端校验失败
                        // The retry runs only if the user taps the confirm button.
                        showKickOutDialog(activity, confirmLogin);
                        break;
                    default:
                        ToastHelper.showShortToast(msg);
                        break;
                }
            }

            @Override
            public void onError(Throwable e) {
                ToastHelper.showShortToast(e.getMessage());
                Logger.log(e.getMessage());
            }
        };
    }

    /**
     * 账号存在弹窗，确定后带确认标识重新登录
     */
    static void showKickOutDialog(LoginActivity activity, Runnable confirmLogin) {
        AgreementDialog dialog = new AgreementDialog(activity);
        dialog.getTitleView().setText("温馨提示");
        // The title text is set but hidden with INVISIBLE, so its space stays.
        dialog.getTitleView().setVisibility(View.INVISIBLE);
        dialog.getContentView().setText("您的账号已在其他设备登录，是否继续当前登录并强制退出另一台设备上的账号?");
        dialog.getCancelView().setText("取消");
        dialog.getSureView().setText("确定");

        // The dialog closes before the retry is sent.
        dialog.getSureView().setOnClickListener(view -> {
            dialog.cancel();
            confirmLogin.run();
        });
        // Cancel only closes the dialog; no request is sent and the flag stays false.
        dialog.getCancelView().setOnClickListener(view -> dialog.cancel());

        dialog.show();
    }
}
