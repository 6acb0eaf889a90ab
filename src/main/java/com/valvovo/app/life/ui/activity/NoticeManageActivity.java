/*
 * Settings screen that shows whether system notifications are enabled for the app and holds a
 * do-not-disturb switch stored on the server. On every resume it re-reads the system state and
 * fetches the switch value, and the reply sets noDisturb and which of the two switch views is
 * visible. Tapping the switch sends the opposite value, and local state flips only after a "200"
 * reply, so the switch follows the server.
 */
package com.valvovo.app.life.ui.activity;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.NotificationManagerCompat;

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

import java.util.HashMap;
import java.util.Map;

import log.Logger;

/**
 * 消息设置
 */
public class NoticeManageActivity extends BaseActivity {

    private static final String TAG = "NoticeManageActivity";

    @BindView(R.id.rl_title)
    public RelativeLayout rlTitle;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.sys_notice_status)
    public TextView tvNotice;
    @BindView(R.id.notice_no_disturb)
    public View viewNoDisturb;
    @BindView(R.id.notice_no_disturb_click)
    public View viewNoDisturbClick;
    @BindView(R.id.switch_on)
    public View viewSwitchOn;
    @BindView(R.id.switch_off)
    public View viewSwitchOff;

    /**
     * Local copy of the server's flag; it stays false until a query succeeds.
     */
    private boolean noDisturb = false;

    @OnClick({R.id.rl_back, R.id.sys_notice_click, R.id.notice_no_disturb_click})
    @SuppressLint("NonConstantResourceId")
    public void onClick(View view) {
        if (!ClickThrottle.isClickAllowed(TAG)) return;
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.sys_notice_click:
                // Status is refreshed in onResume, so a change made in system settings shows when
                // the user returns.
                Navigator.openNotificationSettings(this);
                break;
            case R.id.notice_no_disturb_click:
                saveNoDisturb();
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_notice_manage;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both checks run on every resume, not only on first start.
        updateSystemStatus();
        loadNoDisturb();
    }

    @Override
    public void initViews() {
        tvTitle.setText("消息设置");
        rlTitle.setBackgroundColor(Color.WHITE);
    }

    private void updateSystemStatus() {
        // Reflects whether notifications are enabled for this app at the system level.
        if (NotificationManagerCompat.from(context).areNotificationsEnabled())
            tvNotice.setText("系统设置已开启");
        else
            tvNotice.setText("系统设置已关闭");
    }

    private void loadNoDisturb() {
        ApiConfig.gatewayClient.create(ApiService.class).queryNoticeConfig().enqueue(new StringCallback() {

            @Override
            public void onError(Throwable e) {
                ToastHelper.showShortToast(e.getMessage());
                Logger.log(e.getMessage());
            }

            @Override
            public void onSuccess(String s) {
                Logger.log(s);
                // Guards the view updates below against a missing or finishing activity.
                if (activity == null) return;
                if (activity.isFinishing()) return;
                JSONObject dataObj = JSON.parseObject(s);
                String code = dataObj.getString("code");
                String msg = dataObj.getString("msg");
                String data = dataObj.getString("data");
                if ("200".equals(code)) {
                    // Only "Y" means on; any other value, including a missing data field, means
                    // off.
                    noDisturb = "Y".equals(data);
                    refreshSwitchState();
                } else {
                    ToastHelper.showShortToast(msg);
                }
            }

        });
    }

    /**
     * Keeps exactly one of the two switch views visible, matching noDisturb.
     */
    private void refreshSwitchState() {
        if (noDisturb) {
            viewSwitchOn.setVisibility(View.VISIBLE);
            viewSwitchOff.setVisibility(View.GONE);
        } else {
            viewSwitchOn.setVisibility(View.GONE);
            viewSwitchOff.setVisibility(View.VISIBLE);
        }
    }

    private void saveNoDisturb() {
        Map<String, String> paramMap = new HashMap<>();
        // Sends the inverse of the current state: on sends "N", off sends "Y".
        String isOpen = noDisturb ? "N" : "Y";
        paramMap.put("open", isOpen);
        Logger.log(JSON.toJSONString(paramMap));
        ApiConfig.gatewayClient.create(ApiService.class).getNoticeConfig(JSON.toJSONString(paramMap)).enqueue(new StringCallback() {

            @Override
            public void onError(Throwable e) {
                ToastHelper.showShortToast(e.getMessage());
                Logger.log(e.getMessage());
            }

            @Override
            public void onSuccess(String s) {
                Logger.log(s);
                JSONObject dataObj = JSON.parseObject(s);
                String code = dataObj.getString("code");
                if ("200".equals(code)) {
                    // The switch flips only on success, so a failed save leaves it as it was.
                    toggleNoDisturb();
                } else {
                    ToastHelper.showShortToast(dataObj.getString("msg"));
                }
            }

        });
    }

    /**
     * Flips noDisturb and applies the same visibility pair that refreshSwitchState would.
     */
    private void toggleNoDisturb() {
        if (noDisturb) {
            noDisturb = false;
            viewSwitchOn.setVisibility(View.GONE);
            viewSwitchOff.setVisibility(View.VISIBLE);
        } else {
            noDisturb = true;
            viewSwitchOn.setVisibility(View.VISIBLE);
            viewSwitchOff.setVisibility(View.GONE);
        }
    }

}
