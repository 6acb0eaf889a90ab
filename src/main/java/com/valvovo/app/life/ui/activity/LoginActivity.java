/*
 * Hosts several login methods on one screen, chosen from a footer of icons. Every choice goes
 * through switchLoginType, which records the type, updates the fallback type, refreshes which
 * footer icons show and hands the screen to a new helper for that method. onResume calls
 * initLoginType each time: it applies an optional "loginType" intent extra once, registers the
 * footer icons and form containers, then makes the first switch. SIM and WeChat start a login
 * directly without showing a form, so defaultLoginType keeps the last form-based method.
 */
package com.valvovo.app.life.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import butterknife.OnClick;

import com.valvovo.app.life.R;
import com.valvovo.app.life.base.BaseLoginActivity;

import app.ui.binding.OauthRootBinding;

import app.dialog.SureFalseDialog;

import com.valvovo.app.life.view.keyboard.SafeKeyboard;

import log.Logger;

import app.login.FingerLogin;
import app.login.PasswordLogin;
import app.login.SimLoginPresenter;
import app.login.SmsLogin;
import app.login.WechatLogin;

import manager.ActivityStack;

import app.net.ApiConfig;

import app.util.AppUtil;
import app.util.ClickThrottle;
import app.util.ToastHelper;
import app.util.UserPrefs;

import java.util.ArrayList;
import java.util.List;

public class LoginActivity extends BaseLoginActivity {
    public OauthRootBinding binding;

    public static final String TAG = "LoginActivity";
    public static final int LOGIN_TYPE_PWD = 1;
    public static final int LOGIN_TYPE_SIM = 2;
    public static final int LOGIN_TYPE_SMS = 3;
    public static final int LOGIN_TYPE_FINGER = 4;
    public static final int LOGIN_TYPE_WECHAT = 5;

    public PasswordLogin pwdLogin;
    public SmsLogin smsLogin;
    public SimLoginPresenter simLogin;
    public FingerLogin fingerLogin;
    public WechatLogin wechatLogin;
    public SafeKeyboard safeKeyboard;
    private boolean isBusy = false;

    /**
     * loginType is the latest selection. defaultLoginType is the form-based method (password, SMS
     * or fingerprint) that the footer falls back to after a SIM or WeChat attempt.
     */
    public int loginType = LOGIN_TYPE_SMS;
    public int defaultLoginType = LOGIN_TYPE_SMS;


    public boolean forceLogin = false;

    public List<Integer> loginTypes = new ArrayList<>();

    public List<View> visibleViews = new ArrayList<>();
    public List<View> hiddenViews = new ArrayList<>();
    @SuppressLint("NonConstantResourceId")
    @OnClick({
            R.id.oauth_pwd_icon,
            R.id.oauth_sim_icon,
            R.id.oauth_sms_icon,
            R.id.oauth_finger_icon,
            R.id.oauth_wechat_icon,
    })
    public void onClick(View v) {
        // SIM and WeChat clicks must pass ClickThrottle keyed by TAG, since each starts a login at
        // once; the other icons only change which form is shown.
        switch (v.getId()) {

            case R.id.oauth_pwd_icon:
                switchLoginType(LOGIN_TYPE_PWD);
                break;

            case R.id.oauth_sim_icon:
                if (!ClickThrottle.isClickAllowed(TAG)) return;
                switchLoginType(LOGIN_TYPE_SIM);
                break;

            case R.id.oauth_sms_icon:
                switchLoginType(LOGIN_TYPE_SMS);
                break;

            case R.id.oauth_finger_icon:
                // If the check returns true, the switch happens now; otherwise it is left to the
                // callback passed in, which makes the same switch.
                if (AppUtil.checkPrivacyAgreement(this, () -> switchToFingerLogin())) {
                    switchLoginType(LOGIN_TYPE_FINGER);
                }
                break;

            case R.id.oauth_wechat_icon:
                if (!ClickThrottle.isClickAllowed(TAG)) return;
                switchLoginType(LOGIN_TYPE_WECHAT);
                break;

            default:
                break;
        }
    }

