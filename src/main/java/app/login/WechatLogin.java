/*
 * Drives the WeChat login option. `onSelected` first makes sure the user has agreed to the terms,
 * tracked in the static `AppConfig.userDirty`; `login` then asks `UMShareAPI` for the WeChat
 * profile. The auth listener stores the nickname, avatar URL and unionid in fields and calls
 * `postWechatLogin`, which sends them with an encoded unionid and a signature. The reply either
 * logs the user in, offers to force the login over another device, or, for an unregistered
 * account, opens `SetWechatLoginActivity` with the raw profile values.
 */
package app.login;

import android.os.Bundle;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.DeviceUtils;
import com.valvovo.app.life.bean.AccountInfoBean;
import com.valvovo.app.life.ui.activity.LoginActivity;
import com.valvovo.app.life.ui.activity.SetWechatLoginActivity;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;

import app.net.ApiConfig;
import app.network.api.ApiService;
import app.net.StringCallback;
import app.util.AppConfig;
import app.util.Navigator;
import app.util.RsaUtil;
import app.util.ToastHelper;
import app.util.UserPrefs;
import app.dialog.AgreementDialog;
import app.util.AppUtil;
import event.BusEvent;
import event.EventBusUtil;

import common.DigestUtil;
import app.util.SpUtil;
import log.Logger;

import java.util.HashMap;
import java.util.Map;

/**
 * @description 微信登录
 */
public class WechatLogin implements LoginLifecycle {

