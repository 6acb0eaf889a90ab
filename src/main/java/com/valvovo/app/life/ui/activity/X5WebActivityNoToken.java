/*
 * Hosts a bridge-enabled web view whose address, title mode and login-check flag come from the
 * launch Intent extras. initViews reads them, initWebView configures and loads the page and
 * registers the page-callable handlers and share board, and initView then wires the toolbar. A
 * page file input goes through a permission request and then either a video capture or a
 * camera-or-gallery chooser. onActivityResult routes the returned Uris back to the pending web
 * callback, which is nulled after delivery so each request is answered once. Lifecycle overrides
 * pause, resume and tear down the web view.
 */
package com.valvovo.app.life.ui.activity;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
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

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.AppUtils;
import com.valvovo.app.life.R;
import com.valvovo.app.life.base.BaseActivity;
import com.github.lzyzsd.jsbridge.X5BridgeWebView;
import com.github.lzyzsd.jsbridge.X5BridgeWebViewClient;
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

import androidx.annotation.Nullable;

import com.permissionx.guolindev.request.ForwardScope;
import com.permissionx.guolindev.request.ExplainScope;

import helper.LocationPermissions;
import app.util.Navigator;

import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.CallBackFunction;

import jsinterface.WebInterface;

import qrcode.QrScanHelper;

import app.util.SpUtil;

import log.Logger;

import com.permissionx.guolindev.PermissionX;

import java.io.File;
import java.io.FileInputStream;
import java.lang.ref.WeakReference;
import java.util.List;

public class X5WebActivityNoToken extends BaseActivity {

    /**
     * Pending array callback stored by onShowFileChooser. It is answered and then nulled by
     * handleFileChooserResult, by the video branch of onActivityResult, or by a denied-permission
     * branch, so a later result cannot answer a request that is already finished.
     */
    public ValueCallback<Uri[]> filePathCallback;
    /**
     * Same value, 100, as REQUEST_CODE_FILE_CHOOSER. That is why a camera-or-gallery result
     * started with this code passes the request code check inside handleFileChooserResult.
     */
    public static final int REQUEST_CODE_CHOOSER = 100;

    public RelativeLayout backLayout,closeLayout;
    public ImageView shareIcon;
    public ProgressBar progressBar5;
    public TextView titleView;
    private ImageButton backButton, forwardButton;
    public X5BridgeWebView webView;
    /**
     * Filled by applyShareConfig from page JSON. url also holds the address that initWebView
     * loads, so a weixinShare call replaces it with the share link.
     */
    private String shareOpen,shareTitle, shareDesc, url, shareThumb;
    /**
     * Time in milliseconds of the last back press that showed the exit toast; 0 until the first
     * such press.
     */
    private long lastBackTime = 0;
    private UMShareListener shareListener;
    private ShareAction shareAction;
    private String shareButtonShow;
    private ValueCallback<Uri> uploadMessage;
    /**
     * Tag for this class's Log calls; setLogTag can replace it.
     */
    private String logTag = "X5WebActivity";
    private static final int REQUEST_CODE_FILE_CHOOSER = 100; // 自定义请求码
    private static final int REQUEST_CODE_VIDEO_CAPTURE = 110; // 自定义请求码
    /**
     * Origin and callback from a geolocation prompt that arrived without location permission. They
     * are kept until onRequestPermissionsResult sees request code 2.
     */
    private String geoOrigin;
    private GeolocationPermissionsCallback geoCallback;

    /**
     * Recomputed on every onShowFileChooser call; it decides whether the video or the image
     * permission flow runs.
     */
    private boolean isVideoCapture = false;

