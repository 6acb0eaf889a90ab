/*
 * Collects the old password and the new password typed twice, checks them on the device,
 * RSA-encrypts all three and posts them as JSON to the gateway's password-change endpoint.
 * initViews attaches a SafeKeyboard to the three fields and reads the launching intent's isHome
 * flag. When that flag is true it prefills the old password from the SP_OLD_PASSWORD preference.
 * onClick runs its checks in a fixed order and stops at the first failure with a toast, so
 * submitChangePassword runs only after every check passes. The response's code field chooses
 * between the success handling, which depends on the same isHome flag, and a toast of the server
 * message.
 */
package com.valvovo.app.life.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.valvovo.app.life.R;
import com.valvovo.app.life.base.BaseActivity;

import app.network.api.ApiService;
import app.net.ApiConfig;
import app.net.StringCallback;
import app.util.Navigator;
import app.util.PasswordValidator;
import app.util.RsaUtil;
import app.util.ToastHelper;
import app.util.UserPrefs;

import event.BusEvent;
import event.EventBusUtil;

import java.util.HashMap;
import java.util.Map;

import app.util.SpUtil;

import log.Logger;

import com.valvovo.app.life.view.keyboard.SafeKeyboard;

public class ChangePasswordActivity extends BaseActivity {
    @BindView(R.id.tv_confirm)
    public TextView tvConfirm;
    @BindView(R.id.et_old_password)
    public EditText etOldPassword;
    @BindView(R.id.et_new_password)
    public EditText etNewPassword;
    @BindView(R.id.et_new_password2)
    public EditText etNewPassword2;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.rl_back)
    public RelativeLayout rlBack;
    /**
     * Created in initViews and attached to all three password fields, so those fields take input
     * from this keyboard.
     */
    private SafeKeyboard keyboard;
    /**
     * Copied from the intent extra isHome, which defaults to false. It is read again through
     * isFromHome inside the success callback to choose where the user goes next.
     */
    private boolean fromHome;
    /**
     * Read from SpUtil on every initViews call, but written into the old-password field only when
     * fromHome is true.
     */
    private String cachedOldPassword;

    @Override
    public int getLayoutId() {
        return R.layout.activity_change_password;
    }

    /**
     * Both the confirm view and the back view are routed here by the binding class, so the view id
     * decides which branch runs.
     */
    @OnClick({R.id.tv_confirm, R.id.rl_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_confirm:
                // All three inputs are trimmed before checking and sending, so "  abc1 " is
                // validated and submitted as "abc1".
                String oldPassword = etOldPassword.getText().toString().trim();
                String newPassword = etNewPassword.getText().toString().trim();
                String confirmPassword = etNewPassword2.getText().toString().trim();

                if (TextUtils.isEmpty(oldPassword)) {
                    ToastHelper.showShortToast("原密码不能为空");
                    return;
                }

                if (TextUtils.isEmpty(newPassword)) {
                    ToastHelper.showShortToast("新密码不能为空");
                    return;
                }

                // The new password is checked against PasswordValidator before the confirmation is
                // even read, so an invalid new password is reported first.
                if (!PasswordValidator.isValid(newPassword)) {
                    ToastHelper.showShortToast("密码不符合规范，请检查。");
                    return;
                }

                if (TextUtils.isEmpty(confirmPassword)) {
                    ToastHelper.showShortToast("请再次输入新密码");
                    return;
                }

                if (!PasswordValidator.isValid(confirmPassword)) {
                    ToastHelper.showShortToast("密码不符合规范，请检查。");
                    return;
                }

                // This is an exact, case-sensitive comparison of the trimmed strings, so "Abc123"
                // and "abc123" fail here even if both pass the validator.
                if (!newPassword.equals(confirmPassword)) {
                    ToastHelper.showShortToast("密码不符合规范，请检查。");
                    return;
                }

                // The confirmation is sent as its own field, so the server receives both the new
                // password and its repeat.
                submitChangePassword(oldPassword, newPassword, confirmPassword);
                break;
            case R.id.rl_back:
                finish();
                break;
        }
    }

    @Override
    public void initViews() {
        tvTitle.setText("修改密码");
        // The keyboard placeholder, root and scroll views are looked up in
        // activity_change_password, so those ids must exist in that layout for the keyboard to be
        // placed.
        keyboard = new SafeKeyboard(getApplicationContext(), findViewById(R.id.keyboardPlace),
                R.layout.layout_keyboard_containor, R.id.safeKeyboardLetter,
                findViewById(R.id.main_root), findViewById(R.id.scroll_layout));
        keyboard.attach(etOldPassword);
        keyboard.attach(etNewPassword);
        keyboard.attach(etNewPassword2);
        Intent intent = getIntent();
        // The cached value is read whether or not the screen was opened from home. Only the
        // fromHome check below decides if it is shown.
        cachedOldPassword = SpUtil.getString("SP_OLD_PASSWORD");
        fromHome = intent.getBooleanExtra("isHome", false);
        if (fromHome) { // 首页修改密码
            etOldPassword.setText(cachedOldPassword);
        }
    }

    /**
     * Builds a string map holding the stored agent code and the three RSA-encrypted passwords.
     * fastjson serialises it to a JSON string and the request is queued asynchronously, so the
     * result arrives only through the callbacks below.
     */
    private void submitChangePassword(String oldPswNew, String password, String confirmPassword) {
        Map<String, String> pswRequestBean = new HashMap<>();
        pswRequestBean.put("agentCode", SpUtil.getString("SP_AGENT_CODE"));
        try {
            pswRequestBean.put("oldPassWord", RsaUtil.encrypt(oldPswNew));
            pswRequestBean.put("newPassWord", RsaUtil.encrypt(password));
            pswRequestBean.put("confirmPassWord", RsaUtil.encrypt(confirmPassword));
        } catch (Exception e) {
            // An encryption exception is only printed, and execution continues to the request
            // below.
            e.printStackTrace();
        }
        ApiConfig.gatewayClient.create(ApiService.class).modifyPassWord(JSON.toJSONString(pswRequestBean))
                .enqueue(new StringCallback() {
                    @Override
                    public void onSuccess(String response) {
                        Logger.d(response);
                        // The code field is read as a string, so only the exact text "200" counts
                        // as success. Any other code shows the server's msg as a toast.
                        JSONObject jsonObject2 = JSON.parseObject(response);
                        String code = jsonObject2.getString("code");
                        String msg = jsonObject2.getString("msg");
                        switch (code) {
                            case "200":
                                Toast.makeText(ChangePasswordActivity.this, msg, Toast.LENGTH_SHORT).show();
                                // From home, a success posts two bus events with fixed codes,
                                // marks the user logged in, and opens MainActivity on the
                                // rb_4_home tab before finishing this screen. From anywhere else,
                                // it clears the user session through Navigator and marks the user
                                // logged out.
                                if (isFromHome(ChangePasswordActivity.this)) { // 如果是从主页进来的
                                    EventBusUtil.post(new BusEvent<>(1118482));
                                    EventBusUtil.post(new BusEvent<>(1118483));
                                    UserPrefs.setLoggedIn(true);
                                    Intent intent = new Intent(ChangePasswordActivity.this, MainActivity.class);
                                    intent.putExtra("fragment_flag", R.id.rb_4_home);
                                    startActivity(intent);
                                    finish();
                                } else {
                                    Navigator.clearUserSession(ChangePasswordActivity.this);
                                    UserPrefs.setLoggedIn(false);
                                }
                                break;
                            default:
                                ToastHelper.showShortToast(msg);
                                break;
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        Logger.d(String.valueOf(throwable));
                        ToastHelper.showShortToast("修改密码失败，请稍后重试");
                    }
                });
    }

    /**
     * A static accessor that reads fromHome from the given instance. The anonymous callback above
     * passes the enclosing activity to it.
     */
    public static boolean isFromHome(ChangePasswordActivity changPswActivity) {
        return changPswActivity.fromHome;
    }
}
