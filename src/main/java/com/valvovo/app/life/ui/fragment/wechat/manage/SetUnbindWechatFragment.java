/*
 * Shows the currently bound WeChat account and lets the user remove it. The name and avatar are
 * filled in initViews and again whenever the fragment is shown after being hidden, but only when
 * AppConfig.mockEnabled is set. Commit opens a confirmation dialog; confirming sends the unbind
 * request, and a "200" reply calls UserPrefs.disableMock, shows a toast and finishes the host
 * activity.
 */
package com.valvovo.app.life.ui.fragment.wechat.manage;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.valvovo.app.life.R;
import com.valvovo.app.life.ui.activity.SetWechatActivity;

import com.valvovo.app.life.base.BaseFragment;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.jetbrains.annotations.NotNull;

import app.network.api.ApiService;

import app.net.ApiConfig;
import app.net.StringCallback;

import java.util.HashMap;

import app.dialog.AgreementDialog;

import log.Logger;

import app.util.AppConfig;
import app.util.ToastHelper;
import app.util.UserPrefs;

import com.bumptech.glide.request.RequestOptions;

import com.bumptech.glide.Glide;

public class SetUnbindWechatFragment extends BaseFragment {

    public static final String TAG = "SetUnbindWechatFragment";

    @BindView(R.id.rl_title)
    public RelativeLayout rlTitle;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.btn_commit)
    public View btnCommit;
    @BindView(R.id.rl_back)
    public View btnBack;
    @BindView(R.id.wechat_name)
    public TextView tvWechatName;
    @BindView(R.id.wechat_head)
    public ImageView ivWechatHead;

    /**
     * Set in initViews; Glide, the dialog and the request callback all use it.
     */
    public SetWechatActivity activity;

    public static SetUnbindWechatFragment newInstance(Bundle bundle) {
        SetUnbindWechatFragment fragment = new SetUnbindWechatFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    private void setupClickListeners() {
        btnBack.setOnClickListener(this::onBackClicked);
        btnCommit.setOnClickListener(this::onUnbindClicked);
    }

    private void onUnbindClicked(View v) {
        showUnbindDialog();
    }

    private void onBackClicked(View v) {
        // Back finishes the host activity rather than switching fragments.
        activity.finish();
    }

    @Override
    public View createView(@NonNull @NotNull LayoutInflater inflater, @Nullable @org.jetbrains.annotations.Nullable ViewGroup container, @Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_wechat_unbind, container, false);
    }

    @Override
    public void initViews() {
        tvTitle.setText("登录管理");
        rlTitle.setBackgroundColor(Color.WHITE);
        activity = (SetWechatActivity) getActivity();
        setupClickListeners();
        // Called after activity is set because the Glide load uses it as its context.
        refreshWechatInfo();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Refreshes only when the fragment becomes visible, so values changed while it was hidden
        // are shown again.
        if (!hidden) {
            refreshWechatInfo();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void refreshWechatInfo() {
        // When the flag is false nothing is written, so the views keep whatever they showed
        // before.
        if (AppConfig.mockEnabled) {
            tvWechatName.setText(AppConfig.mockUser);
            RequestOptions options = new RequestOptions();
            // noTransformation loads the image without any crop or scale transform.
            options = RequestOptions.noTransformation();
            // The avatar is loaded from AppConfig.mockPassword into the head image view.
            Glide.with(activity).load(AppConfig.mockPassword).apply(options).into(ivWechatHead);
        }
    }

    public void showUnbindDialog() {
        AgreementDialog dialog = new AgreementDialog(activity);
        dialog.getTitleView().setVisibility(View.INVISIBLE);
        dialog.getContentView().setText("您确定要解除该微信用户绑定吗？");
        dialog.getCancelView().setText("取消");
        dialog.getSureView().setText("确定");
        dialog.getSureView().setOnClickListener(v -> onUnbindConfirmed(dialog, v));
        dialog.getCancelView().setOnClickListener(v -> onUnbindCancelled(dialog, v));
        dialog.show();
    }

    private void onUnbindConfirmed(AgreementDialog dialog, View v) {
        // The request is asynchronous, so the dialog closes at once without waiting for the reply.
        requestUnbind();
        dialog.cancel();
    }

    private static void onUnbindCancelled(AgreementDialog dialog, View v) {
        dialog.cancel();
    }

    private void requestUnbind() {
        // No fields are added, so the request body is the empty JSON object "{}".
        HashMap<String, String> params = new HashMap<>();

        Logger.debug(JSON.toJSONString(params));

        ApiConfig.gatewayClient.create(ApiService.class).unBindWx(JSON.toJSONString(params)).enqueue(new StringCallback() {
            @Override
            public void onSuccess(String body) {
                // Skips UI work when the reply arrives after the activity started finishing.
                if (activity == null || activity.isFinishing()) {
                    return;
                }
                Logger.debug(body);
                JSONObject result = JSON.parseObject(body);
                String code = result.getString("code");
                String errorMsg = result.getString("msg");

                if ("200".equals(code)) {
                    // The stored account is cleared before the toast and finish, so the next
                    // screen no longer sees it.
                    UserPrefs.disableMock();
                    ToastHelper.showShortToast("解除绑定成功");
                    activity.finish();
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
}
