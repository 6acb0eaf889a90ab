/*
 * Drives the account-and-password tab of the login screen. `create` builds the object and runs
 * `init`, which binds listeners to the `pwdArea` views owned by the `LoginActivity`. Typing in
 * either field re-runs its validator, which shows or hides that field's error tip. The login
 * button runs `login`, which checks both fields and the agreement checkbox through the shared
 * `valid` flag before `submitLogin` sends an encrypted, signed request. A 501 reply opens a dialog
 * whose confirm button resends the request with `confirmLoginFlag` set; a 200 reply stores the
 * user and routes by the first-login value.
 */
package app.login;

import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.CompoundButton;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.DeviceUtils;
import com.valvovo.app.life.R;
import com.valvovo.app.life.bean.AccountInfoBean;
import com.valvovo.app.life.ui.activity.ForgetPwdActivity;
import com.valvovo.app.life.ui.activity.LoginActivity;

import app.ui.binding.OauthPwdBinding;

import app.net.ApiConfig;
import app.network.api.ApiService;
import app.net.StringCallback;
import app.util.ClickThrottle;
import app.util.Navigator;
import app.util.RsaUtil;
import app.util.ToastHelper;
import app.util.AppUtil;
import app.util.UserPrefs;
import app.dialog.AgreementDialog;
import event.BusEvent;
import event.EventBusUtil;

import common.DigestUtil;
import app.util.SpUtil;
import log.Logger;

import java.util.HashMap;
import java.util.Map;

import androidx.core.content.ContextCompat;

/**
 * 密码登录
 */
public class PasswordLogin implements LoginLifecycle {
    /**
     * `onLoginClick` and `onForgetPasswordClick` both pass this key to
     * `ClickThrottle.isClickAllowed`, so the two listeners share one throttle key.
     */
    public static final String SERVICE_NAME = "PwdLoginService";

    public LoginActivity activity;
    /**
     * Taken from `activity.binding.pwdArea` in `init`, and every other method reads it, so `init`
     * must run before anything else, as `create` does.
     */
    private OauthPwdBinding binding;

    /**
     * Set to true only at the start of `login`. `validateAccount`, `validatePassword` and a failed
     * agreement check can only clear it, so it ends true only when all three pass.
     */
    private boolean valid = false;

    public PasswordLogin(LoginActivity activity) {
        this.activity = activity;
    }

    /**
     * Prefer this to the plain constructor, which leaves `binding` null until `init` runs.
     */
    public static PasswordLogin create(LoginActivity loginActivity) {
        PasswordLogin pwdLogin = new PasswordLogin(loginActivity);
        pwdLogin.init();
        return pwdLogin;
    }

    /**
     * 终端校验标识
     */
    private boolean confirmLoginFlag = false;

    @Override
    public void init() {
        binding = activity.binding.pwdArea;
        binding.loginButton.setOnClickListener(this::onLoginClick);

        AppUtil.setFullAgreementText(binding.agreeText, activity);
        //键盘
        activity.safeKeyboard.attach(binding.passwordInput);
        //账号输入
        binding.idInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every keystroke, so the error tip appears as soon as the field is
                // emptied and hides once any non-blank text is typed.
                validateAccount();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        //密码
        binding.passwordInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Same live check as the account field, applied to the password field, its tip and
                // its underline.
                validatePassword();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        //密码显示
        binding.passwordCheckButton.setOnClickListener(this::onShowPasswordToggle);
        //checkbox
        binding.passwordCheck.setOnCheckedChangeListener(this::onPasswordVisibilityChanged);
        //同意协议
        binding.checkButton.setOnClickListener(this::onAgreeToggle);
        //忘记密码
        binding.forgetText.setOnClickListener(this::onForgetPasswordClick);


    }

    /**
     * 账号校验
     */
    private void validateAccount() {
        // Trimmed first, so input made only of spaces counts as empty and shows the error tip.
        String content = binding.idInput.getText().toString().trim();
        if (content.isEmpty()) {
            binding.idTip.setVisibility(View.VISIBLE);
            binding.idLine.setBackgroundColor(ContextCompat.getColor(activity, R.color.oauth_tip_error));
            // Only the empty branch touches `valid`; the other branch leaves it unchanged, which
            // is why `login` must set it to true before calling this.
            valid = false;
        } else {
            binding.idTip.setVisibility(View.INVISIBLE);
            binding.idLine.setBackgroundColor(ContextCompat.getColor(activity, R.color.oauth_tip_normal));
        }
    }

    /**
     * 密码校验
     */
    private void validatePassword() {
        String content = binding.passwordInput.getText().toString().trim();
        if (content.isEmpty()) {
            binding.passwordTip.setVisibility(View.VISIBLE);
            binding.passwordLine.setBackgroundColor(ContextCompat.getColor(activity, R.color.oauth_tip_error));
            valid = false;
        } else {
            binding.passwordTip.setVisibility(View.INVISIBLE);
            binding.passwordLine.setBackgroundColor(ContextCompat.getColor(activity, R.color.oauth_tip_normal));
        }
    }

