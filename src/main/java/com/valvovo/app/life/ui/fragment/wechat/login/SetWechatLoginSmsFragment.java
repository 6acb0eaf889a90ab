/*
 * Drives the SMS-verified step of a WeChat login: the user asks for a code, types it, and submits
 * a login request built from that code and the data already held by the host
 * SetWechatLoginActivity (accessToken, unionId, nickName, iconUrl, openId). Both requests read
 * those activity fields, so initViews must run before any click or resume handler uses them. A
 * "200" login reply saves the user, posts a bus event and then opens either the main screen or the
 * change-password screen, chosen by isFirstLogin. A "501" reply opens a dialog; confirming it
 * repeats the same submission with forceLogin set.
 */
package com.valvovo.app.life.ui.fragment.wechat.login;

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

import timer.SmsCountdown;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.DeviceUtils;
import com.valvovo.app.life.R;
import com.valvovo.app.life.bean.AccountInfoBean;
import com.valvovo.app.life.ui.activity.SetWechatLoginActivity;

import com.valvovo.app.life.base.BaseFragment;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.jetbrains.annotations.NotNull;

import event.BusEvent;
import event.EventBusUtil;

import app.network.api.ApiService;

import app.net.ApiConfig;
import app.net.StringCallback;

import java.util.HashMap;
import java.util.Map;

import androidx.core.content.ContextCompat;

import app.dialog.AgreementDialog;

import log.Logger;

import app.util.ToastHelper;
import app.util.Navigator;
import app.util.RsaUtil;
import app.util.UserPrefs;

import app.util.SpUtil;
import common.DigestUtil;

public class SetWechatLoginSmsFragment extends BaseFragment {