    // SIM and WeChat login are one-shot; the footer falls back to the previous login type
    private int resolveLoginType(int type) {
        // The result depends on state: with the default at SMS (3), WeChat (5) returns 3 and
        // leaves the default unchanged, while password (1) returns 1.
        if (type == LOGIN_TYPE_WECHAT || type == LOGIN_TYPE_SIM) {
            return defaultLoginType;
        }
        return type;
    }

    private void switchLoginType(int type) {
        this.loginType = type;
        this.defaultLoginType = resolveLoginType(type);

        hideLoginTypeViews();
        initLoginPage();
    }

    private void showVisibleViews() {
        for (View view : visibleViews) {
            view.setVisibility(View.VISIBLE);
        }
    }

    private void hideLoginTypeViews() {
        // Shows every registered icon, then hides the current method's icon so only alternatives
        // remain. SIM hits the default branch and leaves the footer as it was. WeChat keeps its
        // own icon and hides the fallback's icon instead; for example, with the default at SMS,
        // tapping WeChat shows all icons and then hides the SMS one.
        switch (loginType) {
            case LOGIN_TYPE_PWD:
                showVisibleViews();
                binding.footArea.pwdIcon.setVisibility(View.GONE);
                break;
            case LOGIN_TYPE_SMS:
                showVisibleViews();
                binding.footArea.smsIcon.setVisibility(View.GONE);
                break;
            case LOGIN_TYPE_FINGER:
                showVisibleViews();
                binding.footArea.fingerIcon.setVisibility(View.GONE);
                break;
            case LOGIN_TYPE_WECHAT:
                showVisibleViews();
                hideDefaultLoginViews();
                break;
            default:
                break;
        }
    }

