/*
 * Shows the login-management screen: rows that open the password, fingerprint and WeChat screens,
 * plus two status labels. Both labels are first filled from local UserPrefs in initViews. On every
 * onResume the fingerprint label is reread, and a bind-state request is sent whose reply updates
 * UserPrefs through enableMock or disableMock before the WeChat label is redrawn from
 * isMockEnabled. Views and click routing come from LoginManageActivity_ViewBinding.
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

import app.net.ApiConfig;
import app.net.StringCallback;
import app.network.api.ApiService;
import app.util.ClickThrottle;
import app.util.Navigator;
import app.util.ToastHelper;
import app.util.UserPrefs;

import log.Logger;

import java.util.HashMap;
import java.util.Map;

/**
 * 登录管理
 * */
public class LoginManageActivity extends BaseActivity {

    private static final String TAG = "LoginManageActivity";

    @BindView(R.id.rl_title)
    public RelativeLayout rlTitle;

    @BindView(R.id.tv_title)
    public TextView tvTitle;

    @BindView(R.id.bind_finger_status)
    public TextView tvBindFingerStatus;

    @BindView(R.id.bind_wechat_status)
    public TextView tvBindWechatStatus;

    /**
     * Returns the activity field inherited from BaseActivity; the network callback uses it as its
     * first liveness check before calling isFinishing through getFinishableActivity.
     */
    public static Activity getActivity(LoginManageActivity loginManageActivity) {
        return loginManageActivity.activity;
    }

    public static Activity getFinishableActivity(LoginManageActivity loginManageActivity) {
        return loginManageActivity.activity;
    }

    /**
     * Static entry that redraws the WeChat label from the current UserPrefs state without any
     * network call.
     */
    public static void updateWechatStatus(LoginManageActivity loginManageActivity) {
        loginManageActivity.refreshWechatStatus();
    }

    @SuppressLint("NonConstantResourceId")
    @OnClick({R.id.rl_back, R.id.click_change_pwd, R.id.click_reset_pwd, R.id.click_set_finger, R.id.click_set_wechat})
    public void onClick(View view) {
        // Every click first goes through ClickThrottle keyed by TAG, and a refused click is
        // dropped before any navigation. This is on top of the debouncing listeners the binding
        // installs.
        if (!ClickThrottle.isClickAllowed(TAG)) {
            return;
        }

        switch (view.getId()) {
            case R.id.click_change_pwd:
                Navigator.startActivity(this, ChangePasswordActivity.class);
                break;
            case R.id.click_reset_pwd:
                Navigator.startActivity(this, ResetPwdActivity.class);
                break;
            case R.id.rl_back:
                finish();
                break;

            case R.id.click_set_finger:
                Navigator.startActivity(this, SetFingerActivity.class);
                break;
            case R.id.click_set_wechat:
                Navigator.startActivity(this, SetWechatActivity.class);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fingerprint state comes only from local prefs, so it is reread each time this screen
        // returns to the front; the WeChat state is fetched from the server instead.
        refreshFingerStatus();
        loadBindState();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login_manage;
    }

    @Override
    public void initViews() {
        // Labels are set from cached prefs here so they show something before the first bind-state
        // reply arrives.
        tvTitle.setText("登录管理");
        rlTitle.setBackgroundColor(Color.WHITE);
        refreshFingerStatus();
        refreshWechatStatus();
    }

    private void loadBindState() {
        // No parameters are added, so the request carries an empty JSON object.
        Map<String, String> param = new HashMap<>();
        Logger.log(JSON.toJSONString(param));
        ApiConfig.gatewayClient.create(ApiService.class)
                .checkWxBind(JSON.toJSONString(param))
                .enqueue(new StringCallback() {
                    @Override
                    public void onError(Throwable e) {
                        ToastHelper.showShortToast(e.getMessage());
                        Logger.log(e.getMessage());
                    }

                    @Override
                    public void onSuccess(String json) {
                        // The reply can arrive after the user has left; returning here keeps it
                        // from touching the views or prefs of a closed screen.
                        if (getActivity(LoginManageActivity.this) == null || getFinishableActivity(LoginManageActivity.this).isFinishing()) {
                            return;
                        }

                        Logger.log(json);
                        JSONObject root = JSON.parseObject(json);
                        String code = root.getString("code");
                        String msg = root.getString("msg");
                        // Only code "200" updates state; any other code shows the server's msg and
                        // leaves UserPrefs and the label as they were.
                        if ("200".equals(code)) {
                            JSONObject data = root.getJSONObject("data");
                            String bindState = data.getString("bindState");

                            // "bind" stores the returned nickname and headimgurl via enableMock
                            // and "unbind" calls disableMock. Any other bindState leaves UserPrefs
                            // untouched, though the label is still redrawn.
                            if ("bind".equals(bindState)) {
                                UserPrefs.enableMock(data.getString("nickname"), data.getString("headimgurl"));
                            } else if ("unbind".equals(bindState)) {
                                UserPrefs.disableMock();
                            }

                            refreshWechatStatus();
                        } else {
                            ToastHelper.showShortToast(msg);
                        }
                    }
                });
    }

    private void refreshFingerStatus() {
        // "已开启" is shown when UserPrefs reports a bound fingerprint, "未开启" otherwise; each state
        // has its own text color.
        if (UserPrefs.isFingerprintBound()) {
            tvBindFingerStatus.setText("已开启");
            tvBindFingerStatus.setTextColor(Color.parseColor("#9F9F9F"));
        } else {
            tvBindFingerStatus.setText("未开启");
            tvBindFingerStatus.setTextColor(Color.parseColor("#FA6300"));
        }
    }

    private void refreshWechatStatus() {
        // isMockEnabled reads the flag loadBindState sets, so this label shows "已绑定" after a
        // "bind" reply and "去绑定" after an "unbind" reply.
        if (UserPrefs.isMockEnabled()) {
            tvBindWechatStatus.setText("已绑定");
            tvBindWechatStatus.setTextColor(Color.parseColor("#9F9F9F"));
        } else {
            tvBindWechatStatus.setText("去绑定");
            tvBindWechatStatus.setTextColor(Color.parseColor("#FA6300"));
        }
    }
}
