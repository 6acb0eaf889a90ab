/*
 * Shows a web page from the intent's "url" extra in the X5 WebView from com.tencent.smtt and
 * connects it to native features: camera, gallery and video uploads, geolocation, JavaScript
 * dialogs, a share panel and login checks. initViews reads the extras. initWebView then sets up
 * the settings, the clients and the JS interface before loading the URL, registers the named
 * bridge handlers and builds the share panel, and initView wires the toolbar. A file request from
 * the page goes from onShowFileChooser through a permission request to a camera, gallery or video
 * intent, and comes back in onActivityResult, which answers the stored fileChooserCallback and
 * clears it. Page scripts push share data and share-button visibility through the handlers, and
 * each resume re-checks the login token with the server.
 */
package com.valvovo.app.life.ui.activity;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ToastUtils;
import com.valvovo.app.life.R;
import com.valvovo.app.life.base.BaseActivity;
import com.valvovo.app.life.util.bridge.x5.BridgeWebView;
import com.tencent.smtt.export.external.interfaces.GeolocationPermissionsCallback;
import com.tencent.smtt.export.external.interfaces.JsPromptResult;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

import annotation.Nullable;

import app.network.api.ApiService;
import app.net.ApiConfig;
import app.net.StringCallback;
import app.dialog.SureFalseDialog;
import app.util.LocationUtils;
import app.util.Navigator;
import app.util.UserPrefs;

import bridge.BridgeHandler;
import bridge.BridgeResponder;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import jsapi.JsApi;

import logger.Logger;

import permission.PermissionBuilder;

import scan.QrScanner;

import scope.DeniedScope;
import scope.RationaleScope;

import storage.SpUtil;

public class X5WebActivity extends BaseActivity {

    /**
     * Has the same value, 100, as REQUEST_CODE_FILE_CHOOSER, so a result started with this code
     * also passes the request-code check in handleFileChooserResult; onActivityResult sends both
     * through one branch.
     */
    public static final int REQUEST_CODE_CHOOSER = 100;
    public static final int UNUSED_CODE = 13;
    /**
     * Image alpha for the back and forward buttons: 255 is fully opaque when that step is
     * possible, and DISABLED_ALPHA of 120 dims a disabled button.
     */
    private static final int ENABLED_ALPHA = 255;
    private static final int DISABLED_ALPHA = 120;
    private static final int REQUEST_CODE_FILE_CHOOSER = 100;
    /**
     * Separate code for startVideoCapture results, handled in its own onActivityResult branch,
     * which answers a cancel with an empty array rather than null.
     */
    private static final int REQUEST_CODE_VIDEO_CAPTURE = 110;
    /**
     * Created in setupShare at the end of initWebView; the share icon, applyShareData and
     * onConfigurationChanged all call it, so they rely on initWebView having already run.
     */
    private ShareAction shareAction;
    private UMShareListener shareListener;
    private String TAG = "X5WebActivity";
    /**
     * The page's pending file request from onShowFileChooser. Every path that ends the request
     * passes a value and then sets this to null, so a later result with no pending request is
     * ignored.
     */
    public ValueCallback<Uri[]> fileChooserCallback;
    public BridgeWebView webView;
    /**
     * Holds the intent's "url" extra, which initWebView loads. It is also the link the share panel
     * sends until a weixinShare message from the page replaces it.
     */
    private String shareUrl;
    private boolean isLink;
    private String linkTitle;
    private ImageButton btnBack;
    private ImageButton btnForward;
    private ValueCallback<Uri> uploadMessage;
    private ValueCallback<Uri[]> filePathCallback;
    private Uri cameraImageUri; // 拍照输出的文件Uri
    private String acceptType;
    /**
     * Time in milliseconds of the last back press that did not step back in the WebView; onKeyDown
     * compares the next press against it.
     */
    private long lastBackPressTime = 0;
    /**
     * Last "show" value from a showShareButton message; only "Y" makes the share icon visible.
     */
    private String showShareFlag;
    private String shareIsOpen;
    private String shareTitle;
    private String shareDesc;
    private String shareThumb;
    /**
     * Set when the page asks for geolocation before the location permission is granted;
     * onRequestPermissionsResult answers it under request code 2, together with pendingOrigin, and
     * then clears both.
     */
    private GeolocationPermissionsCallback geoCallback;
    private String pendingOrigin; // 待处理的请求源
    /**
     * Reset to false on each onShowFileChooser call and then set from that request; it decides
     * whether the capture flow or the chooser permission flow runs.
     */
    private boolean videoCaptureMode = false;
    public String pageUrl;
    public LinkedList<String> urlHistory;
    public int historyIndex;
    @BindView(R.id.rl_title)
    public RelativeLayout rlTitle;
    public RelativeLayout rlBack;
    public TextView tvTitle;
    public ImageView ivShare;
    public RelativeLayout rlClose;
    public ProgressBar progressBar;

    /**
     * Rationale text shown before the system prompt, because requestCapturePermissions calls
     * explainReasonBeforeRequest; the showRationale flag is not read.
     */
    private static void showCaptureRationale(RationaleScope scope, List permissions, boolean b) {
        scope.showRequestReasonDialog(permissions,
                "i乐享申请相机、相册权限，用于投保或在线服务的人脸识别、图像识别、影像上传等功能",
                "允许"
        );
    }

