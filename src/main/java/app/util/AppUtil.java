/*
 * Start and login helpers built on the gateway API and the agreement flow. checkVersionUpdate
 * decides, through its next runnable, whether the start flow goes on. fetchDocUrl fills
 * GuideActivity's static document paths, which the agreement links read when tapped.
 * checkPrivacyAgreement and verifyFingerprint gate a login on AppConfig.userDirty and return at
 * once; on consent the callback runs later. The status bar helpers wrap ImmersionBar.
 */
package app.util;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.widget.TextView;

import androidx.biometric.BiometricManager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.valvovo.app.life.R;
import com.valvovo.app.life.bean.PdfBean;
import com.valvovo.app.life.bean.VersionBean;
import com.valvovo.app.life.ui.activity.GuideActivity;

import java.util.HashMap;
import java.util.Map;

import app.dialog.AgreementDialog;
import app.dialog.UpdateDialog;
import app.net.ApiConfig;
import app.net.StringCallback;
import app.network.api.ApiService;
import log.Logger;

/**
 * App-wide helpers of the start and login screens: version check, agreement documents and texts,
 * status bar, the agreement and fingerprint gates of the login types without a checkbox.
 */
public class AppUtil {

    /**
     * Asks the server for the newest version. A newer one shows UpdateDialog; a forced update
     * never goes on, an optional one goes on when the dialog closes. No update, another code or a
     * failed request go on at once.
     */
    public static void checkVersionUpdate(Activity activity, Runnable next) {
        // Sends the platform and the installed version code and name; the server's answer is
        // compared with that same version name.
        Map<String, String> param = new HashMap<>();
        param.put("systemType", "android");
        param.put("versionCode", "" + AppUtils.getAppVersionCode());
        param.put("versionName", AppUtils.getAppVersionName());
        Logger.log(JSON.toJSONString(param));
        ApiConfig.gatewayClient.create(ApiService.class)
                .checkUpdate(JSON.toJSONString(param))
                .enqueue(new StringCallback() {
                    @Override
                    public void onError(Throwable e) {
                        Logger.log(e.getMessage());
                        next.run();
                    }

                    @Override
                    public void onSuccess(String json) {
                        Logger.log(json);
                        String code = JSON.parseObject(json).getString("code");
                        if (!"200".equals(code)) {
                            next.run();
                            return;
                        }
                        VersionBean versionBean = JSON.parseObject(json, VersionBean.class);
                        boolean forcedUpdate = versionBean.getData().isForcedUpdate();
                        String downUrl = versionBean.getData().getUpdateUrl();
                        int result;
                        try {
                            // Only a positive result shows the dialog; an exception counts as 0,
                            // so the flow goes on instead.
                            result = VersionUtil.compareVersion(versionBean.getData().getVersionName(), AppUtils.getAppVersionName());
                        } catch (Exception e) {
                            Logger.log(e.getMessage());
                            result = 0;
                        }
                        if (result <= 0) {
                            next.run();
                            return;
                        }
                        // When the activity is gone, the method returns without running next, so
                        // the flow stops here.
                        if (activity.isFinishing() || activity.isDestroyed()) {
                            return;
                        }
                        UpdateDialog dialog = new UpdateDialog(activity, versionBean.getData().getVersionName(), downUrl, forcedUpdate, new UpdateDialog.UpdateListener() {
                            @Override
                            public void onUpdate() {
                                // The download link is opened with ACTION_VIEW, so the system
                                // picks an app such as a browser to show it.
                                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(downUrl));
                                activity.startActivity(intent);
                            }
                        });
                        // A transparent window means only the dialog's layout shows.
                        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                        // A forced update can't be closed by back or an outside tap, and no
                        // dismiss listener is set, so next never runs.
                        if (forcedUpdate) {
                            dialog.setCanceledOnTouchOutside(false);
                            dialog.setCancelable(false);
                        } else {
                            // Any dismissal, including back or an outside tap, runs next.
                            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                                @Override
                                public void onDismiss(DialogInterface d) {
                                    next.run();
                                }
                            });
                        }
                        dialog.show();
                    }
                });
    }

    /** Fetches the privacy policy document ("yszc") into GuideActivity.PRIVACY_POLICY. */
    public static void fetchPrivacyPolicyUrl() {
        // The boolean picks which static field receives the path.
        fetchDocUrl("yszc", true);
    }

    /** Fetches the service agreement document ("fwxy") into GuideActivity.SERVICE_AGREEMENT. */
    public static void fetchServiceAgreementUrl() {
        fetchDocUrl("fwxy", false);
    }

    /**
     * Failures are only logged, so the target field keeps its previous value.
     */
    private static void fetchDocUrl(String fileCode, boolean privacy) {
        Map<String, String> params = new HashMap<>();
        params.put("fileCode", fileCode);
        Logger.log(JSON.toJSONString(params));
        ApiConfig.gatewayClient.create(ApiService.class)
                .getAppDoc(JSON.toJSONString(params))
                .enqueue(new StringCallback() {
                    @Override
                    public void onError(Throwable t) {
                        Logger.log(t.getMessage());
                    }

                    @Override
                    public void onSuccess(String json) {
                        Logger.log(json);
                        JSONObject jsonObject = JSON.parseObject(json);
                        if ("200".equals(jsonObject.getString("code"))) {
                            PdfBean bean = JSON.parseObject(json, PdfBean.class);
                            if (privacy) {
                                // Only the first document's path is stored.
                                GuideActivity.PRIVACY_POLICY = bean.getData().get(0).getDocPath();
                            } else {
                                GuideActivity.SERVICE_AGREEMENT = bean.getData().get(0).getDocPath();
                            }
                        } else {
                            Logger.log(jsonObject.getString("msg"));
                        }
                    }
                });
    }

    /** Reports the device and app version (reportAppLog); the answer is only logged. */
    public static void reportDeviceInfo() {
        Map<String, String> params = new HashMap<>();
        params.put("systemType", "android");
        params.put("versionCode", "" + AppUtils.getAppVersionCode());
        params.put("versionName", AppUtils.getAppVersionName());
        // deviceCode is the same id that the login requests send.
        params.put("deviceCode", DeviceUtils.getUniqueDeviceId());
        params.put("deviceModel", Build.MODEL);
        params.put("systemVersion", Build.VERSION.RELEASE);
        Logger.log(JSON.toJSONString(params));
        ApiConfig.gatewayClient.create(ApiService.class)
                .reportAppLog(JSON.toJSONString(params))
                .enqueue(new StringCallback() {
                    @Override
                    public void onError(Throwable t) {
                        Logger.log(t.getMessage());
                    }

                    @Override
                    public void onSuccess(String json) {
                        Logger.log(json);
                    }
                });
    }

    /** White status bar with dark text, content below it (as BaseActivity sets it). */
    public static void initStatusBar(Activity activity) {
        // keyboardEnable(false) leaves keyboard resizing to the window; the dark font stays
        // readable on the white bar.
        ImmersionBar.with(activity)
                .keyboardEnable(false)
                .statusBarDarkFont(true)
                .fitsSystemWindows(true)
                .navigationBarColor(R.color.white)
                .statusBarColor(R.color.white)
                .init();
    }

    public static int getStatusBarHeight(Activity activity) {
        return ImmersionBar.getStatusBarHeight(activity);
    }

    /**
     * Agreement gate of a login type without its own checkbox: true when the agreements were
     * accepted already (AppConfig.userDirty), else asks and runs onAgreed once accepted.
     */
    public static boolean checkPrivacyAgreement(Activity activity, Runnable onAgreed) {
        // Once the flag is true, later calls skip the dialog.
        if (AppConfig.userDirty) {
            return true;
        }
        AgreementDialog dialog = new AgreementDialog(activity);
        dialog.getTitleView().setText("请阅读并同意以下协议：");
        setAgreementText(dialog.getContentView(), activity);
        dialog.getCancelView().setText("不同意");
        dialog.getSureView().setText("同意");
        // The false return tells the caller not to go on now; the login continues only through
        // onAgreed after the agree tap.
        dialog.getSureView().setOnClickListener(v -> {
            AppConfig.userDirty = true;
            dialog.cancel();
            onAgreed.run();
        });
        dialog.getCancelView().setOnClickListener(v -> {
            // Declining clears the flag, so the next attempt asks again.
            AppConfig.userDirty = false;
            dialog.cancel();
        });
        dialog.show();
        return false;
    }

    /**
     * Gate of fingerprint login: the device must have a usable fingerprint, then the agreements
     * must be accepted (see checkPrivacyAgreement).
     */
    public static boolean verifyFingerprint(Activity activity, Runnable onVerified) {
        // Only strong biometrics count; any other result shows the toast and stops before the
        // agreement step.
        if (BiometricManager.from(activity).canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_STRONG) != BiometricManager.BIOMETRIC_SUCCESS) {
            ToastHelper.showShortToast("请先在本机系统里设置开通指纹识别功能后才能使用此功能！");
            return false;
        }
        // Returns true only when the agreements were accepted earlier; otherwise onVerified runs
        // once the user agrees.
        return checkPrivacyAgreement(activity, onVerified);
    }

    /** Agreement line beside a login checkbox, with both documents as links. */
    public static void setFullAgreementText(TextView textView, Activity activity) {
        // Each document title is a clickable span in #FC6E0E without underline that opens the
        // document page; the other parts are plain text.
        SpanUtils.with(textView).append("我已阅读并同意")
                .append("《服务协议》").setClickSpan(Color.parseColor("#FC6E0E"), false, v -> openServiceAgreement(activity))
                .append("和")
                .append("《隐私政策》").setClickSpan(Color.parseColor("#FC6E0E"), false, v -> openPrivacyPolicy(activity))
                .create();
    }

    /** Agreement text of the consent dialog, with both documents as links. */
    public static void setAgreementText(TextView textView, Activity activity) {
        SpanUtils.with(textView).append("为了更好地保障您的合法权益，请您阅读并同意")
                .append("《服务协议》").setClickSpan(Color.parseColor("#FC6E0E"), false, v -> openServiceAgreement(activity))
                .append("和")
                .append("《隐私政策》").setClickSpan(Color.parseColor("#FC6E0E"), false, v -> openPrivacyPolicy(activity))
                .create();
    }

    private static void openServiceAgreement(Activity activity) {
        // The page loads whatever path fetchServiceAgreementUrl last stored, so the link depends
        // on that fetch having succeeded.
        Navigator.openWebActivity(GuideActivity.SERVICE_AGREEMENT, true, "服务协议", false, activity);
    }

    private static void openPrivacyPolicy(Activity activity) {
        // Likewise reads the path stored by fetchPrivacyPolicyUrl.
        Navigator.openWebActivity(GuideActivity.PRIVACY_POLICY, true, "隐私政策", false, activity);
    }

    // Stand-ins for the push service, whose SDK the app doesn't have: the push calls of UserPrefs do nothing.
    public static void registerPush() {
    }

    public static void setPushAccount() {
    }

    public static void setPushTags() {
    }

    public static void unregisterPush() {
    }
}
