/*
 * Runs one-tap login with the phone's SIM number on top of the RichAuth SDK and exchanges the
 * carrier token for an app session. startLogin asks the SDK to pre-fetch the number; on success it
 * shows a customised authorisation page, and when the user confirms there, the SDK's token and
 * carrier are stored in fields and posted, signed, to the gateway login endpoint. A 200 reply
 * saves the account and routes either to the main screen or to a forced password change, while a
 * 501 reply opens a dialog that can resend the same token with a confirm flag and confirm token.
 * Failures and the alternative-login icons lead back to LoginActivity, usually finishing the
 * activity on top of ActivityStack.
 */
package app.login;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.DeviceUtils;
import com.valvovo.app.life.R;
import com.valvovo.app.life.bean.AccountInfoBean;
import com.valvovo.app.life.ui.activity.GuideActivity;
import com.valvovo.app.life.ui.activity.LoginActivity;
import com.rich.oauth.callback.PreLoginCallback;
import com.rich.oauth.callback.TokenCallback;
import com.rich.oauth.core.RichAuth;
import com.rich.oauth.core.UIConfigBuild;

import app.util.AppConfig;
import app.util.AppUtil;
import app.util.Navigator;
import app.util.RsaUtil;
import app.util.ToastHelper;
import app.util.UserPrefs;
import common.DigestUtil;
import app.util.SpUtil;
import app.dialog.AgreementDialog;
import event.BusEvent;
import event.EventBusUtil;
import log.Logger;
import manager.ActivityStack;
import app.net.ApiConfig;
import app.net.StringCallback;
import app.network.api.ApiService;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Holds the login state for one attempt, so a new instance should be made per attempt; methods
 * touch Android views and must run on the main thread.
 */
public class SimLoginPresenter implements LoginLifecycle {
    public static final String TAG = "SimLoginService";

    /**
     * Host activity. It serves as the context for the SDK calls, inflation and navigation, even
     * when another activity is on top of the stack.
     */
    private Activity activity;
    /**
     * Carrier token from onTokenSuccessResult. It is empty until the authorisation page succeeds,
     * and sendLoginRequest encrypts whatever it holds at that moment.
     */
    private String token = "";
    private String carrier = "";
    /**
     * Set only by onForceLoginConfirm, together with confirmToken. Nothing in this class resets
     * either one, so any later request from the same instance still sends them.
     */
    private boolean confirmLogin = false;
    private String confirmToken = "";


    public SimLoginPresenter(Activity activity) {
        this.activity = activity;
    }

    /**
     * Preferred way to build the presenter, since it runs init before returning; init does nothing
     * at present.
     */
    public static SimLoginPresenter create(Activity activity) {
        SimLoginPresenter simLoginPresenter = new SimLoginPresenter(activity);
        simLoginPresenter.init();
        return simLoginPresenter;
    }

    /**
     * Login always begins with the number pre-fetch; the authorisation page is shown only from its
     * success callback.
     */
    @Override
    public void startLogin() {
        preLogin2();
    }

    @Override
    public void init() {

    }

    @Override
    public void release() {

    }

    /**
     * Ends the stored session (logged-out state, user data removed) before a new login.
     */
    public void clearUserData() {
        // The only change made here is to the logged-in flag.
        UserPrefs.setLoggedIn(false);
    }

    // 预取号，成功后拉起授权页面
    public void preLogin2() {
        // The SDK calls back exactly one of the two methods below, and success moves on to the
        // authorisation page.
        RichAuth.getInstance().preLogin(activity, new PreLoginCallback() {
            @Override
            public void onPreLoginFailure(String msg) {
                // The app is sent to the login screen only when the host is not already
                // LoginActivity, so a failure there does not open another copy.
                if (!(getActivity(SimLoginPresenter.this) instanceof LoginActivity)) {
                    Navigator.logoutToLogin(getActivity(SimLoginPresenter.this));
                }
                // msg is expected to be a JSON object. Text that is not JSON, or JSON without a
                // "msg" key, throws and falls through to the catch, which shows the same default
                // toast used for an empty message.
                try {
                    String message = new JSONObject(msg).getString("msg");
                    if (message == null || message.equals("")) {
                        message = "一键登录初始化异常，请稍后再试。";
                    }
                    ToastHelper.show(message);
                } catch (Exception e) {
                    Logger.e(e.getMessage());
                    ToastHelper.show("一键登录初始化异常，请稍后再试。");
                }
            }

            @Override
            public void onPreLoginSuccess() {
                // 预取号成功，在此拉起授权页面
                launchAuthPage(SimLoginPresenter.this);
            }
        });
    }