    /**
     * 账号密码登录
     */
    private void submitLogin() {
        String username = binding.idInput.getText().toString().trim();//账号
        String pwd = binding.passwordInput.getText().toString().trim();//密码
        // Epoch milliseconds, taken once. The same string goes into both the timestamp field and
        // the signature input.
        String timestamp = String.valueOf(System.currentTimeMillis());
        try {
            // The password is replaced by its RSA-encrypted form before it goes into the map and
            // the signature, so the signature covers the encrypted text, not the typed one.
            pwd = RsaUtil.encrypt(pwd);
        } catch (Exception e) {
            e.printStackTrace();
            pwd = null;
        }

        Map<String, String> param = new HashMap<>();
        param.put("loginType", "password");//登录类型
        param.put("passWord", pwd);//登录密码
        param.put("userName", username);//用户
        param.put("timestamp", timestamp);
        // Plain concatenation with no separators. For user "a", encrypted password "X" and time
        // "1700", the input is "aX1700" followed by the fixed suffix.
        String content = username + pwd + timestamp + "LOGIN_SALT_PLACEHOLDER";
        // The digest is lower-cased before it is sent as `signStr`.
        String encryptedSignature = DigestUtil.digest(content).toLowerCase();
        param.put("signStr", encryptedSignature);//加密签名
        // Sent as "1" only after the user confirms the 501 dialog; otherwise it is an empty
        // string.
        param.put("comfirmLoginFlag", confirmLoginFlag ? "1" : "");//1：跳过判断
        param.put("deviceCode", DeviceUtils.getUniqueDeviceId());//终端号

        // The request body is the map serialized to one JSON string, and the reply is handled
        // asynchronously in the callback below.
        ApiConfig.gatewayClient.create(ApiService.class).loginApp(JSON.toJSONString(param))
                .enqueue(new StringCallback() {
                    @Override
                    public void onSuccess(String string) {
                        JSONObject jsonObject = JSON.parseObject(string);
                        String code = jsonObject.getString("code");
                        String msg = jsonObject.getString("msg");
                        // Branches on the reply's code string: 200 logs in, 501 asks whether to
                        // force the login, and anything else shows `msg` as a toast.
                        switch (code) {
                            case "200":
                                /*保持用户登录的状态*/
                                AccountInfoBean accountInfoBean = JSON.parseObject(string, AccountInfoBean.class);
                                // The user is saved and the event posted before navigation,
                                // whatever the first-login value is.
                                UserPrefs.saveUser(accountInfoBean.getData());
                                EventBusUtil.post(new BusEvent<>(1118485));

                                // "0" opens the main screen and marks the user logged in. "1"
                                // stores the old password under `SP_OLD_PASSWORD` and opens the
                                // change-password screen without setting the logged-in flag. Any
                                // other value only saves the user.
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
                        // A network or parsing failure shows the exception message as a toast and
                        // also logs it.
                        ToastHelper.showShortToast(e.getMessage());
                        Logger.log(e.getMessage());
                    }
                });
    }

    /**
     * 点击登录 监听
     */
    private void onLoginClick(View view) {
        // Throttled, so rapid taps do not send several login requests.
        if (!ClickThrottle.isClickAllowed(SERVICE_NAME)) return;
        login();
    }

    /**
     * 显示密码 监听
     */
    private void onShowPasswordToggle(View view) {
        // Flips the checkbox rather than the input; the checkbox listener,
        // `onPasswordVisibilityChanged`, then applies the matching transformation.
        if (binding.passwordCheck.isChecked()) {
            binding.passwordCheck.setChecked(false);
        } else {
            binding.passwordCheck.setChecked(true);
        }
    }

    /**
     * 密码显示切换 监听
     */
    private void onPasswordVisibilityChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            // Checked shows the password as plain text; unchecked masks it again.
            binding.passwordInput.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            binding.passwordInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
    }

    /**
     * 是否同意协议 监听
     */
    private void onAgreeToggle(View view) {
        // Apart from `onSelected`, which clears `agreeCheck`, this is the only place this class
        // changes it.
        if (binding.agreeCheck.isChecked()) {
            binding.agreeCheck.setChecked(false);
        } else {
            binding.agreeCheck.setChecked(true);
        }
    }

    /**
     * 忘记密码 监听
     */
    private void onForgetPasswordClick(View view) {
        if (!ClickThrottle.isClickAllowed(SERVICE_NAME)) return;
        Navigator.startActivity(activity, ForgetPwdActivity.class);
    }

    @Override
    public void login() {
        // Each button press starts without the force flag, so only the dialog's confirm path sends
        // "1".
        confirmLoginFlag = false;
        valid = true;
        // Both validators run even when the first one fails, so both error tips can show at once.
        validateAccount();
        validatePassword();
        // `checkAgreement` receives the checkbox and its surrounding view, and a false result
        // blocks the request.
        if (!activity.checkAgreement(binding.agreeCheck, binding.agreeView)) {
            valid = false;
        }
        if (!valid) {
            return;
        }

        // 发送登录请求
        submitLogin();
    }

    @Override
    public void onSelected() {
        // Switching to this tab clears the agreement checkbox, so the user must tick it again
        // before `login` passes.
        binding.agreeCheck.setChecked(false);
        binding.container.setVisibility(View.VISIBLE);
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

        // Confirm sets `confirmLoginFlag` and calls `submitLogin` directly, skipping `login`'s
        // validation and flag reset. The flag stays true until the next `login` call clears it.
        dialog.getSureView().setOnClickListener(view -> {
            dialog.cancel();
            confirmLoginFlag = true;
            submitLogin();
        });
        // Cancel only closes the dialog; no request is sent.
        dialog.getCancelView().setOnClickListener(view -> {
            dialog.cancel();
        });

        dialog.show();
    }
}
