/*
 * Manages the fingerprint-login switch on the login settings screen. The views switchOn and
 * switchOff act as one toggle, and the UserPrefs fingerprint-binding flag holds its state;
 * refreshSwitchState redraws the views from that flag during setup and on each resume. Tapping the
 * off view starts fingerprint authentication. A passing check sends the bind request and turns the
 * switch on at once; the reply later either finishes the screen or, if the request fails, turns
 * the switch back off. Tapping the on view asks for confirmation, then clears the flag and closes
 * the screen without sending any request.
 */
package com.valvovo.app.life.ui.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.valvovo.app.life.R;
import com.valvovo.app.life.base.BaseActivity;

import app.network.api.ApiService;
import app.dialog.AgreementDialog;
import app.net.ApiConfig;
import app.net.StringCallback;
import app.util.ClickThrottle;
import app.util.ToastHelper;
import app.util.UserPrefs;

import com.valvovo.app.life.util.FingerprintHelper;

import log.Logger;

import java.util.HashMap;
import java.util.Map;

public class SetFingerActivity extends BaseActivity {

    /**
     * Also used as the ClickThrottle key, so the throttle applies per screen rather than per view.
     */
    private static final String TAG = "SetFingerActivity";
    /**
     * Assigned in refreshSwitchState, so it is null until initViews has run; onClick relies on
     * that order when it calls authenticate.
     */
    private FingerprintHelper fingerprintHelper;

    @BindView(R.id.rl_title)
    public RelativeLayout rlTitle;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    /**
     * Every path that changes the state shows one of switchOn and switchOff and sets the other to
     * GONE, so after setup exactly one is visible.
     */
    @BindView(R.id.switch_on)
    public View switchOn;
    @BindView(R.id.switch_off)
    public View switchOff;

    /**
     * Sends the bind request with login type "point" and a device code. A "200" reply finishes the
     * screen; any other code shows the server's msg. Only a failed request changes the switch
     * state here, turning it back off.
     */
    private void bindFingerLogin() {
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("loginType", "point");
        // The device code comes from the utilcode DeviceUtils.getUniqueDeviceId and identifies
        // this device to the server along with the login type.
        paramMap.put("deviceCode", com.blankj.utilcode.util.DeviceUtils.getUniqueDeviceId());
        // Logs the same JSON string that is sent as the request body.
        Logger.log(JSON.toJSONString(paramMap));
        // The request runs asynchronously, so both callbacks may fire after the screen has closed;
        // that is why each one checks the host activity first.
        ApiConfig.gatewayClient
                .create(ApiService.class)
                .bindAccount(JSON.toJSONString(paramMap))
                .enqueue(new StringCallback() {
                    @Override
                    public void onError(Throwable throwable) {
                        Logger.log(throwable.getMessage());
                        // The flag is reset before the activity checks, so the stored state is
                        // corrected even when the screen is already gone.
                        UserPrefs.setFingerprintBinding(false);
                        // Skips the view updates when the host activity is null or finishing,
                        // because touching the views or toasting then has no visible target.
                        if (getActivityForLogin(SetFingerActivity.this) == null)
                            return;
                        if (getActivityForCheck(SetFingerActivity.this).isFinishing())
                            return;
                        switchOff.setVisibility(View.VISIBLE);
                        switchOn.setVisibility(View.GONE);
                        ToastHelper.showShortToast("设置失败！");
                    }

                    @Override
                    public void onSuccess(final String response) {
                        if (getActivityForLogin(SetFingerActivity.this) == null)
                            return;
                        if (getActivityForCheck(SetFingerActivity.this).isFinishing())
                            return;
                        Logger.log(response);

                        // The reply is read as a JSON object with string fields code and msg, and
                        // "200" is the only code treated as success.
                        JSONObject respObj = JSON.parseObject(response);
                        String code = respObj.getString("code");
                        String msg = respObj.getString("msg");
                        switch (code) {
                            case "200":
                                if (getActivityForFinish(SetFingerActivity.this) == null) return;
                                if (getActivityForGuard(SetFingerActivity.this).isFinishing())
                                    return;
                                // Success only closes the screen, because onAuthSuccess already
                                // turned the switch on and saved the flag before this reply
                                // arrived.
                                getActivityForExit(SetFingerActivity.this).finish();
                                break;
                            default:
                                ToastHelper.showShortToast(msg);
                                Logger.logError(msg);
                                break;
                        }
                    }
                });
    }