    /**
     * Used for permissions that were denied permanently; the dialog offers to send the user to the
     * app's settings screen.
     */
    private static void showCaptureDeniedForever(DeniedScope scope, List permissions) {
        scope.showForwardToSettingsDialog(permissions, "请在应用信息-权限中打开所需权限", "允许");
    }

    /**
     * Last step of requestCapturePermissions. With every permission granted, recording starts;
     * otherwise the denied list is shown and the pending page request is answered with null, so
     * the page is not left waiting.
     */
    private void onCapturePermissionResult(boolean allGranted, List grantedList, List deniedList) {
        if (allGranted) {
            startVideoCapture();
        } else {
            Toast.makeText(this, "未经授权的权限：" + deniedList, Toast.LENGTH_SHORT).show();
            if (fileChooserCallback != null) {
                fileChooserCallback.onReceiveValue(null);
                fileChooserCallback = null;
            }
        }
    }

    /**
     * Turns a chooser result into the Uri array the page expects. A cancel or any non-OK code
     * gives null. OK with neither a data string nor clip data is taken as a camera shot and
     * returns cameraImageUri. Clip data with, say, 3 items gives a 3-element array and wins over
     * the data string. Otherwise the data string gives a 1-element array.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void handleFileChooserResult(int requestCode, int resultCode, Intent intent) {
        // Returns without answering when the code is not 100 or no request is pending, so a stray
        // result never reaches a cleared callback.
        if (requestCode != REQUEST_CODE_FILE_CHOOSER || fileChooserCallback == null) return;
        Uri[] results = null;
        if (resultCode == Activity.RESULT_OK) {
            if (intent == null || (intent.getDataString() == null && intent.getClipData() == null)) {
                // 相机拍照时 data 可能为 null，使用我们创建的 cameraImageUri
                results = new Uri[]{cameraImageUri};
            } else {
                String dataString = intent.getDataString();
                ClipData clipData = intent.getClipData();
                if (clipData != null) {
                    results = new Uri[clipData.getItemCount()];
                    for (int i = 0; i < clipData.getItemCount(); i++) {
                        ClipData.Item item = clipData.getItemAt(i);
                        results[i] = item.getUri();
                    }
                }
                if (results == null && dataString != null) {
                    results = new Uri[]{Uri.parse(dataString)};
                }
            }
        }
        // Answered once and then cleared, so fileChooserCallback tracks the page's single open
        // request.
        fileChooserCallback.onReceiveValue(results);
        fileChooserCallback = null;
    }

    /**
     * Generic picker for any MIME type. With acceptMultiple set, the picker may return several
     * items as clip data, which handleFileChooserResult expands into a multi-element array.
     */
    private void openFileChooser(boolean acceptMultiple) {
        Intent openIntent = new Intent(Intent.ACTION_GET_CONTENT);
        openIntent.addCategory(Intent.CATEGORY_DEFAULT);
        openIntent.setType("*/*");
        if (acceptMultiple) {
            Log.e(TAG, "putExtra");
            openIntent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        }
        startActivityForResult(Intent.createChooser(openIntent, "FileChooser"), REQUEST_CODE_FILE_CHOOSER);
    }

    /**
     * This and the following static helpers take the activity as a parameter and read, set or call
     * its private members for the anonymous clients and bridge handlers below; each setter returns
     * the value it stored.
     */
    public static ShareAction getShareAction(X5WebActivity x5WebActivity) {
        return x5WebActivity.shareAction;
    }

    public static void updateNavButtonsStatic(X5WebActivity x5WebActivity, WebView view) {
        x5WebActivity.updateNavButtons(view);
    }

    public static String getAcceptType(X5WebActivity acceptType) {
        return acceptType.acceptType;
    }

    public static String setAcceptType(X5WebActivity acceptType, String acceptTypes) {
        acceptType.acceptType = acceptTypes;
        return acceptTypes;
    }

    public static boolean isVideoCaptureMode(X5WebActivity acceptType) {
        return acceptType.videoCaptureMode;
    }

    public static boolean setVideoCaptureMode(X5WebActivity acceptType, boolean videoCaptureMode1) {
        acceptType.videoCaptureMode = videoCaptureMode1;
        return videoCaptureMode1;
    }

    public static void requestCapturePermissionsStatic(X5WebActivity x5WebActivity2) {
        x5WebActivity2.requestCapturePermissions();
    }

    public static void requestChooserPermissionsStatic(X5WebActivity x5WebActivity2) {
        x5WebActivity2.requestChooserPermissions();
    }

    public static String setPendingOrigin(X5WebActivity x5WebActivity2, String origin) {
        x5WebActivity2.pendingOrigin = origin;
        return origin;
    }

    public static GeolocationPermissionsCallback setGeoCallback(X5WebActivity x5WebActivity2, GeolocationPermissionsCallback callback) {
        x5WebActivity2.geoCallback = callback;
        return callback;
    }

    /**
     * Both of these return the activity field inherited from BaseActivity; queryTokenStatus uses
     * them to skip its work once the activity is gone or finishing.
     */
    public static Activity getActivityRef(X5WebActivity x5WebActivity) {
        return x5WebActivity.activity;
    }

    public static Activity getActivityForCheck(X5WebActivity x5WebActivity) {
        return x5WebActivity.activity;
    }

    public static void showSessionExpiredStatic(X5WebActivity x5WebActivity) {
        x5WebActivity.showOtherDeviceLoginDialog();
    }

    public static String getShareUrl(X5WebActivity x5WebActivity) {
        return x5WebActivity.shareUrl;
    }

