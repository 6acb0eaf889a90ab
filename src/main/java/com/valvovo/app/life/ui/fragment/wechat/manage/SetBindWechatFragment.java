/*
 * Links a WeChat account to the current user: a throttled commit tap starts Umeng authorization
 * for SHARE_MEDIA.WEIXIN with user info requested, and the auth listener hands the returned name,
 * icon URL and unionid to postBindRequest. That request sends the encrypted unionid with device
 * code and profile fields; a "200" reply stores the nickname and icon through UserPrefs.enableMock
 * and finishes the host activity, while other codes toast the server message.
 */
package com.valvovo.app.life.ui.fragment.wechat.manage;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.DeviceUtils;
import com.valvovo.app.life.R;
import com.valvovo.app.life.ui.activity.SetWechatActivity;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;

import com.valvovo.app.life.base.BaseFragment;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.jetbrains.annotations.NotNull;

import app.network.api.ApiService;

import app.net.ApiConfig;
import app.net.StringCallback;

import java.util.HashMap;
import java.util.Map;

import log.Logger;

import app.util.ClickThrottle;
import app.util.ToastHelper;
import app.util.RsaUtil;
import app.util.UserPrefs;

public class SetBindWechatFragment extends BaseFragment {

    /**
     * Used as the ClickThrottle key, so throttling applies per screen.
     */
    public static final String TAG = "SetBindWechatFragment";

    @BindView(R.id.rl_title)
    public RelativeLayout rlTitle;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.btn_commit)
    public View btnCommit;
    @BindView(R.id.rl_back)
    public View btnBack;

    /**
     * Set in initViews; the Umeng calls and the bind callback all need it.
     */
    public SetWechatActivity activity;

    public static SetBindWechatFragment newInstance(Bundle bundle) {
        SetBindWechatFragment fragment = new SetBindWechatFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    private void setupClickListeners() {
        btnBack.setOnClickListener(this::onBackClicked);
        btnCommit.setOnClickListener(this::onCommitClicked);
    }

    private void onCommitClicked(View v) {
        // Repeated taps inside the throttle window return early, so only one authorization is
        // started.
        if (!ClickThrottle.isClickAllowed(TAG)) {
            return;
        }
        startWechatAuth();
    }

    private void onBackClicked(View v) {
        // Back closes the whole host activity, not only this fragment.
        activity.finish();
    }

    @Override
    public View createView(@NonNull @NotNull LayoutInflater inflater, @Nullable @org.jetbrains.annotations.Nullable ViewGroup container, @Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_wechat_bind, container, false);
    }

    @Override
    public void initViews() {
        tvTitle.setText("登录管理");
        rlTitle.setBackgroundColor(Color.WHITE);
        activity = (SetWechatActivity) getActivity();
        setupClickListeners();
    }

    public void startWechatAuth() {
        UMShareConfig config = new UMShareConfig();
        // The config asking for authorization on user-info fetch is applied to the shared
        // UMShareAPI instance before getPlatformInfo runs.
        config.isNeedAuthOnGetUserInfo(true);
        UMShareAPI.get(activity).setShareConfig(config);
        UMShareAPI.get(activity).getPlatformInfo(activity, SHARE_MEDIA.WEIXIN, authListener);
    }

    /**
     * Created at construction, so it exists before any tap can call startWechatAuth.
     */
    private UMAuthListener authListener = new UMAuthListener() {
        @Override
        public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
            // Keys absent from the map give null, which is passed on unchanged to the request.
            String nickName = map.get("name");
            String iconUrl = map.get("iconurl");
            String unionId = map.get("unionid");
            postBindRequest(unionId, nickName, iconUrl);
        }

        @Override
        public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
            Logger.error(throwable.getMessage());
            ToastHelper.showShortToast("授权失败");
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media, int i) {
            ToastHelper.showShortToast("授权取消");
        }

        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }
    };

    private void postBindRequest(String unionId, String nickName, String iconUrl) {
        Map<String, String> params = new HashMap<>();
        params.put("loginType", "wx");
        params.put("deviceCode", DeviceUtils.getUniqueDeviceId());
        // Only the unionid is encrypted; nickname and icon URL are sent as received.
        params.put("unionid", RsaUtil.encrypt(unionId));
        params.put("nickname", nickName);
        params.put("headimgurl", iconUrl);

        Logger.debug(JSON.toJSONString(params));

        ApiConfig.gatewayClient.create(ApiService.class).bindAccount(JSON.toJSONString(params)).enqueue(new StringCallback() {
            @Override
            public void onSuccess(String body) {
                // Skips all UI work when the reply arrives after the activity began finishing.
                if (activity == null || activity.isFinishing()) {
                    return;
                }
                Logger.debug(body);
                JSONObject result = JSON.parseObject(body);
                String code = result.getString("code");
                String errorMsg = result.getString("msg");

                // Switching on a null code throws NullPointerException, so a reply without "code"
                // never reaches the default branch.
                switch (code) {
                    case "200":
                        ToastHelper.showShortToast("绑定成功");
                        // The nickname and icon URL from the authorization are stored before
                        // finishing; UserPrefs.disableMock is the counterpart called after a
                        // successful unbind.
                        UserPrefs.enableMock(nickName, iconUrl);
                        activity.finish();
                        break;
                    default:
                        ToastHelper.showShortToast(errorMsg);
                        break;
                }
            }

            @Override
            public void onError(Throwable throwable) {
                ToastHelper.showShortToast(throwable.getMessage());
                Logger.debug(throwable.getMessage());
            }
        });

    }

}