    /**
     * Builds and sends the one-tap login call. It runs after the authorisation page succeeds and
     * runs again when the user confirms a forced login.
     */
    private void sendLoginRequest() {
        String timestamp = String.valueOf(System.currentTimeMillis());

        Map<String, String> params = new HashMap<>();

        // The raw carrier token never goes out directly. Its encrypted form is both sent and
        // signed.
        String encryptedToken = RsaUtil.encrypt(token);
        params.put("token", encryptedToken);
        // The key is spelled as the server reads it. The value is "1" only after a forced-login
        // confirm and empty otherwise.
        params.put("comfirmLoginFlag", confirmLogin ? "1" : "");

        String device_code = DeviceUtils.getUniqueDeviceId();
        params.put("deviceCode", device_code);

        params.put("timestamp", timestamp);
        params.put("carrier", carrier);
        // An empty confirm token is sent as an empty string rather than encrypted. Any other value
        // is encrypted in the same way as the token.
        params.put("confirmToken", "".equals(confirmToken) ? "" : RsaUtil.encrypt(confirmToken));

        // The signature covers the encrypted token, device code and timestamp, in that order,
        // followed by a fixed salt. For example, with encrypted token E, device D and timestamp
        // 1000, the digest input is "E" + "D" + "1000" + salt, and the hex result is lower-cased
        // before sending.
        String str_sign = encryptedToken + device_code + timestamp + "YOUR_LOGIN_SALT";
        String signature = DigestUtil.digest(str_sign).toLowerCase();
        params.put("signature", signature);

        // The whole parameter map goes as a single JSON string body, so key names must match what
        // the gateway parses.
        ApiConfig.gatewayClient
                .create(ApiService.class)
                .loginAppByPhoneOneClick(JSON.toJSONString(params)).enqueue(new StringCallback() {
                    @Override
                    public void onSuccess(String response) {
                        com.alibaba.fastjson.JSONObject json = JSON.parseObject(response);
                        String code = json.getString("code");
                        String msg = json.getString("msg");
                        // Routing depends on the "code" string in the reply body, not on the HTTP
                        // status.
                        switch (code) {
                            case "200":
                                AccountInfoBean accountInfoBean = JSON.parseObject(response, AccountInfoBean.class);

                                UserPrefs.saveUser(accountInfoBean.getData());
                                EventBusUtil.post(new BusEvent<>(1118485));

                                // Only a first-login value of "0" marks the user as logged in. "1"
                                // saves the old password and opens the forced change-password
                                // screen, and any other value saves the user without navigating.
                                if (accountInfoBean.getData().getIsFirstLogin().equals("0")) {
                                    Navigator.openMain(getActivity(SimLoginPresenter.this));
                                    UserPrefs.setLoggedIn(true);
                                } else if (accountInfoBean.getData().getIsFirstLogin().equals("1")) {
                                    SpUtil.put("SP_OLD_PASSWORD", accountInfoBean.getData().getOldPassWord());
                                    Navigator.openChangePassword(true, getActivity(SimLoginPresenter.this));
                                }
                                break;
                            // 501 means the account is active on another device. The confirm token
                            // from the reply is held by the dialog until the user chooses.
                            case "501":
                                AccountInfoBean accountInfoBean1 = JSON.parseObject(response, AccountInfoBean.class);
                                showConflictDialog(accountInfoBean1.getData().getConfirmToken());
                                break;
                            // For any other code the reply's message is shown and LoginActivity is
                            // opened.
                            default:
                                ToastHelper.show(msg);
                                // The top activity is read before LoginActivity is started, and it
                                // is that activity, not the new one, that gets finished.
                                Activity activity = ActivityStack.getInstance().currentActivity();
                                Navigator.startActivity(getActivity(SimLoginPresenter.this), LoginActivity.class);
                                activity.finish();
                                break;
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Network failures only show and log the message and do not navigate, so
                        // the authorisation page, which is not auto-closed, stays visible.
                        ToastHelper.show(t.getMessage());
                        Logger.log(t.getMessage());
                    }
                });

    }

    // 预取号成功后拉起授权页面
    private static void launchAuthPage(SimLoginPresenter simLoginPresenter) {
        simLoginPresenter.showAuthPage();
    }

    // 登陆按钮响应点击事件方法
    private static void triggerLogin(SimLoginPresenter simLoginPresenter) {
        simLoginPresenter.sendLoginRequest();
    }

    /**
     * Static helpers that take the presenter explicitly, used from the anonymous SDK callbacks.
     * The setters return their argument, but no caller shown uses that return value.
     */
    private static Activity getActivity(SimLoginPresenter simLoginPresenter) {
        return simLoginPresenter.activity;
    }

    private static String setToken(SimLoginPresenter simLoginPresenter, String str) {
        simLoginPresenter.token = str;
        return str;
    }

    private static String setCarrier(SimLoginPresenter simLoginPresenter, String str) {
        simLoginPresenter.carrier = str;
        return str;
    }

    /**
     * Builds the custom view placed on the SDK's authorisation page, with the carrier label and
     * the alternative-login icons.
     */
    private View createAuthView(Context context, int layoutResID) {
        RelativeLayout relativeLayout = new RelativeLayout(context);
        relativeLayout.setLayoutParams(new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT));
        // The fresh RelativeLayout is only used to supply layout params, since attachToRoot is
        // false. The inflated root is returned and must itself be a RelativeLayout or this cast
        // fails.
        RelativeLayout relativeLayout_parent = (RelativeLayout) LayoutInflater.from(context).inflate(layoutResID, relativeLayout, false);

        TextView operatorView = relativeLayout_parent.findViewById(R.id.oauth_sim_operator);
        String operatorType = RichAuth.getInstance().getOperatorType(activity);
        // The SDK reports the carrier as "1", "2" or "3". For any other value the label keeps
        // whatever text the layout defines.
        switch (operatorType) {
            case "1":
                operatorView.setText("中国移动提供认证服务");
                break;
            case "2":
                operatorView.setText("中国联通提供认证服务");
                break;
            case "3":
                operatorView.setText("中国电信提供认证服务");
                break;
        }

        View oauth_pwd_icon_view = relativeLayout_parent.findViewById(R.id.oauth_pwd_icon_view);
        View oauth_pwd_icon = relativeLayout_parent.findViewById(R.id.oauth_pwd_icon);
        oauth_pwd_icon_view.setVisibility(View.VISIBLE);
        oauth_pwd_icon.setOnClickListener(v -> onPasswordLoginClick(v));

        View oauth_sms_icon_view = relativeLayout_parent.findViewById(R.id.oauth_sms_icon_view);
        View oauth_sms_icon = relativeLayout_parent.findViewById(R.id.oauth_sms_icon);
        oauth_sms_icon_view.setVisibility(View.VISIBLE);
        oauth_sms_icon.setOnClickListener(v -> onSmsLoginClick(v));

        View oauth_finger_icon_view = relativeLayout_parent.findViewById(R.id.oauth_finger_icon_view);
        View oauth_finger_icon = relativeLayout_parent.findViewById(R.id.oauth_finger_icon);
        // The fingerprint icon appears only when the saved binding flag is true. The password, SMS
        // and WeChat icons are shown in every case.
        if (SpUtil.getBoolean("SP_FINGER_BINDING", false)) {
            oauth_finger_icon_view.setVisibility(View.VISIBLE);
            oauth_finger_icon.setOnClickListener(v -> onFingerprintClick(v));
        }

        View oauth_wechat_icon_view = relativeLayout_parent.findViewById(R.id.oauth_wechat_icon_view);
        View oauth_wechat_icon = relativeLayout_parent.findViewById(R.id.oauth_wechat_icon);
        oauth_wechat_icon_view.setVisibility(View.VISIBLE);
        oauth_wechat_icon.setOnClickListener(v -> onWechatLoginClick(v));

        return relativeLayout_parent;
    }

