/*
 * Shows the choice between the SMS and ID ways of resetting the password, after it fetches
 * verification data from the server. initView binds the clicks with both choice views unclickable,
 * then loadVerifyInfo posts an empty JSON object. On a "200" reply it stores data's phone and
 * vsCodeToken on the ResetPwdActivity as pendingText and pendingLabel and enables both choices. A
 * tap then asks the activity for step 2.1 or 2.2. The SMS, ID and commit fragments later send that
 * stored pendingLabel as vsCodeToken.
 */
package com.valvovo.app.life.ui.fragment.pwd.reset;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.valvovo.app.life.R;
import com.valvovo.app.life.ui.activity.ResetPwdActivity;

import app.net.ApiConfig;
import app.net.StringCallback;
import app.network.api.ApiService;

import com.valvovo.app.life.base.BaseFragment;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.util.ToastHelper;

import log.Logger;

import java.util.HashMap;
import java.util.Map;

public class ResetPwdChooseFragment extends BaseFragment {

    public static final String TAG = "ResetPwdChooseFragment";

    @BindView(R.id.rl_title)
    public RelativeLayout rlTitle;
    @BindView(R.id.tv_title)
    public TextView tvTitle;

    /**
     * Cast from getActivity in initView and null before it runs; the click handlers and the reply
     * handler all go through it.
     */
    public ResetPwdActivity activity;

    @BindView(R.id.click_reset_pwd_by_sms)
    public View resetPwdBySms;

    @BindView(R.id.click_reset_pwd_by_id)
    public View resetPwdById;

    @BindView(R.id.rl_back)
    public View btnBack;

    public static ResetPwdChooseFragment newInstance(Bundle args) {
        ResetPwdChooseFragment fragment = new ResetPwdChooseFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View createView(@NonNull @org.jetbrains.annotations.NotNull LayoutInflater inflater, @Nullable @org.jetbrains.annotations.Nullable ViewGroup container, @Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_reset_pwd_choose, container, false);
    }

    @Override
    public void initView() {

        tvTitle.setText("重置密码");
        rlTitle.setBackgroundColor(Color.WHITE);

        // Throws ClassCastException if another activity hosts this fragment, because the handlers
        // below use ResetPwdActivity members.
        activity = (ResetPwdActivity) getActivity();

        bindClicks();

        // 加载验证信息
        loadVerifyInfo();
    }

    private void bindClicks() {
        btnBack.setOnClickListener(this::onBackClick);
        resetPwdBySms.setOnClickListener(this::onSmsClick);
        resetPwdById.setOnClickListener(this::onIdClick);

        // Must come after the setOnClickListener calls, because setOnClickListener makes a view
        // clickable again. The choices stay inert until loadVerifyInfo gets a "200" reply and
        // pendingLabel holds the vsCodeToken that the later steps send.
        resetPwdBySms.setClickable(false);
        resetPwdById.setClickable(false);
    }

    private void onBackClick(View view) {
        activity.goBack();
    }

    private void onSmsClick(View view) {
        activity.showStep(2.1);
    }

    private void onIdClick(View view) {
        activity.showStep(2.2);
    }

    private void loadVerifyInfo() {
        Map<String, Object> validateCodeParam = new HashMap<>();

        ApiService api = ApiConfig.gatewayClient.create(ApiService.class);

        // The map stays empty, so the body is "{}". The reply arrives asynchronously and may come
        // after the activity has begun finishing.
        api.accountCheckNoParam(JSON.toJSONString(validateCodeParam)).enqueue(new StringCallback() {
            @Override
            public void onError(Throwable t) {
                ToastHelper.showShortToast(t.getMessage());
                Logger.log(t.getMessage());
            }

            @Override
            public void onSuccess(String response) {
                if (activity == null || activity.isFinishing()) {
                    return;
                }

                JSONObject obj = JSON.parseObject(response);
                String code = obj.getString("code");
                String msg = obj.getString("msg");
                JSONObject data = obj.getJSONObject("data");

                // Any other code, for example "500", shows the server's msg and leaves both
                // choices unclickable, so the user cannot go on from this screen.
                switch (code) {
                    case "200":
                        activity.pendingText = data.getString("phone");
                        activity.pendingLabel = data.getString("vsCodeToken");
                        resetPwdBySms.setClickable(true);
                        resetPwdById.setClickable(true);
                        break;

                    default:
                        Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

}