    private void hideDefaultLoginViews() {
        switch (defaultLoginType) {
            case LOGIN_TYPE_PWD:
                showVisibleViews();
                binding.footArea.pwdIcon.setVisibility(View.GONE);
                break;
            case LOGIN_TYPE_SMS:
                showVisibleViews();
                binding.footArea.smsIcon.setVisibility(View.GONE);
                break;
            case LOGIN_TYPE_FINGER:
                showVisibleViews();
                binding.footArea.fingerIcon.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    /**
     * Each call builds a new helper and replaces the field. For the form methods, all containers
     * are hidden before the helper's setup call, so whatever that call shows stays visible; SIM
     * and WeChat skip the hiding and keep the current form.
     */
    private void initLoginPage() {
        switch (loginType) {
            case LOGIN_TYPE_PWD:
                pwdLogin = PasswordLogin.create(this);
                hideHiddenViews();
                pwdLogin.onSelected();
                break;
            case LOGIN_TYPE_SMS:
                smsLogin = SmsLogin.create(this);
                hideHiddenViews();
                smsLogin.init();
                break;

            case LOGIN_TYPE_SIM:
                simLogin = SimLoginPresenter.create(this);
                simLogin.startLogin();
                break;
            case LOGIN_TYPE_FINGER:
                fingerLogin = FingerLogin.create(this);
                hideHiddenViews();
                fingerLogin.init();
                break;
            case LOGIN_TYPE_WECHAT:
                wechatLogin = WechatLogin.create(this);
                wechatLogin.login();

                break;
            default:
                break;
        }
    }

    private void hideHiddenViews() {
        for (View view : hiddenViews) {
            view.setVisibility(View.GONE);
        }
    }

    /**
     * Appends without clearing and runs on every resume, so entries repeat; since the lists only
     * feed setVisibility calls, a repeat changes nothing. The fingerprint entries are added only
     * when a fingerprint is bound; otherwise showVisibleViews leaves that icon alone. SIM and
     * WeChat register no form container.
     */
    private void setupLoginTypes() {

        loginTypes.add(LOGIN_TYPE_PWD);
        loginTypes.add(LOGIN_TYPE_SIM);
        loginTypes.add(LOGIN_TYPE_SMS);

        loginTypes.add(LOGIN_TYPE_WECHAT);
        if (UserPrefs.isFingerprintBound()) {
            loginTypes.add(LOGIN_TYPE_FINGER);
        }

        for (int type : loginTypes) {
            switch (type) {
                case LOGIN_TYPE_PWD:
                    visibleViews.add(binding.footArea.pwdIcon);
                    hiddenViews.add(binding.pwdArea.container);
                    break;
                case LOGIN_TYPE_SMS:
                    visibleViews.add(binding.footArea.smsIcon);
                    hiddenViews.add(binding.smsArea.contentLayout);
                    break;
                case LOGIN_TYPE_SIM:
                    visibleViews.add(binding.footArea.simIcon);
                    break;
                case LOGIN_TYPE_FINGER:
                    visibleViews.add(binding.footArea.fingerIcon);
                    hiddenViews.add(binding.fingerArea.container);
                    break;
                case LOGIN_TYPE_WECHAT:
                    visibleViews.add(binding.footArea.wechatIcon);
                    break;

            }
        }
    }


    private void switchToFingerLogin() {
        switchLoginType(LOGIN_TYPE_FINGER);
    }


    /**
     * The title is made INVISIBLE, which keeps its space in the layout. Confirming sets
     * forceLogin, which nothing here resets, and retries the login only when the password method
     * is current; cancel just closes the dialog.
     */
    public void onForceLoginConfirmDialog() {
        SureFalseDialog dialog = new SureFalseDialog(this);
        dialog.getTitleView().setText("温馨提示");
        dialog.getTitleView().setVisibility(View.INVISIBLE);
        dialog.getContentView().setText("您的账号已在其他设备登录，是否继续当前登录并强制退出另一台设备上的账号?");
        dialog.getCancelView().setText("取消");
        dialog.getSureView().setText("确定");
        dialog.getSureView().setOnClickListener(v -> {
            dialog.cancel();
            forceLogin = true;
            if (loginType == LOGIN_TYPE_PWD) {
                pwdLogin.login();
            }
        });
        dialog.getCancelView().setOnClickListener(v -> dialog.cancel());
        dialog.show();
    }


    public void initLoginType() {
        Intent intent = getIntent();
        // Example: an extra of 2 (SIM) with the default at SMS sets loginType to 2, keeps
        // defaultLoginType at 3 and starts the SIM login. With no extra (0), defaultLoginType is
        // reopened.
        int type = intent.getIntExtra("loginType", 0);
        if (type != 0) {
            this.loginType = type;
            this.defaultLoginType = resolveLoginType(type);
        } else {
            this.loginType = defaultLoginType;
        }

        // Dropping the extra means a later resume without a new intent reopens the fallback method
        // instead of repeating, say, a WeChat attempt.
        setIntent(new Intent());
        setupLoginTypes();
        switchLoginType(loginType);
    }

    @Override
    public void initListeners() {
        Logger.log("当前环境---" + ApiConfig.getGatewayUrl());
        AppUtil.reportDeviceInfo();
        AppUtil.fetchServiceAgreementUrl();
        initKeyboard();
    }

    @Override
    public void initView() {

        // The @OnClick handler is wired separately by LoginActivity_ViewBinding, which finds the
        // same icon ids in the window.
        binding = OauthRootBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

    }




    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // After the default back handling, every activity that ActivityStack tracks is finished
        // too, so Back here closes them rather than returning to one.
        ActivityStack.getInstance().finishAll();
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Storing the intent lets the onResume that follows read its loginType extra.
        setIntent(intent);

    }

    @Override
    public void onResume() {
        super.onResume();
        initLoginType();
    }

    /**
     * Returns true when the box is checked. Otherwise it toasts "Please read and agree to the
     * agreement first", shakes the given view and returns false so the caller can stop.
     */
    public boolean checkAgreement(CheckBox checkBox, View view) {
        if (!checkBox.isChecked()) {
            ToastHelper.showShortToast("请先阅读并同意协议");
            view.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.translate_checkbox_shake));
            return false;
        }
        return true;
    }

    public void initKeyboard() {
        View root = findViewById(R.id.oauth_root);
        View oauth_body = findViewById(R.id.oauth_body);
        LinearLayout keyboard_place = findViewById(R.id.oauth_keyboard_place);
        safeKeyboard = new SafeKeyboard(getApplicationContext(), keyboard_place, R.layout.layout_keyboard_containor, R.id.safeKeyboardLetter, root, oauth_body);
    }

}