    /**
     * Sets up the SDK page layout and starts its login flow. The offsets and sizes are raw SDK
     * values, and the number field, login button and privacy text share one vertical stack, at
     * 277, 360 and 440 in that order.
     */
    private void showAuthPage() {
        WindowManager manager = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        activity.getWindowManager().getDefaultDisplay().getWidth();

        // 输出结果是一个Build对象，需调用build()方法
        UIConfigBuild.Builder builder = new UIConfigBuild.Builder();
        //实现自定义真机授权页面（添加自定义view）
        builder.setAuthContentView(createAuthView(activity, R.layout.oauth_by_sim));
        //设置导航条背景色(包含状态栏)
        builder.setStatusBar(0, true);
        //沉浸式状态栏
        builder.setFitsSystemWindows(false);
        //左返回图片是否隐藏
        builder.setBackButton(false);
        //设置手机电话号码字体颜色
        builder.setNumberColor(Color.parseColor("#17204D"));
        //设置手机电话号码字体大小
        builder.setNumberSize(24, true);
        //手机电话号码字段，X轴偏移量
        builder.setNumberOffsetX(0);
        //手机电话号码字段，Y轴偏移量
        builder.setNumFieldOffsetY(277);

        //登录按钮的配置
        //设置登录按钮背景
        builder.setLoginBtnBg(R.drawable.bg_btn_sim);
        //设置登录按钮文本内容
        builder.setLoginBtnText("本机号码一键登录");
        //设置登录按钮文本颜色
        builder.setLoginBtnTextColor(Color.WHITE);
        //设置登录按钮文本大小
        builder.setLoginBtnTextSize(16);
        //设置登录按钮文字是否加粗
        builder.setLoginBtnTextBold(false);
        //登录按钮的宽度
        builder.setLoginBtnWidth(500);
        //登录按钮的高度
        builder.setLoginBtnHight(68);
        //登录按钮Y轴偏移量
        builder.setLogBtnOffsetY(360);
        //自定义登陆按钮相对于本机号码在左边距
        builder.setLogBtnMarginLeft(20);
        //自定义登陆按钮相对于本机号码在右边距
        builder.setLogBtnMarginRight(20);

        //checkBox配置
        //checkBox是否默认选择
        builder.setProtocolSelected(false);
        //check未点击弹出提示
        builder.setCheckTipText("请勾选同意服务条款");
        //协议一地址
        builder.setProtocol("服务协议", GuideActivity.SERVICE_AGREEMENT);
        //协议二地址
        builder.setSecondProtocol("隐私政策", GuideActivity.PRIVACY_POLICY);
        //协议文本内容
        builder.setPrivacyContentText("我已阅读并同意示例应用《服务协议》、《隐私政策》以及《$$运营商条款$$》");
        //协议是否显示书名号
        builder.setPrivacyBookSymbol(false);
        //是否开启协议动态
        builder.setPrivacyAnimationBoolean(true);
        //协议文本颜色
        builder.setPrivacyColor(0xFFFA6300, 0xFF7E849F);
        //协议Y轴偏移量
        builder.setPrivacyOffsetY(440);
        builder.setPrivacyMarginLeft(40);
        //协议距屏幕右边距
        builder.setPrivacyMarginRight(40);
        //字体大小
        builder.setPrivacyTextSize(12);
        //协议文字基色
        builder.setClauseBaseColor(0xFF7E849F);
        //协议条款颜色
        builder.setClauseColor(0xFFFA6300);
        //协议文字位于第一行是否居中显示
        builder.setIsGravityCenter(false);
        //隐私栏checkbox所在位置
        builder.setCheckBoxLocation(0);
        //协议栏——checkbox尺寸
        builder.setCheckBoxImageWidth(14);
        builder.setCheckBoxImageheight(14);

        //协议二次弹窗的配置
        //协议弹窗的导航条背景颜色
        builder.setPrivacyNavBgColor(0xFF000000);
        //协议弹窗的文字颜色
        builder.setPrivacyNavTextColor(0xFF484848);
        //协议弹窗的文字大小
        builder.setPrivacyNavTextSize(15);

        //协议二次弹窗点击返回之后的自定义view
        builder.setPrivacyNavReturnBackClauseLayoutResID(R.layout.oauth_by_sim_title);

        // 不自动关闭授权页
        builder.setAutoClosAuthPage(false);
        // 设置显示语言
        builder.setAppLanguageType(0);

        // build() has to run after every setter, because the SDK reads only the finished config.
        UIConfigBuild uiConfigBuild = builder.build();

        // 拉起授权页
        com.rich.oauth.core.RichAuth.getInstance().login(activity, new TokenCallback() {
            // A token failure shows the generic error and swaps the top activity for
            // LoginActivity, the same way an unknown reply code does.
            @Override
            public void onTokenFailureResult(String msg) {
                ToastHelper.show("一键登录初始化异常，请稍后再试。");
                Activity currentActivity = ActivityStack.getInstance().currentActivity();
                Navigator.startActivity(getActivity(SimLoginPresenter.this), LoginActivity.class);
                currentActivity.finish();
            }

            @Override
            public void onLoginClickStart(Context context, JSONObject jsonObject) {
                // 登录按钮点击开始
            }

            @Override
            public void onLoginClickComplete(Context context, JSONObject jsonObject) {
                // 登录按钮点击结束
            }

            // The first value is the token and the second is the carrier. Both must be stored
            // before triggerLogin, because sendLoginRequest reads them from the fields.
            @Override
            public void onTokenSuccessResult(String str, String str2) {
                // 拿到token和运营商后发起登录请求
                setToken(SimLoginPresenter.this, str);
                setCarrier(SimLoginPresenter.this, str2);
                triggerLogin(SimLoginPresenter.this);
            }

            // Back on the authorisation page finishes whatever activity is on top of the stack.
            @Override
            public void onBackPressedListener() {
                Logger.log("onBackPressedListener");
                ActivityStack.getInstance().finishCurrentActivity();
            }


            @Override
            public void onOtherLoginWayResult() {
            }

            // The SDK calls this while the agreement checkbox is unchecked, and the toast asks the
            // user to accept the terms first.
            @Override
            public void onCheckboxChecked(Context context, JSONObject jsonObject) {
                // 勾选监听
                ToastHelper.show("请先阅读并同意协议");
            }
        }, uiConfigBuild);

    }

