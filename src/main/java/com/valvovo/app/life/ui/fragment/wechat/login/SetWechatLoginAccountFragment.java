/*
 * Account-entry step of a login flow hosted by SetWechatLoginActivity. The commit button becomes
 * usable once the input is non-empty. Submitting posts the account, together with the activity's
 * unionId encrypted by RsaUtil, to the account check endpoint. On success, the returned phone and
 * vsCodeToken go into the activity's openId and accessToken, and the activity shows its SMS step;
 * any other code shows the server message. initData must run first, because it sets activity,
 * which the watcher, submit and back handlers all read.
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

import com.alibaba.fastjson.JSON;
import com.valvovo.app.life.R;
import com.valvovo.app.life.ui.activity.SetWechatLoginActivity;

import com.valvovo.app.life.base.BaseFragment;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.net.ApiConfig;
import app.net.StringCallback;
import app.network.api.ApiService;

import log.Logger;

import app.util.RsaUtil;
import app.util.ToastHelper;

import java.util.HashMap;
import java.util.Map;

/**
 * @desc : 账号登录
 */
public class SetWechatLoginAccountFragment extends BaseFragment {

    public static final String TAG = "ForgetPwdAccountFragment";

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

    /**
     * Set in initData from getActivity(); the cast requires the host to be a
     * SetWechatLoginActivity.
     */
    public SetWechatLoginActivity activity;

    private void submitAccount() {
        // Trimmed before sending, so leading and trailing spaces are not part of the account.
        String account = etInput.getText().toString().trim();
        Map<String, String> params = new HashMap<>();
        params.put("account", account);
        // Only unionid goes through RsaUtil; the account goes as it was entered, inside the same
        // JSON body.
        params.put("unionid", RsaUtil.encrypt(activity.unionId));
        Logger.print(com.alibaba.fastjson.JSON.toJSONString(params));
        ApiService apiService = ApiConfig.gatewayClient.create(ApiService.class);
        apiService.accountCheck(JSON.toJSONString(params))
                .enqueue(new StringCallback() {
                    @Override
                    public void onError(Throwable e) {
                        ToastHelper.showShortToast(e.getMessage());
                        Logger.print(e.getMessage());
                    }

                    @Override
                    public void onSuccess(String response) {
                        // The response can arrive after the host is finishing; this check stops
                        // the code from writing into a closing activity.
                        if (activity == null || activity.isFinishing()) {
                            return;
                        }
                        Logger.print(response);
                        com.alibaba.fastjson.JSONObject jsonObject = com.alibaba.fastjson.JSONObject.parseObject(response);
                        String code = jsonObject.getString("code");
                        String msg = jsonObject.getString("msg");
                        com.alibaba.fastjson.JSONObject data = jsonObject.getJSONObject("data");
                        switch (code) {
                            case "200":
                                // The response's phone value is stored in openId and vsCodeToken
                                // in accessToken, for the SMS step to read.
                                activity.openId = data.getString("phone");
                                activity.accessToken = data.getString("vsCodeToken");
                                activity.showSmsFragment();
                                break;
                            default:
                                ToastHelper.showShortToast(msg);
                                break;
                        }
                    }
                });
    }

    /**
     * Wraps args as the fragment's arguments.
     */
    public static SetWechatLoginAccountFragment newInstance(Bundle args) {
        SetWechatLoginAccountFragment fragment = new SetWechatLoginAccountFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void bindClickListeners() {
        btnCommit.setOnClickListener(this::onCommitClick);
        // The button starts disabled; the input watcher enables it once there is text.
        btnCommit.setClickable(false);
        btnBack.setOnClickListener(this::onBackClick);
    }

    private void addInputWatcher() {
        etInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any non-empty text, spaces included, enables the button and switches to the
                // enabled background; clearing the field restores the disabled state and
                // background.
                if (s.toString().length() > 0) {
                    btnCommit.setClickable(true);
                    btnCommit.setBackground(androidx.core.content.ContextCompat.getDrawable(activity, R.mipmap.btn_enable));
                } else {
                    btnCommit.setClickable(false);
                    btnCommit.setBackground(androidx.core.content.ContextCompat.getDrawable(activity, R.drawable.btn_disable));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void onCommitClick(View view) {
        submitAccount();
    }

    private void onBackClick(View view) {
        // Back finishes the whole host activity rather than going back to an earlier step.
        activity.finish();
    }

    @Override
    public View createView(@NonNull @org.jetbrains.annotations.NotNull LayoutInflater inflater,
                           @Nullable @org.jetbrains.annotations.Nullable ViewGroup container,
                           @Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_set_wechat_login_account, container, false);
    }

    @Override
    public void initData() {
        tvTitle.setText("微信登录");
        rlTitle.setBackgroundColor(Color.WHITE);
        // The host is captured before the listeners are attached, because both the watcher and the
        // submit handler use it.
        activity = (SetWechatLoginActivity) getActivity();
        bindClickListeners();
        addInputWatcher();
    }
}