    @OnClick({R.id.rl_back, R.id.switch_on, R.id.switch_off})
    @SuppressLint("NonConstantResourceId")
    public void onClick(View view) {
        // Taps that ClickThrottle rejects for this TAG are dropped, on top of the debouncing the
        // view binding already applies.
        if (!ClickThrottle.isClickAllowed(TAG)) {
            return;
        }
        switch (view.getId()) {
            // The visible view shows the current state, so a tap on the on view means the user
            // wants to turn it off, and the user must confirm first.
            case R.id.switch_on:
                showDisableDialog();
                break;
            case R.id.switch_off:
                // A tap on the off view starts a fingerprint check, and the result comes back
                // through fingerprintCallback.
                fingerprintHelper.authenticate();
                break;
            case R.id.rl_back:
                finish();
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login_set_finger;
    }

    @Override
    public void initViews() {
        tvTitle.setText("登录管理");
        rlTitle.setBackgroundColor(Color.WHITE);
        // Draws the switch from the stored flag and attaches the fingerprint callback before the
        // user can tap anything.
        refreshSwitchState();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Redraws the switch on every resume, so it follows the stored flag after returning from
        // elsewhere, and it re-attaches the callback to the helper.
        refreshSwitchState();
    }

    private void setFingerSwitchOn() {
        UserPrefs.setFingerprintBinding(true);
        switchOn.setVisibility(View.VISIBLE);
        switchOff.setVisibility(View.GONE);
    }

    private void setFingerSwitchOff() {
        UserPrefs.setFingerprintBinding(false);
        switchOff.setVisibility(View.VISIBLE);
        switchOn.setVisibility(View.GONE);

        // Turning the switch off also closes the screen, so the redrawn views are seen only
        // briefly.
        SetFingerActivity.this.activity.finish();
    }

    /**
     * Receives the outcome of fingerprintHelper.authenticate. Only a successful check changes any
     * state.
     */
    public FingerprintHelper.FingerprintCallback fingerprintCallback = new FingerprintHelper.FingerprintCallback() {

        @Override
        public void onAuthSuccess() {
            // Starts the bind request, then shows success and turns the switch on right away
            // without waiting for the reply; later, only a request failure can undo this.
            loginSuccess(SetFingerActivity.this);
            ToastHelper.showShortToast("设置成功！");
            enableFingerLogin(SetFingerActivity.this);
        }

        @Override
        public void onNotEnrolled() {
            // The device has no enrolled fingerprint, so the user is told to set one up in the
            // system settings and the switch stays off.
            ToastHelper.showShortToast(
                    "请先在本机系统里设置开通指纹识别功能后才能使用此功能！");
        }

        @Override
        public void onAuthFailed() {
            // A fingerprint that does not match only shows a toast, and the switch and flag stay
            // unchanged.
            ToastHelper.showShortToast("验证不符！");
        }
    };

    public void showDisableDialog() {
        AgreementDialog dialog = new AgreementDialog(this);
        // The title is hidden, so the message text alone asks whether to turn off fingerprint
        // login.
        dialog.getTitleView().setVisibility(View.INVISIBLE);
        dialog.getContentView().setText("你确定要关闭指纹登录吗？");
        dialog.getCancelView().setText("取消");
        dialog.getSureView().setText("确定");
        // Confirming turns the switch off and closes the screen; cancelling only dismisses the
        // dialog.
        dialog.getSureView().setOnClickListener(view -> onConfirmDisable(dialog, view));
        dialog.getCancelView().setOnClickListener(view -> onCancelDialog(dialog, view));
        dialog.show();
    }

    private void onConfirmDisable(AgreementDialog dialog, View view) {
        setFingerSwitchOff();
        dialog.cancel();
    }

    private static void onCancelDialog(AgreementDialog dialog, View view) {
        dialog.cancel();
    }

    private void refreshSwitchState() {
        if (UserPrefs.isFingerprintBound()) {
            switchOn.setVisibility(View.VISIBLE);
            switchOff.setVisibility(View.GONE);
        } else {
            switchOff.setVisibility(View.VISIBLE);
            switchOn.setVisibility(View.GONE);
        }
        // Fetches the helper and sets the callback on every call, so the helper returned by
        // getInstance reports to this screen's fingerprintCallback after each resume.
        fingerprintHelper = FingerprintHelper.getInstance(this);
        fingerprintHelper.setCallback(fingerprintCallback);
    }

    /**
     * Static bridges, called with the outer instance from inside the anonymous callbacks, that
     * reach the private bind and switch-on methods.
     */
    public static void loginSuccess(SetFingerActivity activity) {
        activity.bindFingerLogin();
    }

    public static void enableFingerLogin(SetFingerActivity activity) {
        activity.setFingerSwitchOn();
    }

    // Accessors for the hosting activity, used from the inner callbacks.
    public static Activity getActivityForLogin(SetFingerActivity activity) {
        // Each of the five accessors returns the same inherited activity field, so a null from one
        // of them means a null from all.
        return activity.activity;
    }

    public static Activity getActivityForFinish(SetFingerActivity activity) {
        return activity.activity;
    }

    public static Activity getActivityForCheck(SetFingerActivity activity) {
        return activity.activity;
    }

    public static Activity getActivityForGuard(SetFingerActivity activity) {
        return activity.activity;
    }

    public static Activity getActivityForExit(SetFingerActivity activity) {
        return activity.activity;
    }
}