    /**
     * Each alternative-login handler opens LoginActivity with a loginType extra and then finishes
     * the activity on top of the stack.
     */
    private void onPasswordLoginClick(View view) {
        Bundle bundle = new Bundle();
        bundle.putInt("loginType", LoginActivity.LOGIN_TYPE_PWD);
        Activity currentActivity = ActivityStack.getInstance().currentActivity();
        Navigator.startActivityWithExtras(activity, LoginActivity.class, bundle);
        currentActivity.finish();
    }

    private void onSmsLoginClick(View view) {
        Bundle bundle = new Bundle();
        bundle.putInt("loginType", LoginActivity.LOGIN_TYPE_SMS);
        Activity currentActivity = ActivityStack.getInstance().currentActivity();
        Navigator.startActivityWithExtras(activity, LoginActivity.class, bundle);
        currentActivity.finish();
    }

    /**
     * Fingerprint login runs through AppUtil.verifyFingerprint. A true return navigates right
     * away, and the callback passed in does the same navigation through goFingerprintLogin.
     */
    private void onFingerprintClick(View view) {
        Activity currentActivity = ActivityStack.getInstance().currentActivity();
        if (AppUtil.verifyFingerprint(currentActivity, () -> goFingerprintLogin(currentActivity))) {
            Bundle bundle = new Bundle();
            bundle.putInt("loginType", LoginActivity.LOGIN_TYPE_FINGER);
            Navigator.startActivityWithExtras(activity, LoginActivity.class, bundle);
            currentActivity.finish();
        }
    }

