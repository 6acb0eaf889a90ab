package app.login;

import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.DeviceUtils;
import com.valvovo.app.life.bean.AccountInfoBean;
import com.valvovo.app.life.ui.activity.LoginActivity;
import com.valvovo.app.life.util.FingerprintHelper;

import app.ui.binding.OauthFingerBinding;

import app.net.ApiConfig;
import app.network.api.ApiService;
import app.net.StringCallback;
import app.util.ClickThrottle;
import app.util.Navigator;
import app.util.SpUtil;
import app.util.ToastHelper;
import app.util.UserPrefs;
import app.dialog.AgreementDialog;
import event.BusEvent;
import event.EventBusUtil;
import log.Logger;

import java.util.HashMap;
import java.util.Map;

/**
 * 指纹登录（本机已绑定指纹登录时）
 */
public class FingerLogin implements LoginLifecycle {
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
        param.put("comfirmLoginFlag", confirmLoginFlag ? "1" : "");//1：跳过判断
        param.put("deviceCode", DeviceUtils.getUniqueDeviceId());//终端号
        param.put("timestamp", String.valueOf(System.currentTimeMillis()));
        Logger.log(JSON.toJSONString(param));

        ApiConfig.gatewayClient.create(ApiService.class).loginByPointAndFace(JSON.toJSONString(param))
                .enqueue(new StringCallback() {
                    @Override
                    public void onSuccess(String string) {
                        JSONObject jsonObject = JSON.parseObject(string);
                        String code = jsonObject.getString("code");
                        String msg = jsonObject.getString("msg");
                        switch (code) {
                            case "200":
                                /*保持用户登录的状态*/
                                AccountInfoBean accountInfoBean = JSON.parseObject(string, AccountInfoBean.class);
                                UserPrefs.saveUser(accountInfoBean.getData());
                                EventBusUtil.post(new BusEvent<>(1118485));

                                if (accountInfoBean.getData().getIsFirstLogin().equals("0")) {
                                    Navigator.openMain(activity);
                                    UserPrefs.setLoggedIn(true);
                                } else if (accountInfoBean.getData().getIsFirstLogin().equals("1")) {
                                    SpUtil.put("SP_OLD_PASSWORD", accountInfoBean.getData().getOldPassWord());
                                    Navigator.openChangePassword(true, activity);
                                }
                                break;
                            case "501"://终端校验失败
                                showKickOutDialog();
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
                });
    }

    /**
     * 账号存在弹窗
     */
    public void showKickOutDialog() {
        AgreementDialog dialog = new AgreementDialog(activity);
        dialog.getTitleView().setText("温馨提示");
        dialog.getTitleView().setVisibility(View.INVISIBLE);
        dialog.getContentView().setText("您的账号已在其他设备登录，是否继续当前登录并强制退出另一台设备上的账号?");
        dialog.getCancelView().setText("取消");
        dialog.getSureView().setText("确定");

        dialog.getSureView().setOnClickListener(view -> {
            dialog.cancel();
            confirmLoginFlag = true;
            submitLogin();
        });
        dialog.getCancelView().setOnClickListener(view -> dialog.cancel());

        dialog.show();
    }
}