    /**
     * 同意协议后校验是否是未注册微信
     */
    private void postWechatLogin() {
        // The unionid is passed through `RsaUtil.encode`, and this encoded value, not the raw one,
        // is both sent and signed.
        String decryptString = RsaUtil.encode(unionId);
        String deviceCode = DeviceUtils.getUniqueDeviceId();
        String timestamp = String.valueOf(System.currentTimeMillis());

        Map<String, String> param = new HashMap<>();
        param.put("unionid", decryptString);
        param.put("comfirmLoginFlag", confirmLoginFlag ? "1" : "");
        param.put("nickname", nickname);
        param.put("headimgurl", iconUrl);
        param.put("deviceCode", deviceCode);
        param.put("timestamp", timestamp);
        // The signature input is the encoded unionid, device code and timestamp, followed by the
        // fixed suffix. Unlike the password flow, it signs the device code instead of a user name,
        // and the result goes in a field named `signature`.
        String content = decryptString + deviceCode + timestamp + "LOGIN_SALT_PLACEHOLDER";
        String signStr = DigestUtil.digest(content).toLowerCase();
        param.put("signature", signStr);
        // Both vs fields are always sent as empty strings.
        param.put("vsCodeToken", "");
        param.put("vsCode", "");
        ApiConfig.gatewayClient.create(ApiService.class).loginByWx(JSON.toJSONString(param))
                .enqueue(new StringCallback() {
                    @Override
                    public void onSuccess(String string) {
                        JSONObject jsonObject = JSON.parseObject(string);
                        String code = jsonObject.getString("code");
                        String msg = jsonObject.getString("msg");

                        // Comparing with `"200".equals(code)` means a missing code falls through
                        // to the toast branch.
                        if ("200".equals(code)) {
                            /*保持用户登得的状态**/
                            AccountInfoBean accountInfoBean = JSON.parseObject(string, AccountInfoBean.class);
                            // Same handling as the password flow: save the user, post the event,
                            // then route by `isFirstLogin`.
                            UserPrefs.saveUser(accountInfoBean.getData());
                            EventBusUtil.post(new BusEvent<>(1118485));
                            if (accountInfoBean.getData().getIsFirstLogin().equals("0")) {
                                Navigator.openMain(activity);
                                UserPrefs.setLoggedIn(true);
                            } else if (accountInfoBean.getData().getIsFirstLogin().equals("1")) {
                                SpUtil.put("SP_OLD_PASSWORD", accountInfoBean.getData().getOldPassWord());
                                Navigator.openChangePassword(true, activity);
                            }

                        } else if ("501".equals(code)) {
                            //终端校验失败
                            showKickOutDialog();
                        } else if ("502".equals(code)) {
                            //跳转到未注册的页面
                            Bundle bundle = new Bundle();
                            // The raw unionid, not the encoded one, is passed on together with the
                            // profile values as extras.
                            bundle.putString("unionid", unionId);
                            bundle.putString("name", nickname);
                            bundle.putString("iconurl", iconUrl);
                            Navigator.startActivityWithExtras(activity, SetWechatLoginActivity.class, bundle);
                        } else {
                            //其他错误
                            ToastHelper.showShortToast(msg);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A request failure shows the exception message as a toast and logs it.
                        ToastHelper.showShortToast(e.getMessage());
                        Logger.log(e.getMessage());
                    }
                });
    }

    /**
     * `init` is empty here, so `create` only constructs the object while keeping the same shape as
     * the password flow.
     */
    public static WechatLogin create(LoginActivity loginActivity) {
        WechatLogin wechatLogin = new WechatLogin(loginActivity);
        wechatLogin.init();
        return wechatLogin;
    }

    /**
     * 微信授权登录 用于获取用户的个人信息
     */
    private UMAuthListener authListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            // Fills the fields that `postWechatLogin` reads, so they are set before it runs. A key
            // missing from `data` leaves its field null.
            nickname = data.get("name");//获取微信的姓名
            iconUrl = data.get("iconurl");//获取微信的头像
            unionId = data.get("unionid");//获取微信的unionId
            postWechatLogin();
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            // Both failure and cancel only show a toast; no request is sent.
            Logger.error(t.getMessage());
            ToastHelper.showShortToast("授权失败");
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            ToastHelper.showShortToast("授权取消");
        }
    };

    public LoginActivity activity;
    private String iconUrl;
    private String nickname;
    private String unionId;
    /**
     * True only while the 501 dialog's confirm path builds its request.
     */
    private boolean confirmLoginFlag = false;

    public WechatLogin(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void init() {
    }

    /**
     * 调起微信授权
     */
    @Override
    public void login() {
        UMShareConfig config = new UMShareConfig();
        //此方法设置为true时，授权后调用微信获取用户信息接口，false不调用。
        config.isNeedAuthOnGetUserInfo(true);
        UMShareAPI.get(activity).setShareConfig(config);
        // The result arrives asynchronously in `authListener`, so `login` returns before any
        // request is sent.
        UMShareAPI.get(activity).getPlatformInfo(activity, SHARE_MEDIA.WEIXIN, authListener);
    }

    /**
     * 微信登录
     */
    @Override
    public void onSelected() {
        checkAgreementThenAuthorize();
    }

    /**
     * 在没有同意AppConfig.userDirty 为false的时候 同意隐私协议之后调起微信授权
     */
    public void checkAgreementThenAuthorize() {
        // Because `userDirty` is a static shared field, once any code sets it true, later
        // selections go straight to authorization without the dialog.
        if (AppConfig.userDirty) {
            login();
            return;
        }

        AgreementDialog dialog = new AgreementDialog(activity);
        dialog.getTitleView().setText("请阅读并同意以下协议：");
        AppUtil.setAgreementText(dialog.getContentView(), activity);
        dialog.getCancelView().setText("不同意");
        dialog.getSureView().setText("同意");
        dialog.getSureView().setOnClickListener(v -> {
            // Consent is recorded before authorizing, so later calls skip the dialog.
            AppConfig.userDirty = true;
            dialog.cancel();
            login();
        });
        dialog.getCancelView().setOnClickListener(v -> {
            // Refusing clears consent and resets the screen through `activity.initLoginType`
            // instead of authorizing.
            AppConfig.userDirty = false;
            dialog.cancel();
            activity.initLoginType();
        });

        dialog.show();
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

        // The flag is set for this one call. `postWechatLogin` puts it into the request map
        // synchronously, before the network call is queued, so resetting it straight afterwards
        // still sends "1" and leaves later requests unflagged.
        dialog.getSureView().setOnClickListener(view -> {
            dialog.cancel();
            confirmLoginFlag = true;
            postWechatLogin();
            confirmLoginFlag = false;
        });
        // Unlike the password dialog, which only closes, cancel here also resets the screen
        // through `initLoginType`.
        dialog.getCancelView().setOnClickListener(v -> {
            activity.initLoginType();
            dialog.cancel();
        });

        dialog.show();
    }


}
