/*
 * Runs the settings screen: it opens other setting pages and the legal and about documents, clears
 * the cache, logs out and deactivates the account. The three document rows share one path: a
 * fileCode goes to getAppDoc, and a "200" reply is parsed as PdfBean, whose first data entry's
 * docPath opens in a web page with a matching title. Logout and deactivation each sit behind a
 * confirm dialog and post the stored agent code and token. On "200", both mark the user logged out
 * and clear the session through Navigator. Any other code shows the server's msg, and a failed
 * request shows the error message.
 */
package com.valvovo.app.life.ui.activity;

import android.app.Activity;
import android.content.Intent;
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
import com.valvovo.app.life.bean.PdfBean;

import app.network.api.ApiService;
import app.dialog.AgreementDialog;
import app.dialog.SureFalseDialog;
import app.net.ApiConfig;
import app.net.StringCallback;
import app.util.CacheUtils;
import app.util.Navigator;
import app.util.ToastHelper;
import app.util.UserPrefs;

import app.util.SpUtil;

import log.Logger;

import java.util.HashMap;
import java.util.Map;

public class SettingActivity extends BaseActivity {
    @BindView(R.id.rl_title)
    public RelativeLayout rlTitle;
    /**
     * These three views are looked up with findViewById in initViews rather than bound by
     * annotation, so they are null until initViews runs.
     */
    public RelativeLayout cacheLayout, logOffLayout;
    public TextView cacheSizeText;
    @BindView(R.id.rl_back)
    public RelativeLayout rlBack;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.tv_version)
    public TextView tvVersion;
    @BindView(R.id.rl_about)
    public RelativeLayout rlAbout;
    @BindView(R.id.rl_private)
    public RelativeLayout rlPrivate;
    @BindView(R.id.rl_service)
    public RelativeLayout rlService;
    @BindView(R.id.tv_logout)
    public TextView tvLogout;

    /**
     * The login-manage and notice-manage rows are handled here although they have no bound fields.
     */
    @OnClick({R.id.rl_back, R.id.rl_login_manage, R.id.rl_notice_manage, R.id.rl_about, R.id.rl_private, R.id.rl_service, R.id.tv_logout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                // Back does more than close the screen: it starts MainActivity with fragment_flag
                // set to rb_4_home, then finishes this activity.
                Intent intent = new Intent(this, MainActivity.class);
                intent.putExtra("fragment_flag", R.id.rb_4_home);
                startActivity(intent);
                finish();
                break;
            case R.id.rl_login_manage:
                Navigator.startActivity(this, LoginManageActivity.class);
                break;
            case R.id.rl_notice_manage:
                Navigator.startActivity(this, NoticeManageActivity.class);
                break;
            case R.id.rl_about:
                showAboutUs();
                break;
            case R.id.rl_private:
                showPrivacyPolicy();
                break;
            case R.id.rl_service:
                showServiceAgreement();
                break;
            case R.id.tv_logout:
                showOtherDeviceLoginDialog();
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    public void initViews() {
        tvTitle.setText("设置");
        rlTitle.setBackgroundColor(Color.WHITE);
        // Shows the app's version name as reported by the utilcode AppUtils.
        tvVersion.setText(com.blankj.utilcode.util.AppUtils.getAppVersionName());
        cacheLayout = findViewById(R.id.rl_cache);
        cacheSizeText = findViewById(R.id.tv_show_cache);
        // The listeners are attached after both lookups, and showCacheSize then fills in the
        // current size.
        cacheLayout.setOnClickListener(view -> clearCache(view));
        logOffLayout = (RelativeLayout) findViewById(R.id.rl_log_off);
        logOffLayout.setOnClickListener(view -> onLogOffClick(view));
        showCacheSize();
    }

    private void showOtherDeviceLoginDialog() {
        AgreementDialog dialog = new AgreementDialog(this);
        dialog.getTitleView().setText("温馨提示");
        // The title text is set and then hidden; INVISIBLE keeps the title's layout space.
        dialog.getTitleView().setVisibility(View.INVISIBLE);
        dialog.getContentView().setText("请确认是否退出登录？");
        dialog.getCancelView().setText("取消");
        dialog.getSureView().setText("确定");
        dialog.getSureView().setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the request is sent, so it is already gone while
                // the reply is pending.
                dialog.cancel();
                logout(SettingActivity.this);
            }
        });
        dialog.getCancelView().setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        dialog.show();
    }

    /**
     * Static bridges that let the anonymous dialog listeners and callbacks reach the private
     * request methods and the inherited activity field.
     */
    public static void logout(SettingActivity activity) {
        activity.requestLogout();
    }

    /**
     * Returns the inherited activity field, which Navigator.clearUserSession receives after a
     * successful logout or deactivation.
     */
    public static Activity getActivity(SettingActivity activity) {
        return activity.activity;
    }

    public static void deleteAccount(SettingActivity activity) {
        activity.requestDeleteAccount();
    }

    private void showCacheSize() {
        try {
            // Any exception from CacheUtils is printed, and the label keeps its previous text.
            cacheSizeText.setText(CacheUtils.getCacheSize(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showPrivacyPolicy() {
        Map<String, Object> paramMap = new HashMap<>();
        // The fileCode picks which document getAppDoc returns; the service agreement and about
        // rows send their own codes.
        paramMap.put("fileCode", "yszc");
        Logger.log(JSON.toJSONString(paramMap));

        ApiConfig.gatewayClient
                .create(ApiService.class)
                .getAppDoc(JSON.toJSONString(paramMap))
                .enqueue(new StringCallback() {
                    @Override
                    public void onError(Throwable throwable) {
                        ToastHelper.showShortToast(throwable.getMessage());
                        Logger.log(throwable.getMessage());
                    }

                    @Override
                    public void onSuccess(final String response) {
                        Logger.log(response);
                        JSONObject respObj = JSON.parseObject(response);
                        String code = respObj.getString("code");
                        String msg = respObj.getString("msg");

                        switch (code) {
                            case "200":
                                // The reply is parsed a second time into PdfBean; only the first
                                // data entry is used, and its docPath is the URL that is opened.
                                PdfBean pdfBean = JSON.parseObject(response, PdfBean.class);
                                PdfBean.DataDTO docDetailBean = pdfBean.getData().get(0);
                                String url = docDetailBean.getDocPath();
                                // Opens the document with openX5WebActivity under the
                                // privacy-policy title, with the same flags the other document
                                // rows pass.
                                Navigator.openX5WebActivity(url, true, "隐私政策", false, SettingActivity.this);
                                break;
                            default:
                                ToastHelper.showShortToast(msg);
                                break;
                        }
                    }
                });
    }

    private void showServiceAgreement() {
        Map<String, Object> paramMap = new HashMap<>();
        // Same flow as the privacy policy, with code fwxy and the service-agreement title.
        paramMap.put("fileCode", "fwxy");
        Logger.log(JSON.toJSONString(paramMap));

        ApiConfig.gatewayClient
                .create(ApiService.class)
                .getAppDoc(JSON.toJSONString(paramMap))
                .enqueue(new StringCallback() {
                    @Override
                    public void onError(Throwable throwable) {
                        ToastHelper.showShortToast(throwable.getMessage());
                        Logger.log(throwable.getMessage());
                    }

                    @Override
                    public void onSuccess(final String response) {
                        Logger.log(response);
                        JSONObject respObj = JSON.parseObject(response);
                        String code = respObj.getString("code");
                        String msg = respObj.getString("msg");

                        switch (code) {
                            case "200":
                                PdfBean pdfBean = JSON.parseObject(response, PdfBean.class);
                                PdfBean.DataDTO docDetailBean = pdfBean.getData().get(0);
                                String url = docDetailBean.getDocPath();
                                Navigator.openX5WebActivity(url, true, "服务协议", false, SettingActivity.this);
                                break;
                            default:
                                ToastHelper.showShortToast(msg);
                                break;
                        }
                    }
                });
    }

    private void showAboutUs() {
        Map<String, Object> paramMap = new HashMap<>();
        // Same request flow with code gyxk, but the reply opens through Navigator.openWebActivity
        // instead of openX5WebActivity.
        paramMap.put("fileCode", "gyxk");
        Logger.log(JSON.toJSONString(paramMap));

        ApiConfig.gatewayClient
                .create(ApiService.class)
                .getAppDoc(JSON.toJSONString(paramMap))
                .enqueue(new StringCallback() {
                    @Override
                    public void onError(Throwable throwable) {
                        ToastHelper.showShortToast(throwable.getMessage());
                        Logger.log(throwable.getMessage());
                    }

                    @Override
                    public void onSuccess(final String response) {
                        Logger.log(response);
                        JSONObject respObj = JSON.parseObject(response);
                        String code = respObj.getString("code");
                        String msg = respObj.getString("msg");

                        switch (code) {
                            case "200":
                                PdfBean pdfBean = JSON.parseObject(response, PdfBean.class);
                                PdfBean.DataDTO docDetailBean = pdfBean.getData().get(0);
                                String url = docDetailBean.getDocPath();
                                Navigator.openWebActivity(url, true, "关于示例", false, SettingActivity.this);
                                break;
                            default:
                                ToastHelper.showShortToast(msg);
                                break;
                        }
                    }
                });
    }

    private void clearCache(View view) {
        // Clears both the app cache and the WebView cache, then reads the size again so the label
        // shows the new value.
        CacheUtils.clearAppCache(this);
        CacheUtils.clearWebViewCache(this);
        ToastHelper.showShortToast("清除缓存成功！");
        showCacheSize();
    }

    private void onLogOffClick(View view) {
        showCancelAccountDialog();
    }

    private void requestDeleteAccount() {
        Map<String, Object> paramMap = new HashMap<>();
        // The agent code and token are read from SpUtil under these keys; logout sends the same
        // body to a different endpoint.
        paramMap.put("agentCode", SpUtil.getString("SP_AGENT_CODE"));
        paramMap.put("token", SpUtil.getString("SP_TOKEN"));

        ApiConfig.gatewayClient
                .create(ApiService.class)
                .deactivateAccount(JSON.toJSONString(paramMap))
                .enqueue(new StringCallback() {
                    @Override
                    public void onError(Throwable throwable) {
                        ToastHelper.showShortToast(throwable.getMessage());
                        Logger.log(throwable.getMessage());
                    }

                    @Override
                    public void onSuccess(final String response) {
                        Logger.log(response);
                        JSONObject respObj = JSON.parseObject(response);
                        String code = respObj.getString("code");
                        String msg = respObj.getString("msg");
                        switch (code) {
                            case "200":
                                // On success this marks the user logged out, clears the
                                // BaseActivity callback and, like logout, clears the session
                                // through Navigator.
                                UserPrefs.setLoggedIn(false);
                                BaseActivity.clearCallback();
                                ToastHelper.showShortToast(msg);
                                Navigator.clearUserSession(getActivity(SettingActivity.this));
                                break;
                            default:
                                ToastHelper.showShortToast(msg);
                                break;
                        }
                    }
                });
    }

    private void requestLogout() {
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("agentCode", SpUtil.getString("SP_AGENT_CODE"));
        paramMap.put("token", SpUtil.getString("SP_TOKEN"));

        ApiConfig.gatewayClient
                .create(ApiService.class)
                .loginOut(JSON.toJSONString(paramMap))
                .enqueue(new StringCallback() {
                    @Override
                    public void onError(Throwable throwable) {
                        ToastHelper.showShortToast(throwable.getMessage());
                        Logger.log(throwable.getMessage());
                    }

                    @Override
                    public void onSuccess(final String response) {
                        Logger.log(response);
                        JSONObject respObj = JSON.parseObject(response);
                        String code = respObj.getString("code");
                        String msg = respObj.getString("msg");
                        switch (code) {
                            case "200":
                                // Unlike deactivation, logout does not call
                                // BaseActivity.clearCallback before clearing the session.
                                UserPrefs.setLoggedIn(false);
                                ToastHelper.showShortToast(msg);
                                Navigator.clearUserSession(getActivity(SettingActivity.this));
                                break;
                            default:
                                ToastHelper.showShortToast(msg);
                                break;
                        }
                    }
                });
    }

    private void showCancelAccountDialog() {
        // Uses SureFalseDialog rather than AgreementDialog, set up the same way as the logout
        // dialog.
        SureFalseDialog dialog = new SureFalseDialog(this);
        dialog.getTitleView().setText("温馨提示");
        dialog.getTitleView().setVisibility(View.INVISIBLE);
        dialog.getContentView().setText("您确定要注销当前账号吗？注销账号后将不可再使用本账号登录使用【示例】APP的相关服务。");
        dialog.getCancelView().setText("取消");
        dialog.getSureView().setText("确定");
        dialog.getSureView().setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Confirming dismisses the dialog first and then sends the deactivation request;
                // cancelling only dismisses it.
                dialog.cancel();
                deleteAccount(SettingActivity.this);
            }
        });
        dialog.getCancelView().setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        dialog.show();
    }
}