    @BindView(R.id.rl_title)
    public RelativeLayout rlTitle;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.btn_commit)
    public View btnCommit;
    @BindView(R.id.rl_back)
    public View btnBack;
    @BindView(R.id.et_input)
    public EditText etInput;
    @BindView(R.id.click_get_sms)
    public View clickGetSms;
    @BindView(R.id.wait_get_sms)
    public TextView waitGetSms;
    @BindView(R.id.tv_mobile_mask)
    public TextView tvMobileMask;

    /**
     * Replaced on every get-code tap and again after a "200" SMS reply; this class only assigns it
     * and never reads it back.
     */
    public SmsCountdown smsCountdown;

    /**
     * Set in initViews from getActivity(); the text watcher, both request builders and every
     * handler dereference it.
     */
    public SetWechatLoginActivity activity;

    /**
     * The bundle becomes the fragment arguments; nothing in this class reads them.
     */
    public static SetWechatLoginSmsFragment  newInstance(Bundle bundle) {
        SetWechatLoginSmsFragment  fragment = new SetWechatLoginSmsFragment ();
        fragment.setArguments(bundle);
        return fragment;
    }

    private void setupClickListeners() {
        btnCommit.setOnClickListener(this::onCommitClicked);
        // Commit starts disabled and only the text watcher below re-enables it once the code field
        // has text.
        btnCommit.setClickable(false);
        btnBack.setOnClickListener(this::onBackClicked);
        clickGetSms.setOnClickListener(this::onGetSmsClicked);
    }

    private void setupInputWatcher() {
        etInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Length is checked before trimming, so input that is only spaces enables commit,
                // while submitLogin sends the trimmed value, which is then empty.
                if (s.toString().length() > 0) {
                    btnCommit.setClickable(true);
                    // Uses activity as the drawable context, which is why initViews assigns
                    // activity before it adds this watcher.
                    btnCommit.setBackground(ContextCompat.getDrawable(activity, R.mipmap.btn_enable));
                } else {
                    btnCommit.setClickable(false);
                    btnCommit.setBackground(ContextCompat.getDrawable(activity, R.drawable.btn_disable));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {}
        });
    }

    @Override
    public View createView(@NonNull @NotNull LayoutInflater inflater, @Nullable @org.jetbrains.annotations.Nullable ViewGroup container, @Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_set_wechat_login_sms, container, false);
    }

    @Override
    public void initViews() {
        tvTitle.setText("微信登录");
        rlTitle.setBackgroundColor(Color.WHITE);
        // Must come before setupInputWatcher and before any click, since both rely on the cast
        // activity.
        activity = (SetWechatLoginActivity) getActivity();
        setupClickListeners();
        setupInputWatcher();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Shows the activity's openId each time the fragment resumes, so a value changed by the
        // activity appears on return.
        tvMobileMask.setText(activity.openId);
    }

    private void onCommitClicked(View view) {
        submitLogin();
    }

    private void onBackClicked(View view) {
        // The host activity swaps the fragment; this screen does not finish anything itself.
        activity.showAccountFragment();
    }

    private void onGetSmsClicked(View view) {
        // The link is hidden and the waiting text shown before the request goes out, so a second
        // tap cannot start another request while this one runs.
        clickGetSms.setVisibility(View.GONE);
        waitGetSms.setVisibility(View.VISIBLE);
        smsCountdown = new SmsCountdown(clickGetSms, waitGetSms);
        requestSmsCode();
    }

    private void requestSmsCode() {
        Map<String, String> params = new HashMap<>();
        params.put("vsCodeToken", activity.accessToken);
        // The type is always the fixed string "2"; only the token varies between calls.
        params.put("type", "2");

        Logger.debug(JSON.toJSONString(params));

        ApiConfig.gatewayClient.create(ApiService.class).sendSms(JSON.toJSONString(params)).enqueue(new StringCallback() {
            @Override
            public void onSuccess(String body) {
                // The reply can arrive after the activity started finishing; the guard skips all
                // toast and view work in that case.
                if (activity == null || activity.isFinishing()) {
                    return;
                }

                Logger.debug(body);
                JSONObject result = JSON.parseObject(body);
                String code = result.getString("code");
                String errorMsg = result.getString("msg");

                // A missing code gives null and falls to the else branch, which toasts the server
                // message.
                if ("200".equals(code)) {
                    smsCountdown = new SmsCountdown(clickGetSms, waitGetSms);
                } else {
                    ToastHelper.showShortToast(errorMsg);
                }
            }

            @Override
            public void onError(Throwable throwable) {
                ToastHelper.showShortToast(throwable.getMessage());
                Logger.debug(throwable.getMessage());
            }
        });
    }

    /**
     * False until the user confirms the duplicate-login dialog; it is never reset, so later
     * submits from this instance also send "1".
     */
    private boolean forceLogin = false;

    private void submitLogin() {
        String verifyCode = etInput.getText().toString().trim();

        String unionId = activity.unionId;
        // The unionId is encrypted first, so both the request field and the signature below use
        // the encrypted value rather than the raw one.
        unionId = RsaUtil.encrypt(unionId);

        String deviceCode = DeviceUtils.getUniqueDeviceId();
        String timestamp = String.valueOf(System.currentTimeMillis());

        Map<String, String> params = new HashMap<>();
        params.put("unionid", unionId);
        // Sends "1" only after the forced-login confirmation, otherwise an empty string.
        params.put("comfirmLoginFlag", forceLogin ? "1" : "");
        params.put("nickname", activity.nickName);
        params.put("headimgurl", activity.iconUrl);
        params.put("deviceCode", deviceCode);
        params.put("timestamp", timestamp);
        // The digest input is encrypted unionId, then deviceCode, then timestamp, then the fixed
        // suffix, joined with no separators and lowercased; changing the order, the suffix or the
        // case changes the signature.
        params.put("signature", DigestUtil.digest(unionId + deviceCode + timestamp + "LOGIN_SALT_PLACEHOLDER").toLowerCase());

        params.put("vsCodeToken", activity.accessToken);
        params.put("vsCode", verifyCode);

        ApiConfig.gatewayClient.create(ApiService.class).loginByWx(JSON.toJSONString(params)).enqueue(new StringCallback() {
            @Override
            public void onSuccess(String body) {
                // Unlike the SMS callback, there is no finishing-activity guard here, so
                // navigation uses activity as it stands.
                JSONObject result = JSON.parseObject(body);

                String code = result.getString("code");
                String errorMsg = result.getString("msg");

                if ("200".equals(code)) {
                    // The body is parsed a second time into AccountInfoBean to reach the typed
                    // user data.
                    AccountInfoBean infoBean = JSON.parseObject(body, AccountInfoBean.class);
                    UserPrefs.saveUser(infoBean.getData());
                    // The user is saved and the event is posted before the isFirstLogin branch, so
                    // both happen even when neither branch matches.
                    BusEvent<Integer> event = new BusEvent<>(1118485);
                    EventBusUtil.post(event);
                    // Calling equals on getIsFirstLogin throws if the value is null; "0" opens the
                    // main screen and marks the user logged in, "1" stores the old password and
                    // opens the change-password screen, and any other value causes no navigation.
                    if (infoBean.getData().getIsFirstLogin().equals("0")){
                        Navigator.openMain( activity);
                        UserPrefs.setLoggedIn(true);
                    }else if(infoBean.getData().getIsFirstLogin().equals("1")){
                        SpUtil.put("SP_OLD_PASSWORD", infoBean.getData().getOldPassWord());
                        Navigator.openChangePassword(true,activity);
                    }
                } else if ("501".equals(code)) {
                    // Code "501" asks whether to continue and sign the other device out.
                    showDuplicateLoginDialog();
                } else {
                    ToastHelper.showShortToast(errorMsg);
                }
            }

            @Override
            public void onError(Throwable throwable) {
                ToastHelper.showShortToast(throwable.getMessage());
                Logger.debug(throwable.getMessage());
            }
        });
    }

    /**
     * The dialog is dismissed, the flag set, and the same trimmed code resubmitted with
     * comfirmLoginFlag "1".
     */
    private void onForceLoginConfirmed(AgreementDialog dialog, View v) {
        dialog.cancel();
        forceLogin = true;
        submitLogin();
    }

    public void showDuplicateLoginDialog() {
        AgreementDialog dialog = new AgreementDialog(activity);
        dialog.getTitleView().setText("温馨提示");
        // The title text is set but hidden with INVISIBLE, so it keeps its layout space.
        dialog.getTitleView().setVisibility(View.INVISIBLE);
        dialog.getContentView().setText("您的账号已在其他设备登录，是否继续当前登录并强制退出另一台设备上的账号?");
        dialog.getCancelView().setText("取消");
        dialog.getSureView().setText("确定");
        dialog.getSureView().setOnClickListener(v -> onForceLoginConfirmed(dialog, v));
        dialog.getCancelView().setOnClickListener(v -> onForceLoginCancelled(dialog, v));
        dialog.show();
    }

    /**
     * Static because it only needs the dialog; cancelling leaves forceLogin false and sends
     * nothing.
     */
    private static void onForceLoginCancelled(AgreementDialog dialog, View v) {
        dialog.cancel();
    }
}