    private static final int ENABLED_ALPHA = 255; // 使用255对应于完全不透明
    private static final int DISABLED_ALPHA = 120; // 使用120对应于半透明
    /**
     * When true, onReceivedTitle keeps linkTitle in the title bar; otherwise it shows shareTitle.
     */
    private boolean isLink;
    private String linkTitle;
    private String acceptType;
    /**
     * File the camera writes to in openImageChooser. handleFileChooserResult falls back to it when
     * the result Intent carries no data, which is how a capture to EXTRA_OUTPUT comes back.
     */
    private Uri cameraImageUri;
    private ValueCallback<Uri[]> filesCallback;
    /**
     * If every permission is granted, the video capture starts. Otherwise a toast lists the denied
     * permissions and the pending callback receives null, so the page's file input is not left
     * waiting.
     */
    private void onVideoPermissionResult(boolean allGranted, List<String> grantedList, List<String> deniedList) {
        if (allGranted) {
            startVideoCapture();
        } else {
            String message = "未经授权的权限：" + deniedList;
            Toast.makeText(X5WebActivityNoToken.this, message, Toast.LENGTH_SHORT).show();
            if (filePathCallback != null) {
                filePathCallback.onReceiveValue(null);
                filePathCallback = null;
            }
        }
    }
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void handleFileChooserResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_CODE_FILE_CHOOSER) {
            if (filePathCallback != null) {
                Uri[] results = null;

// 获取选择的文件Uri数组
                if (resultCode == RESULT_OK) {
                    if (data == null || (data.getDataString() == null && data.getClipData() == null)) {
                        // Null data means camera returned an image.
                        results = new Uri[]{cameraImageUri};
                    }else {
                        String dataString = data.getDataString();
                        ClipData clipData = data.getClipData();

                        // Clip data takes precedence: once it is present, results is non-null,
                        // even as an empty array, so the data string below is ignored.
                        if (clipData != null) {
                            // Multiple files selected.
                            results = new Uri[clipData.getItemCount()];
                            for (int i = 0; i < clipData.getItemCount(); i++) {
                                results[i] = clipData.getItemAt(i).getUri();
                            }
                        }

                        if (results == null && dataString != null) {
                            // Single file selected.
                            results = new Uri[]{Uri.parse(dataString)};
                        }
                    }

                }

// 将结果传递给回调函数
                filePathCallback.onReceiveValue(results);
                filePathCallback = null;
            }
        }
    }


    /**
     * Any-type content picker. EXTRA_ALLOW_MULTIPLE is added only when the flag is true. The
     * result comes back under the file chooser request code.
     */
    private void openFileChooser(boolean isCameraCapture) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.setType("*/*");
        if (isCameraCapture) {
            Log.e(logTag, "putExtra");
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        }
        startActivityForResult(Intent.createChooser(intent, "FileChooser"), REQUEST_CODE_FILE_CHOOSER);
    }

    /**
     * Asks for high-quality video (quality extra 1) with a 10-second limit. The result returns
     * under REQUEST_CODE_VIDEO_CAPTURE. Nothing is launched when the inherited activity reference
     * is null.
     */
    private void startVideoCapture() {
        Intent captureIntent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        captureIntent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
        captureIntent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 10);
        if (activity != null) {
            activity.startActivityForResult(captureIntent, REQUEST_CODE_VIDEO_CAPTURE);
        }
    }

    private void openImageChooser() {
        Intent getContentIntent = new Intent(Intent.ACTION_GET_CONTENT);
        getContentIntent.setType("image/*");
        // The name comes from the current thread's CPU time in milliseconds, so a value of 1523
        // gives 1523.jpg.
        String imageFilePath = Environment.getExternalStorageDirectory().getPath() + "/" + SystemClock.currentThreadTimeMillis() + ".jpg";
        File file = new File(imageFilePath);
        if (!file.exists()) {
            file.getParentFile().mkdirs();
        }
        cameraImageUri = Uri.fromFile(file);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            //">="Android 7.0之后的Uri生成
            cameraImageUri = FileProvider.getUriForFile(this, "com.valvovo.app.life.fileprovider", file);
        }
        Intent takePhotoIntent = new Intent();
        //">="Android 7.0增加临时访问uri的flag
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            takePhotoIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        takePhotoIntent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
        takePhotoIntent.putExtra(MediaStore.EXTRA_OUTPUT, cameraImageUri);

        Intent chooserIntent = new Intent(Intent.ACTION_CHOOSER);
        chooserIntent.putExtra(Intent.EXTRA_TITLE, "选择方式");
        chooserIntent.putExtra(Intent.EXTRA_INTENT, getContentIntent);
        chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{takePhotoIntent});
        if (activity != null) {
            activity.startActivityForResult(chooserIntent, REQUEST_CODE_CHOOSER);
        }
    }

    /**
     * Only the exact string "Y" shows the share icon. Any other value, including a missing key,
     * makes it INVISIBLE, which keeps its layout space. For example, {"show":"N"} hides it.
     */
    private void applyShareButtonVisibility(String paramsJson) {
        JSONObject object = JSON.parseObject(paramsJson);
        shareButtonShow = object.getString("show");
        if ("Y".equals(shareButtonShow)) {
            if (shareIcon != null) {
                shareIcon.setVisibility(View.VISIBLE);
            }
        } else {
            if (shareIcon != null) {
                shareIcon.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Requests camera and storage read/write through PermissionX. An explanation is shown before
     * asking, and a settings dialog is shown when a permission can no longer be requested. The
     * outcome goes to onImagePermissionResult.
     */
    private void requestImagePermissions() {
        X5WebActivityNoToken token = this;
        PermissionX.init(X5WebActivityNoToken.this)
                .permissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .explainReasonBeforeRequest()
                .onExplainRequestReason(X5WebActivityNoToken::showImagePermissionRationale)
                .onForwardToSettings(X5WebActivityNoToken::showImageSettingsRationale)
                .request(token::onImagePermissionResult);
    }
    /**
     * Same permissions and dialogs as the image flow, but the outcome goes to
     * onVideoPermissionResult.
     */
    private void requestVideoPermissions() {
        X5WebActivityNoToken token = this;
        PermissionX.init(X5WebActivityNoToken.this)
                .permissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .explainReasonBeforeRequest()
                .onExplainRequestReason(X5WebActivityNoToken::showVideoPermissionRationale)
                .onForwardToSettings(X5WebActivityNoToken::showVideoSettingsRationale)
                .request(token::onVideoPermissionResult);
    }

    /**
     * 解析分享配置
     * @param paramsJson
     */
    private void applyShareConfig(String paramsJson) {

        // Stores the five share fields from the page JSON. The board opens at once only when
        // isOpen is exactly "Y". With {"isOpen":"N",...} the fields are stored silently, and a
        // later tap on the share icon uses them.
        JSONObject object = JSON.parseObject(paramsJson);
        Logger.log("WXShare----" + paramsJson);

        shareOpen = object.getString("isOpen");
        shareTitle = object.getString("title");
        shareDesc = object.getString("desc");
        url = object.getString("url");
        shareThumb = object.getString("thumb");

        Logger.log("thumb----" + shareThumb);

        if (!TextUtils.isEmpty(shareOpen) && shareOpen.equals("Y")) {
            shareAction.open();
        }

    }

    /**
     * Must run after initWebView, because its listeners use webView and shareAction. Both
     * navigation buttons start disabled and half transparent until updateNavButtons finds history.
     */
    private void initView() {
        backLayout = findViewById(R.id.rl_back);
        titleView = findViewById(R.id.tv_title);
        shareIcon = findViewById(R.id.iv_share);
        closeLayout =  findViewById(R.id.rl_close);
        progressBar5 =  findViewById(R.id.progressBar);
        backButton = findViewById(R.id.btn_back);
        backButton.setImageAlpha(DISABLED_ALPHA);
        backButton.setEnabled(false);
        backButton.setOnClickListener(X5WebActivityNoToken.this::onBackClick);

        forwardButton = findViewById(R.id.btn_forward);
        forwardButton.setEnabled(false);
        forwardButton.setImageAlpha(DISABLED_ALPHA);
        forwardButton.setOnClickListener(X5WebActivityNoToken.this::onForwardClick);
        shareIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareAction.open();
            }
        });


        backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no history left, the toolbar back button closes the screen instead of
                // navigating.
                if (!webView.canGoBack()) finish();
                else webView.goBack();
            }
        });

        closeLayout.setVisibility(View.VISIBLE);
        closeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Initial title; onReceivedTitle replaces it once the page reports a title.
        titleView.setText(linkTitle);
        titleView.setBackgroundColor(Color.WHITE);


    }


    /**
     * Mirrors canGoBack and canGoForward into each button's enabled state and alpha (255 or 120).
     * Any throwable is logged rather than propagated out of the web view callbacks that call this.
     */
    private void updateNavButtons(WebView view) {
        try {
            if (view.canGoBack()) {
                backButton.setImageAlpha(ENABLED_ALPHA);
                backButton.setEnabled(true);
            } else {
                backButton.setImageAlpha(DISABLED_ALPHA);
                backButton.setEnabled(false);
            }
            if (view.canGoForward()) {
                forwardButton.setImageAlpha(ENABLED_ALPHA);
                forwardButton.setEnabled(true);
            } else {
                forwardButton.setImageAlpha(DISABLED_ALPHA);
                forwardButton.setEnabled(false);
            }
        } catch (Throwable e) {
            Log.e(logTag, "Exception: " + e);
        }
    }


    private void addJsBridge() {
        X5WebActivityNoToken self = this;
        webView.addJavascriptInterface(new WebInterface() {
            @Override
            public void onResult(String data) {

            }

            @JavascriptInterface
            public void openDebugX5() {

                webView.loadUrl("http://debugx5.qq.com");
            }

            @JavascriptInterface
            public void openQRCodeScan() {

                new QrScanHelper(self).startScan();
            }

            @JavascriptInterface
            public void openWebkit() {
                Intent intent = new Intent(self, SystemWebViewActivity.class);
                startActivity(intent);
            }

        }, "Android");
    }

    /**
     * The share board lists only the WEIXIN and WEIXIN_CIRCLE targets. Each click builds the web
     * share from the share fields as they are at click time, so the latest applyShareConfig values
     * are used. The launcher icon stands in when no thumb is set. Results go to ShareCallback.
     */
    private void initShare() {

        shareListener = new ShareCallback(X5WebActivityNoToken.this);
        shareAction = new ShareAction(X5WebActivityNoToken.this)
                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                .setShareboardclickCallback(new ShareBoardlistener() {
                    @Override
                    public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
                        UMWeb umWeb = new UMWeb(url);
                        umWeb.setTitle(shareTitle);//标题
                        umWeb.setDescription(shareDesc);//描述
                        umWeb.setThumb(TextUtils.isEmpty(shareThumb) ? new UMImage(X5WebActivityNoToken.this, R.mipmap.ic_launcher) : new UMImage(X5WebActivityNoToken.this, shareThumb));
                        new ShareAction(X5WebActivityNoToken.this)
                                .withMedia(umWeb)
                                .setPlatform(share_media)//传入平台
                                .setCallback(shareListener)//回调监听器
                                .share();
                    }
                });
    }

    /**
     * Replaces the page's script dialogs with non-cancelable AlertDialogs. Returning true means
     * the app resolves each JsResult, and being non-cancelable means only a button can resolve it,
     * so the page's script is never left blocked without an answer.
     */
    private void initWebChromeClient() {
        X5WebActivityNoToken self = this;
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView webView, String url, String message, JsResult result) {
                new AlertDialog.Builder(self)
                        .setTitle("JS弹窗Override")
                        .setMessage(message)
                        .setPositiveButton("OK", (dialog, which) -> result.confirm())
                        .setCancelable(false)
                        .show();
                return true;
            }

            @Override
            public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissionsCallback callback) {
                // Grants at once when the app already holds location permission. invoke(origin,
                // true, false) allows the request without remembering it. Otherwise the request is
                // parked for onRequestPermissionsResult.
                if(LocationPermissions.hasLocationPermission(self)) {
                    callback.invoke(origin, true, false);
                } else {
                    geoOrigin = origin;
                    geoCallback = callback;
                }
            }

            @Override
            public boolean onJsBeforeUnload(WebView webView, String url, String message, JsResult result) {
                new AlertDialog.Builder(self)
                        .setTitle("页面即将跳转")
                        .setMessage(message)
                        .setPositiveButton("OK", (dialog, which) -> result.confirm())
                        .setNegativeButton("Cancel", (dialog, which) -> result.cancel())
                        .setCancelable(false)
                        .show();
                return true;
            }

            @Override
            public boolean onJsConfirm(WebView webView, String url, String message, JsResult result) {
                new AlertDialog.Builder(self)
                        .setTitle("JS弹窗Override")
                        .setMessage(message)
                        .setPositiveButton("OK", (dialog, which) -> result.confirm())
                        .setNegativeButton("Cancel", (dialog, which) -> result.cancel())
                        .setCancelable(false)
                        .show();
                return true;
            }

            @Override
            public boolean onJsPrompt(WebView webView, String url,
                                      String message, String defaultValue, JsPromptResult result) {
                final EditText editText = new EditText(self);
                editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                new AlertDialog.Builder(self)
                        .setTitle("JS弹窗Override")
                        .setMessage(message)
                        .setView(editText)
                        .setPositiveButton("OK", (dialog, which) -> result.confirm(editText.getText().toString()))
                        .setCancelable(false)
                        .show();
                return true;
            }

            @Override
            public void onProgressChanged(WebView webView, int newProgress) {
                Log.i(logTag, "onProgressChanged, newProgress:" + newProgress + ", view:" + webView);
                // At 100 the bar is hidden; any other value shows it at that value, so 40 shows a
                // bar at 40. Each update also refreshes the navigation buttons.
                if (newProgress == 100) {
                    if (progressBar5 != null)
                        progressBar5.setVisibility(View.GONE);
                } else {
                    if (progressBar5 != null) {
                        progressBar5.setVisibility(View.VISIBLE);
                        progressBar5.setProgress(newProgress);
                    }
                }
                updateNavButtons(webView);
            }


            @Override
            public void onReceivedTitle(WebView webView, String title) {
                super.onReceivedTitle(webView, title);

                Logger.log("title:" + shareTitle);
                // The page's own title argument is only passed to super; the bar shows linkTitle
                // or shareTitle.
                if (isLink) {
                    if (titleView != null) {
                        titleView.setText(linkTitle);
                    }
                } else {
                    if (titleView != null) {
                        titleView.setText(shareTitle);
                    }
                }
            }


            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                                             FileChooserParams fileChooserParams) {
                // Keeps the callback for the later result. Video capture is chosen when the first
                // accept type contains "video", or when the page address starts with either of two
                // fixed prefixes. Returning true tells the web view that the result will arrive
                // through the callback.
                X5WebActivityNoToken.this.filePathCallback = filePathCallback;
                //fileChooserParams.getAcceptTypes()为每一个input的accept属性
                acceptType = fileChooserParams.getAcceptTypes()[0];
                Logger.log("acceptType---" + acceptType);
                isVideoCapture = false;
                if (acceptType.contains("video") || acceptType.contains("video/webank") || webView.getUrl().startsWith("https://miniprogram-kyc.tencentcloudapi.com") || webView.getUrl().startsWith("https://ida.webank.com")) {
                    isVideoCapture = true;
                }
                if (isVideoCapture) {
                    requestVideoPermissions();

                } else {
                    requestImagePermissions();
                }

                return true;
            }
        });

    }

    private void initWebViewClient() {
        webView.setWebViewClient(new X5BridgeWebViewClient(webView) {
            @Override
            public void onPageStarted(WebView webView, String url, Bitmap favicon) {
                Log.i(logTag, "onPageStarted, view:" + webView + ", url:" + url);
            }
            @Override
            public void onPageFinished(WebView webView, String s) {
                // Calling super keeps the bridge client's own page-finished handling before the
                // buttons are refreshed.
                super.onPageFinished(webView, s);
                Log.i(logTag, "onPageFinished, view:" + webView + ", url:" + s);
                updateNavButtons(webView);
            }
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                Log.e(logTag, "onReceivedError: " + errorCode + ", description: " + description + ", url: " + failingUrl);
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                Logger.log("url---" + request.getUrl().toString());
                if (request.getUrl().toString().contains("debugdebug")) {
                    FileInputStream inputStream = null;
                    Log.i("AterDebug", "shouldInterceptRequest");
                    try {
                        inputStream = new FileInputStream(new File("/sdcard/1.png"));
                    } catch (Exception e) {

                    }
                    return new WebResourceResponse("image/*", "utf-8", inputStream);
                }
                // Requests other than the logged debug match are left to the bridge client.
                return super.shouldInterceptRequest(view, request);
            }
        });
    }

    /**
     * Null checks cover clicks arriving after onDestroy has cleared webView.
     */
    private void onBackClick(View v) {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        }
    }

    private void onForwardClick(View v) {
        if (webView != null && webView.canGoForward()) webView.goForward();
    }
    /**
     * The image and video flows use identical explanation and settings texts through separate
     * static helpers.
     */
    private static void showImagePermissionRationale(ExplainScope scope, List<String> permissions, boolean denied) {
        scope.showRequestReasonDialog(permissions, "示例应用申请相机、相册权限，用于投保或在线服务的人脸识别、图像识别、影像上传等功能", "允许");
    }

    private static void showImageSettingsRationale(ForwardScope scope, List<String> permissions) {
        scope.showForwardToSettingsDialog(permissions, "请在应用信息-权限中打开所需权限", "允许");
    }

    /**
     * Mirrors onVideoPermissionResult, except that a full grant opens the camera-or-gallery
     * chooser.
     */
    private void onImagePermissionResult(boolean allGranted, List<String> grantedList, List<String> deniedList) {
        if (allGranted) {
            openImageChooser();
        } else {

            String message = "未经授权的权限：" + deniedList;
            Toast.makeText(X5WebActivityNoToken.this, message, Toast.LENGTH_SHORT).show();
            if (filePathCallback != null) {
                filePathCallback.onReceiveValue(null);
                filePathCallback = null;
            }
        }
    }
    private static void showVideoPermissionRationale(ExplainScope scope, List<String> permissions, boolean denied) {
        scope.showRequestReasonDialog(permissions, "示例应用申请相机、相册权限，用于投保或在线服务的人脸识别、图像识别、影像上传等功能", "允许");
    }

    private static void showVideoSettingsRationale(ForwardScope scope, List<String> permissions) {
        scope.showForwardToSettingsDialog(permissions, "请在应用信息-权限中打开所需权限", "允许");
    }






    /**
     * 注册所有H5调用的接口
     *
     * @param webView
     */
    public void registerJsHandlers(X5BridgeWebView webView) {


        /**
         * H5通过参数show决定原生分享按钮的显隐
         * * Y：显示
         * * 其他：隐藏
         */
        webView.registerHandler("showShareButton", new BridgeHandler() {

            @Override
            public void handler(String data, CallBackFunction function) {

                Logger.log(data);
                // Empty data leaves the icon unchanged, but the reply below is still sent so the
                // page's callback always fires.
                if (!TextUtils.isEmpty(data)) {

                    applyShareButtonVisibility(data);
                }

                function.onCallBack("通过H5控制原生安卓分享按钮显隐~~~~~");

            }

        });


        /**
         * h5触发微信分享动作
         * {"isOpen":"N","title":"","desc":"","url": "","thumb": ""}
         */
        webView.registerHandler("weixinShare", new BridgeHandler() {

            @Override
            public void handler(String paramsJson, CallBackFunction function) {

                // Empty JSON is skipped, so the previous share fields stay in place.
                Logger.log("weixinShare---" + paramsJson);

                if (!TextUtils.isEmpty(paramsJson)) {

                    applyShareConfig(paramsJson);
                }

                function.onCallBack("通过H5控制呼起微信分享面板~~~~~");

            }
        });

        /**
         * 回到首页
         */
        webView.registerHandler("backHome", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {

                Logger.log("weixinShare---" + data);

                // Opens the main screen while this activity stays alive; the handler does not
                // finish it.
                Navigator.openMain(X5WebActivityNoToken.this);

                function.onCallBack("回到首页~~~~~");
            }
        });
        webView.registerHandler("checkSLApp", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {

                // Replies "1" when the fixed package is installed and "0" otherwise; the data
                // argument is ignored.
                boolean appInstalled = AppUtils.isAppInstalled("com.sinosoft.er.a.xiaokang");

                if(appInstalled){
                    function.onCallBack("1");
                }else {
                    function.onCallBack("0");
                }

            }
        });
        webView.registerHandler("openSLApp", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // The page data is appended as-is as the data query parameter of a fixed login
                // Uri. A missing handler is only logged, and no reply is sent to the page.
                Intent intent = new Intent("android.intent.action.Wake", Uri.parse("login://com.sinosoft.er.a.xiaokang.business/LoginActivity"+"?data=" + data));
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    Log.e(logTag, "openSLApp: " + e);
                }
            }
        });


        /**
         * 打开APP
         */
        webView.registerHandler("openUrl", new BridgeHandler() {

            @Override
            public void handler(String data, CallBackFunction function) {

                JSONObject object = JSON.parseObject(data);

                // A null parse result or an empty androidUrl returns early without launching
                // anything or replying.
                String url = object == null ? null : object.getString("androidUrl");
                if (TextUtils.isEmpty(url)) {
                    return;
                }
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);    //为Intent设置动作
                // CATEGORY_BROWSABLE restricts the match to activities that accept links from a
                // browser.
                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                intent.setData(Uri.parse(url));   //为Intent设置数据
                try {
                    startActivity(intent);     //将Intent传递给Activity
                } catch (ActivityNotFoundException e) {
                    Log.e(logTag, "openUrl: " + e);
                }
            }
        });
    }

    public void setLogTag(String logTag){this.logTag = logTag;}

    /**
     * Reads the saved user string under the key SP_USER, with an empty default when it is absent.
     */
    public String getSavedUser(){return SpUtil.getString("SP_USER","");}
    /**
     * Clients and the "Android" interface are attached before loadUrl, so events from the first
     * load are seen. The bridge handlers are registered right after the load starts, and the share
     * board is built last. onRequestPermissionsResult runs this method again for request code 1.
     */
    public void initWebView() {

        // 配置 WebView 设置
        webView = (X5BridgeWebView) findViewById(R.id.webView);

        WebSettings settings = webView.getSettings();

        settings.setJavaScriptEnabled(true);

        settings.setAllowFileAccess(true);

        webView.getSettings().setSupportZoom(true);

        settings.setDatabaseEnabled(true);

        settings.setAllowFileAccess(true);
        settings.setDomStorageEnabled(true);


        // The user agent gains a suffix the page can check, giving e.g. "<default
        // agent>;appflag=1".
        StringBuilder ua=new StringBuilder(settings.getUserAgentString());
        ua.append(";");
        ua.append("appflag"+"=1");
        settings.setUserAgentString(ua.toString());
        Logger.log("UserAgent----" + settings.getUserAgentString());

        initWebViewClient();

        initWebChromeClient();
        addJsBridge();
        // url is null here when the Intent had no extras.
        webView.loadUrl(url);

        registerJsHandlers(webView);

        initShare();
    }


    //---------------------------------------分享
        public static class ShareCallback implements UMShareListener {
        /**
         * Holds the activity weakly, so a share still in flight does not keep a finished activity
         * in memory. It is built only through the private constructor that initShare calls.
         */
        private WeakReference<X5WebActivityNoToken> tokenRef;

        private ShareCallback(X5WebActivityNoToken token) {
            tokenRef = new WeakReference<>(token);
        }

        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            if (!share_media.name().equals("WEIXIN_FAVORITE")) {


                if (share_media == SHARE_MEDIA.MORE || share_media == SHARE_MEDIA.SMS || share_media == SHARE_MEDIA.EMAIL || share_media == SHARE_MEDIA.FLICKR || share_media == SHARE_MEDIA.FOURSQUARE || share_media == SHARE_MEDIA.TUMBLR || share_media == SHARE_MEDIA.POCKET || share_media == SHARE_MEDIA.PINTEREST || share_media == SHARE_MEDIA.INSTAGRAM || share_media == SHARE_MEDIA.GOOGLEPLUS || share_media == SHARE_MEDIA.YNOTE || share_media == SHARE_MEDIA.EVERNOTE) {

                } else {


                }
            }
        }


        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            if (share_media == SHARE_MEDIA.MORE || share_media == SHARE_MEDIA.SMS || share_media == SHARE_MEDIA.EMAIL || share_media == SHARE_MEDIA.FLICKR || share_media == SHARE_MEDIA.FOURSQUARE || share_media == SHARE_MEDIA.TUMBLR || share_media == SHARE_MEDIA.POCKET || share_media == SHARE_MEDIA.PINTEREST || share_media == SHARE_MEDIA.INSTAGRAM || share_media == SHARE_MEDIA.GOOGLEPLUS || share_media == SHARE_MEDIA.YNOTE || share_media == SHARE_MEDIA.EVERNOTE) {

            } else {
                if (throwable != null) {
                }
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {

        }


    }

    @Override
    public void initViews() {

        // Each value is read only when an extras bundle exists. isLink defaults to false, and
        // checkLogin defaults to true into the inherited heartbeatEnabled.
        if (getIntent().getExtras() != null) {
            url = getIntent().getExtras().getString("url");
            isLink = getIntent().getExtras().getBoolean("isLink");
            linkTitle = getIntent().getExtras().getString("linkTitle");
            heartbeatEnabled = getIntent().getExtras().getBoolean("checkLogin",true);
        }

        // 初始化 WebView
        initWebView();

        initView();


    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_x5_web;
    }




    /**
     * Routes results by request code. 100 covers both chooser launches and goes to
     * handleFileChooserResult. 110 is the video capture. Any other code goes to the share API so
     * its own flows can finish.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_CHOOSER) {
            // Returns early when neither callback is pending, for example when the result arrives
            // after the callback was already answered.
            if (uploadMessage == null && filePathCallback == null)
                return;
            Uri result = null;
            if (data != null && resultCode == RESULT_OK)
                result = data.getData();
            if (filePathCallback != null) {
                handleFileChooserResult(requestCode, resultCode, data);
            } else if (uploadMessage != null)  {
                uploadMessage.onReceiveValue(result);
                uploadMessage = null;
            }
        } else if (requestCode == REQUEST_CODE_VIDEO_CAPTURE) {
            if (uploadMessage == null && filePathCallback == null)
                return;
            Uri result = null;
            if (data != null && resultCode == RESULT_OK)
                result = data.getData();
            if (filePathCallback != null) {
                // An OK result sends a one-element array holding the Intent's data Uri; a cancel
                // sends an empty array rather than null.
                if (resultCode == RESULT_OK) {
                    filePathCallback.onReceiveValue(new Uri[]{result});
                    filePathCallback = null;
                } else {
                    filePathCallback.onReceiveValue(new Uri[]{});
                    filePathCallback = null;
                }
            } else if (uploadMessage != null)  {
                if (resultCode == RESULT_OK){
                    uploadMessage.onReceiveValue(result);
                    uploadMessage = null;
                }else {
                    uploadMessage.onReceiveValue(Uri.EMPTY);
                    uploadMessage = null;
                }
            }
        } else UMShareAPI.get(X5WebActivityNoToken.this).onActivityResult(requestCode, resultCode, data);


    }


    // 检测到系统设置更改时调用
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Closes the share board when the configuration changes, for example on rotation.
        shareAction.close();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        UMShareAPI.get(X5WebActivityNoToken.this).release();
        Logger.log("onDestroy");
        if (webView != null) {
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
        // Back first walks the web history. With no history, a second press within 3000 ms
        // finishes the screen. A press at 10000 shows the toast; one at 12500 is 2500 ms later and
        // finishes; one at 14000 instead is 4000 ms later, so it shows the toast again and resets
        // the time.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (webView != null) {
                if (webView.canGoBack()) {
                    webView.goBack();
                    updateNavButtons(webView);
                    return true;
                }
            }
            long currentTime = System.currentTimeMillis();
            if (currentTime - lastBackTime < 3000) {
                finish();
            } else {
                Toast.makeText(getApplicationContext(), "再按一次返回键退出", Toast.LENGTH_SHORT).show();
                lastBackTime = currentTime;
            }
            // Returning true consumes the key in both branches, so the default back action never
            // runs here.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public void onPause() {
        // pauseTimers pauses layout, parsing and script timers for all web views in the process,
        // not just this one; onResume resumes them.
        webView.onPause();
        webView.pauseTimers();
        super.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Request code 1 runs initWebView again, which reloads url and re-registers the handlers.
        if(requestCode == 1){
            X5WebActivityNoToken.this.initWebView();
        }

        // Answers the parked geolocation request with the first grant result, then clears it so
        // the request is answered only once.
        if ( geoCallback != null && requestCode == 2) {
            geoCallback.invoke(geoOrigin,
                    grantResults[0] == PackageManager.PERMISSION_GRANTED,
                    false);
            geoCallback = null;
            geoOrigin = "";
        }
    }


    public void onResume() {
        webView.onResume();
        webView.resumeTimers();
        super.onResume();
    }
}