    private void goFingerprintLogin(Activity currentActivity) {
        Bundle bundle = new Bundle();
        bundle.putInt("loginType", LoginActivity.LOGIN_TYPE_FINGER);
        Navigator.startActivityWithExtras(activity, LoginActivity.class, bundle);
        currentActivity.finish();
    }

    private void onWechatLoginClick(View view) {
        Bundle bundle = new Bundle();
        bundle.putInt("loginType", LoginActivity.LOGIN_TYPE_WECHAT);
        Activity currentActivity = ActivityStack.getInstance().currentActivity();
        Navigator.startActivityWithExtras(activity, LoginActivity.class, bundle);
        currentActivity.finish();
    }

    /**
     * The dialog is attached to the current top activity, not to the host. Each button's handler
     * cancels the dialog itself.
     */
    public void showConflictDialog(String confirmToken) {
        AgreementDialog agreementDialog = new AgreementDialog(ActivityStack.getInstance().currentActivity());
        agreementDialog.getTitleView().setText("温馨提示");
        // INVISIBLE hides the title text but keeps its space in the dialog layout.
        agreementDialog.getTitleView().setVisibility(View.INVISIBLE);
        agreementDialog.getContentView().setText("您的账号已在其他设备登录，是否继续当前登录并强制退出另一台设备上的账号?");
        agreementDialog.getCancelView().setText("取消");
        agreementDialog.getSureView().setText("确定");
        agreementDialog.getSureView().setOnClickListener(v -> onForceLoginConfirm(agreementDialog, confirmToken, v));
        agreementDialog.getCancelView().setOnClickListener(v -> onForceLoginCancel(agreementDialog, v));
        agreementDialog.show();
    }

    /**
     * The carrier token is reused as it is, and only the two confirm fields change before the
     * request is resent.
     */
    private void onForceLoginConfirm(AgreementDialog agreementDialog, String confirmToken, View v) {
        agreementDialog.cancel();
        this.confirmLogin = true;
        this.confirmToken = confirmToken;
        sendLoginRequest();
    }

    /**
     * Cancelling opens LoginActivity from the top activity without finishing anything, so the
     * screens behind it remain on the stack.
     */
    private static void onForceLoginCancel(AgreementDialog agreementDialog, View v) {
        agreementDialog.cancel();
        Navigator.startActivity(ActivityStack.getInstance().currentActivity(), LoginActivity.class);
    }
}
