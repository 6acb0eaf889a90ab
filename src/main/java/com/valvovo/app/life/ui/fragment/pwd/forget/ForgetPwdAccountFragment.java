/*
 * Runs the first step of password recovery: the user types an account, the commit button becomes
 * clickable once the trimmed text is non-empty, and a throttled tap posts {"account": ...} as JSON
 * to accountCheck through the gateway client. A "200" reply copies data.phone into the host's
 * smsCode and data.vsCodeToken into its password, then calls nextStep; any other code shows the
 * reply's msg as a toast. initView must run first, because it sets activity, which the watcher,
 * the back button and the callbacks all use.
 */
package com.valvovo.app.life.ui.fragment.pwd.forget;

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
import com.alibaba.fastjson.JSONObject;
import com.valvovo.app.life.R;
import com.valvovo.app.life.ui.activity.ForgetPwdActivity;

import com.valvovo.app.life.base.BaseFragment;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.net.ApiConfig;
import app.net.StringCallback;

import java.util.HashMap;
import java.util.Map;

import androidx.core.content.ContextCompat;

import app.util.ClickThrottle;
import app.util.ToastHelper;

import org.jetbrains.annotations.NotNull;

import log.Logger;

import app.network.api.ApiService;

public class ForgetPwdAccountFragment extends BaseFragment {
    /**
     * Used as the key for ClickThrottle.isClickAllowed in onCommitClick.
     */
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
     * Null until initView casts getActivity() to ForgetPwdActivity; a host of any other type makes
     * that cast throw ClassCastException. The phone and token written into it here are read later
     * by the SMS and commit steps.
     */
    public ForgetPwdActivity activity;

    /**
     * Sends the trimmed field text, so "  user01 " goes out as {"account":"user01"}; the same JSON
     * string is logged and then passed as the request body.
     */
    private void submitAccount() {
        String account = etInput.getText().toString().trim();

        //构建参数
        Map<String, String> map = new HashMap<>();
        map.put("account", account);

        Logger.log(JSON.toJSONString(map));
        ApiConfig.gatewayClient
                .create(ApiService.class)
                .accountCheck(JSON.toJSONString(map))
                .enqueue(new StringCallback() {
            @Override
            public void onSuccess(String response) {
                // Replies that arrive after the host has started finishing are dropped, so
                // nextStep and the toast never run against a closing activity.
                if (activity == null || activity.isFinishing()) {
                    return;
                }
                Logger.log(response);
                JSONObject json = JSON.parseObject(response);
                String code = json.getString("code");
                String message = json.getString("msg");
                JSONObject data = json.getJSONObject("data");
                switch (code) {
                    case "200":
                        String phone = data.getString("phone");
                        String vsCodeToken = data.getString("vsCodeToken");
                        // The phone goes into smsCode, which the SMS step shows in its tip; the
                        // token goes into password, which the SMS and commit steps send as
                        // vsCodeToken.
                        activity.smsCode = phone;
                        activity.password = vsCodeToken;
                        activity.nextStep();
                        break;
                    default:
                        ToastHelper.showShortToast(message);
                        break;
                }

            }

            @Override
            public void onError(Throwable t) {
                ToastHelper.showShortToast(t.getMessage());
                Logger.log(t.getMessage());
            }
        });
    }

    /**
     * Attaches args with setArguments; nothing in this class reads them back.
     */
    public static ForgetPwdAccountFragment newInstance(Bundle args) {
        ForgetPwdAccountFragment fragment = new ForgetPwdAccountFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void setListeners() {
        btnCommit.setOnClickListener(this::onCommitClick);
        // This comes after setOnClickListener because Android's setOnClickListener marks the view
        // clickable; in the other order the button would start enabled before any text is typed.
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
                // The length here is trimmed, so input of only spaces keeps the button disabled,
                // matching the trimmed value that submitAccount sends.
                if (s.toString().trim().length() > 0) {
                    btnCommit.setClickable(true);
                    // The drawable lookup uses activity as its Context, which is why the watcher
                    // is added only after initView sets it.
                    btnCommit.setBackground(ContextCompat.getDrawable(activity, R.mipmap.btn_enable));
                } else {
                    btnCommit.setClickable(false);
                    btnCommit.setBackground(ContextCompat.getDrawable(activity, R.drawable.btn_disable));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void onCommitClick(View v) {
        if (!ClickThrottle.isClickAllowed(TAG)) {
            return;
        }

        submitAccount();
    }

    private void onBackClick(View view) {
        activity.previousStep();
    }

    @Override
    public View onCreateView(@NonNull @NotNull LayoutInflater inflater, @Nullable @org.jetbrains.annotations.Nullable ViewGroup container, @Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        return inflater.inflate(R.layout.fragment_forget_pwd_account, container,
                false);
    }

    @Override
    public void initView() {
        tvTitle.setText("忘记密码");
        rlTitle.setBackgroundColor(Color.WHITE);

        activity = (ForgetPwdActivity) getActivity();

        setListeners();
        addInputWatcher();

    }


}