    public static void showReLoginStatic(X5WebActivity x5WebActivity1) {
        x5WebActivity1.showReLoginDialog();
    }

    public static String getShareTitle(X5WebActivity x5WebActivity4) {
        return x5WebActivity4.shareTitle;
    }

    public static String getShareDesc(X5WebActivity x5WebActivity5) {
        return x5WebActivity5.shareDesc;
    }

    public static String getShareThumb(X5WebActivity x5WebActivity5) {
        return x5WebActivity5.shareThumb;
    }

    public static UMShareListener getShareListener(X5WebActivity x5WebActivity5) {
        return x5WebActivity5.shareListener;
    }

    public static void applyShowButton(X5WebActivity x5WebActivity5, String s_show) {
        x5WebActivity5.updateShareButtonVisibility(s_show);
    }

    public static void handleWeixinShareStatic(X5WebActivity x5WebActivity2, String data) {
        x5WebActivity2.applyShareData(data);
    }

    public static String getLogTag(X5WebActivity x5WebActivity6) {
        return x5WebActivity6.TAG;
    }

    /**
     * Opens one chooser whose main option is a gallery pick of images and whose extra option is
     * the camera. The camera writes to a new jpg named from a timestamp in external storage. Its
     * Uri is kept in cameraImageUri because a capture result can come back without data.
     */
    private void openImageChooser() {
        Intent pickIntent = new Intent(Intent.ACTION_GET_CONTENT);
        pickIntent.setType("image/*");
        // 构建拍照Intent，提前生成输出文件Uri
        File imageFile = new File(Environment.getExternalStorageDirectory().getPath()
                + "/" + SystemClock.currentThreadTimeMillis() + ".jpg");
        // Creates the parent directory so the camera app has somewhere to write the file.
        if (!imageFile.exists())
            imageFile.getParentFile().mkdirs();
        cameraImageUri = Uri.fromFile(imageFile);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            cameraImageUri = FileProvider.getUriForFile(this, "com.valvovo.app.life.fileprovider", imageFile);
        }
        Intent captureIntent = new Intent();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            captureIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        captureIntent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
        captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, cameraImageUri);
        // 使用chooser同时展示相机与相册等选项
        Intent chooser = new Intent(Intent.ACTION_CHOOSER);
        chooser.putExtra(Intent.EXTRA_TITLE, "选择方式");
        chooser.putExtra(Intent.EXTRA_INTENT, pickIntent);
        chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{captureIntent});
        // Started through the inherited activity reference with code 100, so the result lands in
        // the chooser branch of onActivityResult; when activity is null nothing is launched and
        // the page request stays pending.
        if (activity != null) {
            activity.startActivityForResult(chooser, REQUEST_CODE_CHOOSER);
        }
    }

    /**
     * Confirm-or-cancel dialog used for result code 501 in queryTokenStatus. Confirming marks the
     * user as logged out in UserPrefs before Navigator clears the session; cancelling only closes
     * the dialog.
     */
    private void showReLoginDialog() {
        SureFalseDialog dialog = new SureFalseDialog(this);
        dialog.getTitleView().setText("温馨提示");
        dialog.getTitleView().setVisibility(View.INVISIBLE);
        dialog.getContentView().setText("请确认是否重新登录？");
        dialog.getCancelView().setText("取消");
        dialog.getSureView().setText("确定");
        dialog.getSureView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
                UserPrefs.setLoggedIn(false);
                Navigator.clearUserSession(X5WebActivity.this);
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
     * Records video at high quality (quality extra 1) for at most 10 seconds; the result returns
     * under REQUEST_CODE_VIDEO_CAPTURE.
     */
    private void startVideoCapture() {
        Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
        intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 10);
        if (activity != null) {
            activity.startActivityForResult(intent, REQUEST_CODE_VIDEO_CAPTURE);
        }
    }

    /**
     * Same layout and confirm action as showReLoginDialog but with a session-expired message;
     * shown for result code 1111.
     */
    private void showOtherDeviceLoginDialog() {
        SureFalseDialog dialog = new SureFalseDialog(this);
        dialog.getTitleView().setText("温馨提示");
        dialog.getTitleView().setVisibility(View.INVISIBLE);
        dialog.getContentView().setText("会话已失效，请重新登录！");
        dialog.getCancelView().setText("取消");
        dialog.getSureView().setText("确定");
        dialog.getSureView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
                UserPrefs.setLoggedIn(false);
                Navigator.clearUserSession(X5WebActivity.this);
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
     * Last step of requestChooserPermissions. It mirrors onCapturePermissionResult but opens the
     * image chooser when everything is granted.
     */
    private void onChooserPermissionResult(boolean allGranted, List grantedList, List deniedList) {
        if (allGranted) {
            openImageChooser();
        } else {
            Toast.makeText(this, "未经授权的权限：" + deniedList, Toast.LENGTH_SHORT).show();
            if (fileChooserCallback != null) {
                fileChooserCallback.onReceiveValue(null);
                fileChooserCallback = null;
            }
        }
    }

    private static void showChooserRationale(RationaleScope scope, List permissions, boolean b) {
        scope.showRequestReasonDialog(permissions,
                "i乐享申请相机、相册权限，用于投保或在线服务的人脸识别、图像识别、影像上传等功能",
                "允许"
        );
    }

    /**
     * Expects a JSON object such as {"show":"Y"}. Any other value, or a missing key, hides the
     * icon with INVISIBLE, which keeps its space in the toolbar. ivShare stays null until initView
     * runs, hence the null checks.
     */
    private void updateShareButtonVisibility(String s_show) {
        showShareFlag = JSON.parseObject(s_show).getString("show");
        if ("Y".equals(showShareFlag)) {
            if (ivShare != null) {
                ivShare.setVisibility(View.VISIBLE);
            }
        } else {
            if (ivShare != null) {
                ivShare.setVisibility(View.INVISIBLE);
            }
        }
    }

    private static void showChooserDeniedForever(DeniedScope scope, List permissions) {
        scope.showForwardToSettingsDialog(permissions, "请在应用信息-权限中打开所需权限", "允许");
    }

    /**
     * Asks for the camera and external-storage read and write permissions together. The library
     * shows the rationale first, offers a settings dialog for permanently denied permissions, and
     * then reports to onChooserPermissionResult.
     */
    private void requestChooserPermissions() {
        PermissionBuilder
                .init(this)
                .permissions(
                        Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                )
                .explainReasonBeforeRequest()
                .onExplainRequestReason((scope, permissions, showRationale) -> {
                    showChooserRationale(scope, permissions, showRationale);
                })
                .onForwardToSettings((scope, permissions) -> {
                    showChooserDeniedForever(scope, permissions);
                })
                .request((allGranted, grantedList, deniedList) -> {
                    onChooserPermissionResult(allGranted, grantedList, deniedList);
                });
    }

    /**
     * Same three permissions and dialog steps as requestChooserPermissions, but the result goes to
     * onCapturePermissionResult and so to video recording.
     */
    private void requestCapturePermissions() {
        PermissionBuilder
                .init(this)
                .permissions(
                        Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                )
                .explainReasonBeforeRequest()
                .onExplainRequestReason((scope, permissions, showRationale) -> {
                    showCaptureRationale(scope, permissions, showRationale);
                })
                .onForwardToSettings((scope, permissions) -> {
                    showCaptureDeniedForever(scope, permissions);
                })
                .request((allGranted, grantedList, deniedList) -> {
                    onCapturePermissionResult(allGranted, grantedList, deniedList);
                });
    }

    public void setTag(String tag) {
        this.TAG = tag;
    }

    /**
     * Routes results by request code: 100 covers both the image chooser and the generic file
     * picker, 110 is video capture, and any other code goes to the share SDK. In each branch
     * fileChooserCallback takes precedence over the single-Uri uploadMessage, and each is cleared
     * once answered.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_CHOOSER) {
            // Nothing is pending, so the result is dropped.
            if (uploadMessage == null && fileChooserCallback == null) return;
            Uri result = data == null || resultCode != RESULT_OK ? null : data.getData();
            if (fileChooserCallback != null) {
                handleFileChooserResult(requestCode, resultCode, data);
            } else {
                if (uploadMessage != null) {
                    uploadMessage.onReceiveValue(result);
                    uploadMessage = null;
                }
            }
        } else if (requestCode == REQUEST_CODE_VIDEO_CAPTURE) {
            if (uploadMessage == null && fileChooserCallback == null) return;
            Uri result = (data == null || resultCode != RESULT_OK) ? null : data.getData();
            // OK wraps the returned data Uri in a one-element array, which holds null when the
            // recorder returned no data; a cancel gives an empty array.
            if (fileChooserCallback != null) {
                if (resultCode == RESULT_OK) {
                    fileChooserCallback.onReceiveValue(new Uri[]{result});
                    fileChooserCallback = null;
                } else {
                    // 取消拍摄，回调空数组
                    fileChooserCallback.onReceiveValue(new Uri[0]);
                    fileChooserCallback = null;
                }
            } else {
                if (uploadMessage != null) {
                    if (resultCode == RESULT_OK) {
                        uploadMessage.onReceiveValue(result);
                        uploadMessage = null;
                    } else {
                        // 取消视频拍摄，回传空 Uri
                        uploadMessage.onReceiveValue(Uri.EMPTY);
                        uploadMessage = null;
                    }
                }
            }
        } else {
            // Hands results with other codes to the share SDK so its platform share flows can
            // complete.
            UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Closes the share board when the activity handles a configuration change; shareAction is
        // non-null only after initWebView has run.
        shareAction.close();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        UMShareAPI.get(this).release();
        Logger.d("onDestroy");
        if (this.webView != null) {
            webView.stopLoading();
            webView.clearHistory();
            webView.removeAllViewsInLayout();
            webView.removeAllViews();
            webView.setWebViewClient(null);
            webView.setWebChromeClient(null);
            webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            ((ViewGroup) webView.getParent()).removeView(webView);
            webView.destroy();
            webView = null;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first steps through WebView history. Only when no history is left does the
        // two-press exit apply. A first press at 10000 ms stores the time and shows a hint. A
        // second press at 12500 ms is 2500 ms later, under 3000, and finishes the activity. A
        // second press at 13500 ms instead restarts the window.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (webView != null && webView.canGoBack()) {
                webView.goBack();
                updateNavButtons(webView);
                return true;
            }
            // 双击退出逻辑
            long curTime = System.currentTimeMillis();
            if (curTime - lastBackPressTime < 3000) { // 3秒内再次按返回键
                finish(); // 销毁当前 Activity
            } else {
                lastBackPressTime = curTime;
                Toast.makeText(getApplicationContext(), "再按一次返回键退出", Toast.LENGTH_SHORT).show();
            }
            // The back key is consumed in every case, so the default handling never closes the
            // activity directly.
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public void onPause() {
        this.webView.onPause();
        this.webView.pauseTimers();
        super.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request code 1 reruns initWebView, which repeats the setup and reloads the page.
        if (requestCode == 1) {
            initWebView();
        }
        // Request code 2 answers the stored geolocation request. Access is allowed only if at
        // least one result came back and the first one was granted; the final false tells the
        // WebView not to remember the decision.
        if (geoCallback != null && requestCode == 2) {
            boolean allow = grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
            geoCallback.invoke(pendingOrigin, allow, false);
            geoCallback = null;
            pendingOrigin = "";
        }
    }

    @Override
    public void onResume() {
        this.webView.onResume();
        this.webView.resumeTimers();
        super.onResume();
        // Each resume re-checks the login token with the server, so a session that expired in the
        // background is reported when the user returns.
        queryTokenStatus();
    }

    /**
     * Stored user data, or an empty string when none is saved; getAgentData hands it only to pages
     * that WebActivity.isAppPage accepts.
     */
    public String getUserData() {
        return SpUtil.getString("SP_USER", "");
    }

    @Override
    public void initViews() {
        // Extras are optional; without them shareUrl stays null, and that null is what initWebView
        // loads.
        if (getIntent().getExtras() != null) {
            shareUrl = getIntent().getExtras().getString("url");
            isLink = getIntent().getExtras().getBoolean("isLink");
            linkTitle = getIntent().getExtras().getString("linkTitle");
        }
        initWebView();
        initView();
    }

    /**
     * Enables JavaScript, zoom, file access, database and DOM storage, then appends ";appflag=1"
     * to the default user agent string. The clients and the "Android" interface are installed
     * before loadUrl so the first page already has them, and the bridge handlers and share panel
     * follow. onRequestPermissionsResult also calls this for request code 1.
     */
    public void initWebView() {
        webView = findViewById(R.id.webView);
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true); // 支持 JavaScript
        webSettings.setAllowFileAccess(true);   // 允许访问文件
        webSettings.setSupportZoom(true);       // 支持缩放
        webSettings.setDatabaseEnabled(true);   // 支持数据库（按需设置）
        webSettings.setAllowFileAccess(true);   // 允许访问文件（按需设置）
        webSettings.setDomStorageEnabled(true);
        String ua = "appflag=1";
        String newUa = new StringBuilder(webSettings.getUserAgentString()).append(";").append(ua).toString();
        webSettings.setUserAgentString(newUa);
        Logger.d("UserAgent----" + webSettings.getUserAgentString());
        setupWebViewClient();
        setupChromeClient();
        setupJsBridge();
        webView.loadUrl(this.shareUrl);
        registerJsHandlers(webView);
        setupShare();
    }

    /**
     * The share board lists only WeChat and WeChat Moments. Opening it shares nothing. A tap on a
     * platform builds a web link from the current share fields and sends it with a new ShareAction
     * that reports to shareListener.
     */
    private void setupShare() {
        shareListener = new ShareCallbackListener(this);
        //通过shareboardlistener监听器实现点击事件
        shareAction = new ShareAction(this).setDisplayList(
                SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE
        ).setShareboardclickCallback(new ShareBoardlistener() {
            @Override
            public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
                UMWeb web = new UMWeb(getShareUrl(X5WebActivity.this));
                web.setTitle(getShareTitle(X5WebActivity.this));       //标题
                web.setDescription(getShareDesc(X5WebActivity.this));      //描述
                // An empty or null thumb falls back to the launcher icon; otherwise the thumb
                // string is passed to UMImage as the image source.
                UMImage umImage = TextUtils.isEmpty(getShareThumb(X5WebActivity.this)) ? new UMImage(X5WebActivity.this, R.mipmap.ic_launcher) : new UMImage(X5WebActivity.this, getShareThumb(X5WebActivity.this));
                web.setThumb(umImage);  //缩略图
                new ShareAction(X5WebActivity.this)
                        .withMedia(web)
                        .setPlatform(share_media)
                        .setCallback(getShareListener(X5WebActivity.this))
                        .share();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_x5_web;
    }

    /**
     * Looks up the toolbar views and starts both nav buttons disabled and dimmed; updateNavButtons
     * enables them as page history grows. With no history left, the toolbar back area finishes the
     * activity at once, unlike the two-press hardware back key, and the close area always finishes
     * it.
     */
    private void initView() {
        rlBack = findViewById(R.id.rl_back);
        tvTitle = findViewById(R.id.tv_title);
        ivShare = findViewById(R.id.iv_share);
        rlClose = findViewById(R.id.rl_close);
        progressBar = findViewById(R.id.progressBar);
        btnBack = findViewById(R.id.btn_back);
        btnBack.setImageAlpha(DISABLED_ALPHA);
        btnBack.setEnabled(false);
        btnBack.setOnClickListener(this::onBackClick);
        btnForward = findViewById(R.id.btn_forward);
        btnForward.setEnabled(false);
        btnForward.setImageAlpha(DISABLED_ALPHA);
        btnForward.setOnClickListener(this::onForwardClick);
        ivShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareAction.open();
            }
        });
        rlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!webView.canGoBack()) {
                    X5WebActivity.this.finish();
                } else {
                    webView.goBack();
                }
            }
        });
        rlClose.setVisibility(View.VISIBLE);
        rlClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                X5WebActivity.this.finish();
            }
        });
    }

    /**
     * Enables and brightens each button only when the WebView can move in that direction;
     * otherwise it disables and dims it. Called on every progress change, on page finish and after
     * a hardware back; any throwable is logged rather than escaping the WebView callback.
     */
    private void updateNavButtons(WebView view) {
        try {
            if (view.canGoBack()) {
                btnBack.setImageAlpha(ENABLED_ALPHA);
                btnBack.setEnabled(true);
            } else {
                btnBack.setImageAlpha(DISABLED_ALPHA);
                btnBack.setEnabled(false);
            }
            if (view.canGoForward()) {
                btnForward.setImageAlpha(ENABLED_ALPHA);
                btnForward.setEnabled(true);
            } else {
                btnForward.setImageAlpha(DISABLED_ALPHA);
                btnForward.setEnabled(false);
            }
        } catch (Throwable e) {
            Log.e(TAG, "Exception: " + e);
        }
    }

    /**
     * Only logs page events and refreshes the nav buttons when a page finishes; navigation itself
     * uses the default client behaviour.
     */
    private void setupWebViewClient() {
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                Log.i(getLogTag(X5WebActivity.this), "onPageFinished, view:" + view + ", url:" + url);
                updateNavButtonsStatic(X5WebActivity.this, view);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                Log.i(getLogTag(X5WebActivity.this), "onPageStarted, view:" + view + ", url:" + url);
            }

            @Override
            public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
                Log.e(getLogTag(X5WebActivity.this), "onReceivedError: " + errorCode + ", description: " + description + ", url: " + failingUrl);
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                Logger.d("url---" + request.getUrl().toString());
                // Only in a debuggable build is a request whose URL contains the marker answered
                // from a local image file; if that file cannot be opened, the request loads
                // normally.
                if (request.getUrl().toString().contains("debugdebug")
                        && (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
                    Log.i("AterDebug", "shouldInterceptRequest");
                    InputStream localCopy = null;
                    try {
                        localCopy = new FileInputStream(new File("/sdcard/1.png"));
                    } catch (Exception e) {
                        Log.e("AterDebug", "local file: " + e);
                        return super.shouldInterceptRequest(view, request);
                    }
                    WebResourceResponse response = new WebResourceResponse("image/*", "utf-8", localCopy);
                    return response;
                }
                return super.shouldInterceptRequest(view, request);
            }
        });
    }

    private void setupChromeClient() {
        // Replaces JavaScript dialogs with native dialogs. Each handler returns true to claim the
        // dialog, and the page script stays blocked until a button confirms or cancels the
        // JsResult.
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
                new androidx.appcompat.app.d_2.a_2(X5WebActivity.this)
                        .K("JS弹窗Override")
                        .n(message)
                        .C("OK", (dialog, which) -> confirmAlert(result, dialog, which))
                        .d(false)
                        .O();
                return true;
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                Log.i(getLogTag(X5WebActivity.this), "onProgressChanged, newProgress:" + newProgress + ", view:" + view);
                // At 100 the bar is hidden; any other value, such as 45, shows the bar at that
                // level.
                if (newProgress == 100) {
                    if (progressBar != null) {
                        progressBar.setVisibility(View.GONE);
                    }
                } else {
                    if (progressBar != null) {
                        progressBar.setVisibility(View.VISIBLE);
                        progressBar.setProgress(newProgress);
                    }
                }
                updateNavButtonsStatic(X5WebActivity.this, view);
            }

            @Override
            public boolean onJsBeforeUnload(WebView view, String url, String message, final JsResult result) {
                new androidx.appcompat.app.d_2.a_2(X5WebActivity.this)
                        .K("页面即将跳转")
                        .n(message)
                        .C("OK", (dialog, which) -> confirmBeforeUnload(result, dialog, which))
                        .s("Cancel", (dialog, which) -> cancelBeforeUnload(result, dialog, which))
                        .d(false)
                        .O();
                return true;
            }

            @Override
            public boolean onJsConfirm(WebView view, String url, String message, final JsResult result) {
                new androidx.appcompat.app.d_2.a_2(X5WebActivity.this)
                        .K("JS弹窗Override")
                        .n(message)
                        .C("OK", (dialog, which) -> confirmJsConfirm(result, dialog, which))
                        .s("Cancel", (dialog, which) -> cancelJsConfirm(result, dialog, which))
                        .d(false)
                        .O();
                return true;
            }

            @Override
            public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
                final EditText editText = new EditText(X5WebActivity.this);
                editText.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
                new androidx.appcompat.app.d_2.a_2(X5WebActivity.this)
                        .K("JS弹窗Override")
                        .n(message)
                        .M(editText)
                        .C("OK", (dialog, which) -> confirmPrompt(result, editText, dialog, which))
                        .d(false)
                        .O();
                return true;
            }

            @Override
            public void onGeolocationPermissionsShowPrompt(String s, GeolocationPermissionsCallback callback) {
                if (LocationUtils.checkLocationPermission(X5WebActivity.this)) {
                    callback.invoke(s, true, false);
                } else {
                    setPendingOrigin(X5WebActivity.this, s);
                    setGeoCallback(X5WebActivity.this, callback);
                }
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> valueCallback, FileChooserParams fileChooserParams) {
                fileChooserCallback = valueCallback;
                setAcceptType(X5WebActivity.this, fileChooserParams.getAcceptTypes()[0]);
                Logger.d("acceptType---" + getAcceptType(X5WebActivity.this));
                setVideoCaptureMode(X5WebActivity.this, false);
                if (getAcceptType(X5WebActivity.this).contains("video")
                        || getAcceptType(X5WebActivity.this).contains("video/webank")
                        || webView.getUrl().startsWith("https://miniprogram-kyc.tencentcloudapi.com")
                        || webView.getUrl().startsWith("https://ida.webank.com")) {
                    setVideoCaptureMode(X5WebActivity.this, true);
                }
                if (isVideoCaptureMode(X5WebActivity.this)) {
                    requestCapturePermissionsStatic(X5WebActivity.this);
                } else {
                    requestChooserPermissionsStatic(X5WebActivity.this);
                }
                return true;
            }

            private void confirmAlert(JsResult result, DialogInterface dialog, int which) {
                result.confirm();
            }

            private void confirmBeforeUnload(JsResult result, DialogInterface dialog, int which) {
                result.confirm();
            }

            private void cancelBeforeUnload(JsResult result, DialogInterface dialog, int which) {
                result.cancel();
            }

            private void confirmJsConfirm(JsResult result, DialogInterface dialog, int which) {
                result.confirm();
            }

            private void cancelJsConfirm(JsResult result, DialogInterface dialog, int which) {
                result.cancel();
            }

            private void confirmPrompt(JsPromptResult result, EditText editText, DialogInterface dialog, int which) {
                result.confirm(editText.getText().toString());
            }
        });
    }

    /**
     * Exposes an object named "Android" to page scripts; its annotated methods start a QR scan,
     * open SystemWebViewActivity, or load a fixed debug page in this WebView.
     */
    private void setupJsBridge() {
        // JS调用Java，供'Android'使用
        webView.addJavascriptInterface(new JsApi() {
            @Override
            public void log(String tip) {
                Logger.d(tip);
            }

            @JavascriptInterface
            public void openQRCodeScan() {
                new QrScanner(X5WebActivity.this).startScan();
            }

            @JavascriptInterface
            public void openWebkit() {
                X5WebActivity.this.startActivity(new Intent(X5WebActivity.this, SystemWebViewActivity.class));
            }

            @JavascriptInterface
            public void openDebugX5() {
                X5WebActivity.this.webView.loadUrl("http://debugx5.qq.com");
            }
        }, "Android");
    }

    /**
     * The back and forward buttons act only when the WebView can move in that direction; the page
     * callbacks refresh their enabled state afterwards.
     */
    private void onBackClick(View v) {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        }
    }

    private void onForwardClick(View v) {
        if (webView != null && webView.canGoForward()) {
            webView.goForward();
        }
    }

    /**
     * Skipped when the user is not logged in. Otherwise it posts the stored token as JSON to the
     * gateway's status query. Code 1111 shows the session-expired dialog, 501 shows the message
     * and the re-login dialog, 200 does nothing, and any other code shows the message.
     */
    private void queryTokenStatus() {
        //判断是否登录
        if (!UserPrefs.isLoggedIn()) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("token", SpUtil.getString("SP_TOKEN"));
        ApiConfig.gatewayClient.create(ApiService.class)
                .queryStatus(JSON.toJSONString(map))
                .subscribe(new StringCallback() {
                    @Override
                    public void onError(Throwable t) {
                        ToastUtils.V(t.getMessage());
                        Logger.d(t.getMessage());
                    }

                    @Override
                    public void onSuccess(String data) {
                        // The reply arrives asynchronously, so the handler returns early when the
                        // activity reference is gone or finishing, and no dialog is shown on a
                        // closing screen.
                        if (X5WebActivity.getActivityRef(X5WebActivity.this) == null ||
                                X5WebActivity.getActivityForCheck(X5WebActivity.this).isFinishing()) {
                            return;
                        }
                        Logger.d(data);
                        JSONObject jsonObject = JSON.parseObject(data);
                        String code = jsonObject.getString("code");
                        String msg = jsonObject.getString("msg");
                        //根据返回码处理：1111、501 需重新登录，200 不处理，其他提示 msg
                        switch (code) {
                            case "1111":
                                X5WebActivity.showSessionExpiredStatic(X5WebActivity.this);
                                break;
                            case "501":
                                ToastUtils.V(msg + "，请重新登录！");
                                X5WebActivity.showReLoginStatic(X5WebActivity.this);
                                break;
                            case "200":
                                break;
                            default:
                                ToastUtils.V(msg);
                        }
                    }
                });
    }

    /**
     * Replaces every share field from the page's JSON, including shareUrl, so later shares use the
     * page's link instead of the loaded URL; a missing key sets its field to null. The board opens
     * at once only when "isOpen" is exactly "Y"; otherwise the fields wait for a tap on the share
     * icon.
     */
    private void applyShareData(String data) {
        JSONObject jsonObject = JSON.parseObject(data);
        Logger.d("WXShare----" + data);
        shareIsOpen = jsonObject.getString("isOpen");
        shareTitle = jsonObject.getString("title");
        shareDesc = jsonObject.getString("desc");
        shareUrl = jsonObject.getString("url");
        shareThumb = jsonObject.getString("thumb");
        Logger.d("thumb----" + shareThumb);
        if (!TextUtils.isEmpty(shareIsOpen) && shareIsOpen.equals("Y")) {
            //打开分享面板
            shareAction.open();
        }
    }

    /**
     * Registers the named handlers that page scripts call through the bridge. Each gets the raw
     * data string and a responder; most reply with a fixed message, while openSLApp and openUrl
     * send no reply.
     */
    public void registerJsHandlers(BridgeWebView webView) {
        webView.registerHandler("showShareButton", new BridgeHandler() {
            @Override
            public void handle(String data, BridgeResponder bridgeResponder) {
                Logger.d(data);
                // Empty data is skipped so JSON parsing only sees a payload; the reply is sent
                // either way.
                if (!TextUtils.isEmpty(data)) {
                    applyShowButton(X5WebActivity.this, data);
                }
                bridgeResponder.respond("通过H5控制原生安卓分享按钮显隐~~~~~");
            }
        });
        webView.registerHandler("weixinShare", new BridgeHandler() {
            @Override
            public void handle(String data, BridgeResponder bridgeResponder) {
                Logger.d("weixinShare---" + data);
                if (!TextUtils.isEmpty(data)) {
                    handleWeixinShareStatic(X5WebActivity.this, data);
                }
                bridgeResponder.respond("通过H5控制唤起微信分享面板~~~~~");
            }
        });
        webView.registerHandler("backHome", new BridgeHandler() {
            @Override
            public void handle(String data, BridgeResponder bridgeResponder) {
                Logger.d("weixinShare---" + data);
                Navigator.openMain(X5WebActivity.this);
                bridgeResponder.respond("回到首页~~~~~");
            }
        });
        webView.registerHandler("getAgentData", new BridgeHandler() {
            @Override
            public void handle(String data, BridgeResponder bridgeResponder) {
                // The stored user data is returned only when WebActivity.isAppPage accepts the
                // WebView's current URL; any other page gets an empty string.
                String userData = WebActivity.isAppPage(webView.getUrl()) ? getUserData() : "";
                Logger.d("getAgentData---");
                bridgeResponder.respond(userData);
            }
        });
        webView.registerHandler("checkSLApp", new BridgeHandler() {
            @Override
            public void handle(String data, BridgeResponder bridgeResponder) {
                // The helper's boolean is sent as "1" when true and "0" when false.
                boolean appInstalled = com.blankj.utilcode.util.c_2.N("com.sinosoft.er.a.xiaokang");
                if (appInstalled) {
                    bridgeResponder.respond("1");
                } else {
                    bridgeResponder.respond("0");
                }
            }
        });
        webView.registerHandler("openSLApp", new BridgeHandler() {
            @Override
            public void handle(String data, BridgeResponder bridgeResponder) {
                // The page data is appended unchanged to a fixed custom-scheme login URI; when no
                // app handles the intent, the failure is only logged.
                Intent intent = new Intent("android.intent.action.Wake",
                        Uri.parse("login://com.sinosoft.er.a.xiaokang.business/LoginActivity?data=" + data));
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    Log.e(TAG, "openSLApp: " + e);
                }
            }
        });
        webView.registerHandler("openUrl", new BridgeHandler() {
            @Override
            public void handle(String data, BridgeResponder bridgeResponder) {
                // Reads "androidUrl" from the JSON payload. A null payload or an empty URL returns
                // without opening anything and without a reply. Otherwise the URL opens with a
                // browsable VIEW intent, and a missing handler is only logged.
                JSONObject jsonObject = JSON.parseObject(data);
                String url = jsonObject == null ? null : jsonObject.getString("androidUrl");
                if (TextUtils.isEmpty(url)) {
                    return;
                }
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                intent.setData(Uri.parse(url));
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    Log.e(TAG, "openUrl: " + e);
                }
            }
        });
    }

    /**
     * Receives share SDK callbacks. It holds the activity only through a WeakReference, so the
     * listener kept by the SDK does not keep a destroyed activity in memory.
     */
    public static class ShareCallbackListener implements UMShareListener {
        private WeakReference<X5WebActivity> activityRef;

        private ShareCallbackListener(X5WebActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void onStart(SHARE_MEDIA platform) {
            //分享开始的回调
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            if (!platform.name().equals("WEIXIN_FAVORITE") && platform != SHARE_MEDIA.MORE
                    && platform != SHARE_MEDIA.SMS
                    && platform != SHARE_MEDIA.EMAIL
                    && platform != SHARE_MEDIA.FLICKR
                    && platform != SHARE_MEDIA.FOURSQUARE
                    && platform != SHARE_MEDIA.TUMBLR
                    && platform != SHARE_MEDIA.POCKET
                    && platform != SHARE_MEDIA.PINTEREST
                    && platform != SHARE_MEDIA.INSTAGRAM
                    && platform != SHARE_MEDIA.GOOGLEPLUS
                    && platform != SHARE_MEDIA.YNOTE
                    && platform != SHARE_MEDIA.EVERNOTE) {
                // 不提示分享结果
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            if (platform != SHARE_MEDIA.MORE && platform != SHARE_MEDIA.SMS
                    && platform != SHARE_MEDIA.EMAIL
                    && platform != SHARE_MEDIA.FLICKR
                    && platform != SHARE_MEDIA.FOURSQUARE
                    && platform != SHARE_MEDIA.TUMBLR
                    && platform != SHARE_MEDIA.POCKET
                    && platform != SHARE_MEDIA.PINTEREST
                    && platform != SHARE_MEDIA.INSTAGRAM
                    && platform != SHARE_MEDIA.GOOGLEPLUS
                    && platform != SHARE_MEDIA.YNOTE
                    && platform != SHARE_MEDIA.EVERNOTE) {
                // 不提示分享失败
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
        }
    }
}
