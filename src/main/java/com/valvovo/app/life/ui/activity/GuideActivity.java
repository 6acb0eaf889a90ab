/*
 * Chooses between forwarding to SplashActivity and showing guide pages, based on a boolean that
 * SpUtil stores under "isFirstIn" (default false). initViews styles the status bar, creates
 * GuideHandler and posts one zero-delay message. MSG_SPLASH starts SplashActivity and finishes
 * this screen. MSG_INIT_PAGES inflates three page layouts, starts two asynchronous document
 * requests and shows the agreement dialog. The requests fill the static SERVICE_AGREEMENT and
 * PRIVACY_POLICY fields, which stay null until a reply with code "200" arrives, and Back and Menu
 * presses are kept from the default handling.
 */
package com.valvovo.app.life.ui.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ToastUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.valvovo.app.life.R;
import com.valvovo.app.life.base.BaseActivity;
import com.valvovo.app.life.bean.PdfBean;
import com.valvovo.app.life.view.dialog.PageFrameLayout;

import app.network.api.ApiService;

import app.dialog.PrivacyDialog;

import app.net.ApiConfig;
import app.net.StringCallback;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import app.util.SpUtil;

import log.Logger;

public class GuideActivity extends BaseActivity {

    private static final int MSG_SPLASH = 1000;
    private static final int MSG_INIT_PAGES = 1001;
    /**
     * A zero delay still routes the message through the queue, so it is handled after initViews
     * returns rather than inside it.
     */
    private static final long DELAY_MILLIS = 0;

    private PageFrameLayout pageFrameLayout;
    private Handler guideHandler;
    public boolean isFirstIn = true;
    /**
     * These are static, so they outlive this activity and other classes can read them. Each is
     * written only by its own fetch method's success path.
     */
    public static String SERVICE_AGREEMENT;
    public static String PRIVACY_POLICY;

    @Override
    public int getLayoutId() {
        return R.layout.activity_guide;
    }


    @Override
    public void initViews() {

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

        ImmersionBar mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.keyboardEnable(false).statusBarDarkFont(true).fitsSystemWindows(false).autoDarkModeEnable(false).statusBarColor(R.color.white).init();
        initHandler();
        checkFirstLaunch();

    }

    private void initHandler() {
        guideHandler = new GuideHandler(this);
    }

    private void checkFirstLaunch() {
        // A device with nothing stored takes the guide-page branch; only a stored true leads to
        // SplashActivity.
        isFirstIn = SpUtil.getBoolean("isFirstIn", false);
        if (!isFirstIn) {
            guideHandler.sendEmptyMessageDelayed(MSG_INIT_PAGES, DELAY_MILLIS);
        } else {
            guideHandler.sendEmptyMessageDelayed(MSG_SPLASH, DELAY_MILLIS);
        }
    }

    private void navigateToSplash() {
        startSplashActivity();
    }

    private void setupPageTabs() {
        pageFrameLayout = findViewById(R.id.contentFrameLayout);
        int[] leftItemIds = {R.layout.page_tab1, R.layout.page_tab2, R.layout.page_tab3};
        pageFrameLayout.setPages(leftItemIds,
                0,
                0);
    }

    private void startSplashActivity() {
        startActivity(new Intent(this, SplashActivity.class));
        // Finishing removes this screen, so Back from SplashActivity does not return here.
        finish();
    }


    /**
     * Handles messages on the Looper of the thread that constructed it and reaches the activity
     * through a WeakReference, returning quietly if the activity has been collected.
     */
    public class GuideHandler extends Handler {
        private WeakReference<GuideActivity> activityRef;

        public GuideHandler(GuideActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            GuideActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }

            switch (msg.what) {
                case MSG_SPLASH:
                    activity.navigateToSplash();
                    break;
                case MSG_INIT_PAGES:
                    activity.setupPageTabs();
                    // The requests only enqueue work, so the dialog below appears at once and the
                    // two replies arrive later in either order.
                    activity.fetchServiceAgreementUrl();
                    activity.fetchPrivacyPolicyUrl();
                    activity.showOtherDeviceLoginDialog();
            }
        }
    }


    /**
     * Sends the params map as a JSON string to getAppDoc. On code "200", the first entry of the
     * PdfBean data list supplies the path; any other code toasts the server's msg, and a transport
     * failure toasts and logs the exception message.
     */
    private void fetchPrivacyPolicyUrl() {

        Map<String, String> params = new HashMap<>();
        // This fileCode selects the document; fetchServiceAgreementUrl differs only in this value
        // and in the field it fills.
        params.put("fileCode", "yszc");
        Logger.log(JSON.toJSONString(params));
        ApiService apiService = ApiConfig.gatewayClient.create(ApiService.class);
        apiService.getAppDoc(JSON.toJSONString(params)).enqueue(new StringCallback() {
            @Override
            public void onError(Throwable t) {
                ToastUtils.showShort(t.getMessage());
                Logger.log(t.getMessage());
            }


            @Override
            public void onSuccess(String json) {
                Logger.log(json);

                JSONObject jsonObject = JSON.parseObject(json);
                String code = jsonObject.getString("code");
                String value = jsonObject.getString("msg");

                switch (code) {
                    case "200":

                        PdfBean bean = JSON.parseObject(json, PdfBean.class);
                        PRIVACY_POLICY = bean.getData().get(0).getDocPath();

                        break;
                    default:

                        ToastUtils.showShort(value);
                        break;
                }
            }

        });


    }

    private void fetchServiceAgreementUrl() {
        Map<String, String> params = new HashMap<>();
        params.put("fileCode", "fwxy");
        Logger.log(JSON.toJSONString(params));
        ApiService apiService = ApiConfig.gatewayClient.create(ApiService.class);
        apiService.getAppDoc(JSON.toJSONString(params)).enqueue(new StringCallback() {
            @Override
            public void onError(Throwable t) {
                ToastUtils.showShort(t.getMessage());
                Logger.log(t.getMessage());
            }


            @Override
            public void onSuccess(String json) {
                Logger.log(json);

                JSONObject jsonObject = JSON.parseObject(json);
                String code = jsonObject.getString("code");
                String value = jsonObject.getString("msg");

                switch (code) {
                    case "200":

                        PdfBean bean = JSON.parseObject(json, PdfBean.class);
                        SERVICE_AGREEMENT = bean.getData().get(0).getDocPath();

                        break;
                    default:

                        ToastUtils.showShort(value);
                        break;
                }
            }

        });
    }

    /**
     * Returning false without calling super skips the default handling that super.onKeyDown starts
     * for Back and Menu, so neither key acts on this screen; all other keys go to super.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK)
            return false;

        if (keyCode == KeyEvent.KEYCODE_MENU) {
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * The dialog cannot be dismissed by an outside touch or Back, so one of its two buttons must
     * be pressed. The agree button ("Agree and enter") only closes it, while the exit button
     * ("Exit and close") closes it and broadcasts the exit action through the application context
     * to any receiver registered for it.
     */
    private void showOtherDeviceLoginDialog() {

        PrivacyDialog dialog = new PrivacyDialog(this);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.getCancelView().setText("退出并关闭");
        dialog.getSureView().setText("同意并进入");
        dialog.getSureView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.cancel();

            }
        });
        dialog.getCancelView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
                Intent intent = new Intent("com.jrue.exitApp");
                getApplicationContext().sendBroadcast(intent);
            }
        });
        dialog.show();
    }


}
