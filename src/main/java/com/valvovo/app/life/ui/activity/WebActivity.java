/*
 * Hosts an H5 page in a bridge-enabled WebView and connects it to native sharing, image saving,
 * file, camera and video upload, and launching other apps. initViews configures the WebView, loads
 * the URL passed in the intent and registers named bridge handlers that the page calls by name.
 * The weixinShare handler fills the share fields, and showShareBoard and shareBoardListener read
 * them later. File inputs go through AppWebChromeClient, which stores the WebView's callback, then
 * requests permissions and launches capture or shows a picture popup; onActivityResult hands the
 * chosen Uri back and clears the callback. AppWebViewClient intercepts navigations, hands special
 * schemes to other apps and keeps urlHistory, newest URL first.
 */
package com.valvovo.app.life.ui.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Environment;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Base64;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.JsResult;
import android.webkit.PermissionRequest;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.valvovo.app.life.R;
import com.valvovo.app.life.base.BaseActivity;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.ShareBoardConfig;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.net.ApiConfig;
import app.util.Navigator;

import com.permissionx.guolindev.request.ForwardScope;
import com.permissionx.guolindev.request.ExplainScope;

import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.github.lzyzsd.jsbridge.BridgeWebViewClient;
import com.github.lzyzsd.jsbridge.DefaultHandler;

import app.util.SpUtil;

import log.Logger;

import com.permissionx.guolindev.PermissionX;

public class WebActivity extends BaseActivity {
    /**
     * When navMode equals this value, shouldOverrideUrlLoading replaces the head of urlHistory
     * instead of pushing onto it. Nothing in this class assigns navMode, so unless a caller sets
     * it, it stays 0 and every navigation pushes.
     */
    public static final int HISTORY_MODE = 13;

    /**
     * Rebuilt on every showShareBoard call; onConfigurationChanged closes it.
     */
    private ShareAction shareAction;
    /**
     * 文件上传
     */
    private ValueCallback<Uri> uploadCallback;
    /**
     * WebView callback for the Android 5.0+ file chooser. Every path that answers it sets it back
     * to null, so a later result cannot be delivered to a chooser that has already been answered.
     */
    public ValueCallback<Uri[]> filePathCallback;
    /**
     * Shared by the camera, gallery and combined chooser intents; onActivityResult routes all
     * three through this one code.
     */
    public static final int FILE_CHOOSER_REQUEST = 100; // 上传文件回调
    /**
     * Used both by the legacy openFileChooser path and by launchVideoCapture; onActivityResult
     * answers whichever callback is pending.
     */
    private static final int VIDEO_CAPTURE_REQUEST = 110; // 视频拍摄回调

    @BindView(R.id.rl_back)
    public RelativeLayout rlBack;
    @BindView(R.id.rl_title)
    public RelativeLayout rlTitle;
    @BindView(R.id.tv_title)
    public TextView tvTitle;

    private WebSettings webSettings;
    /**
     * When true, onReceivedTitle shows linkTitle instead of the page's own title.
     */
    private boolean isLink; //是否需要设置title，默认不设置
    private String linkTitle = "";
    /**
     * Last "show" value sent by the showShareButton handler; only "Y" makes the share button
     * visible.
     */
    private String showShareFlag = "";

    /**
     * Set from the weixinShare payload; "Y" opens the share board as soon as the payload is
     * parsed.
     */
    private String wxIsOpen = "";
    private String wxTitle = "";
    private String wxDesc = "";
    /**
     * Starts as the intent's "url" extra, but parseShareParams overwrites it with the share link.
     * After a weixinShare call it holds the link to share, not the page address.
     */
    private String url;
    /**
     * Either a thumbnail address for web shares or, for "img" shares and the download button, a
     * "header,base64" string that decodeBase64Bitmap splits at the comma.
     */
    private String wxThumb = "";

    private String ocrFlag = "";
    private String pendingValue = "";
    /**
     * "url" or empty shares a web link; "img" shares the decoded wxThumb image; any other value
     * shares nothing.
     */
    private String shareType = "";
    /**
     * "Y" adds a download button to the share board; empty or "N" shows only the two platforms;
     * other values open no board.
     */
    private String isDownShow = "";
    /**
     * Set by loadWebUrl only when the loaded URL carries both planPageUrl= and
     * customerPlanInfoId=, and cleared on every other loadWebUrl call.
     */
    public String planPageUrl; //规划页面h5；

    public ProgressBar progressBar2;
    /**
     * 拍照保存的图片Uri
     */
    private Uri cameraImageUri;
    public RelativeLayout closeButton;
    /**
     * Newest URL first. initViews seeds it with the starting URL, and shouldOverrideUrlLoading
     * pushes or replaces the head.
     */
    public LinkedList<String> urlHistory;
    public int navMode;
    /**
     * Created lazily by showPicturePopup and reused as a toggle: a showing popup is dismissed,
     * otherwise a fresh one is built.
     */
    private PopupWindow popupWindow;
    private UMShareListener shareListener;

    /**
     * 获取当前URL
     */
    public String getCurrentUrl() {
        // Returns the head of urlHistory. An empty history finishes the activity and returns "".
        // The Referer code then takes substring(0, 0) of that, because indexOfNthMatch returns the
        // length 0 for an empty string.
        if (urlHistory.isEmpty()) {
            this.finish();
            return "";
        }
        return urlHistory.getFirst();

    }

    @Override
    @SuppressLint("JavascriptInterface")
    public void initViews() {
        // The share button is looked up by hand rather than bound with @BindView, because its
        // field is declared further down without the annotation.
        shareButton = findViewById(R.id.iv_share);
        progressBar2 = findViewById(R.id.progressBar);
        closeButton = findViewById(R.id.rl_close);
        urlHistory = new LinkedList<>();
        // Without extras, url, isLink and linkTitle keep their defaults of null, false and "".
        if (getIntent().getExtras() != null) {
            url = getIntent().getExtras().getString("url");
            isLink = getIntent().getExtras().getBoolean("isLink");
            linkTitle = getIntent().getExtras().getString("linkTitle");
        }

        webSettings = wvContent.getSettings();
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAppCacheEnabled(true);

        // Fixes text zoom at 100%, so the page's font size does not follow the system font scale.
        webSettings.setTextZoom(100);
        webSettings.setDefaultTextEncodingName("UTF-8");
        webSettings.setAllowContentAccess(true); // 允许WebView访问内容
        webSettings.setAllowFileAccessFromFileURLs(false); // 不允许通过file url加载的Javascript读取其他的本地文件
        webSettings.setAllowUniversalAccessFromFileURLs(false); // 不允许通过file url加载的Javascript访问其他的源
        webSettings.setSupportZoom(true); //设置是否支持缩放

        // On API 19+ images load automatically; below that, onPageFinished switches automatic
        // loading on after the first page finishes.
        if (Build.VERSION.SDK_INT >= 19) {
            webSettings.setLoadsImagesAutomatically(true); //图片加载(4.4加载所有图片)
        } else {
            webSettings.setLoadsImagesAutomatically(false);
        }

        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setDomStorageEnabled(true);
        webSettings.setAppCacheMaxSize(1024 * 1024 * 8); //缓存最大8M
        String appCachePath = getApplicationContext().getCacheDir().getAbsolutePath();
        webSettings.setAppCachePath(appCachePath);
        webSettings.setAllowFileAccess(true); // 允许访问文件
        // Appends ";appflag=1" to the platform's default user agent, so every request from this
        // WebView carries that marker.
        String ua = webSettings.getUserAgentString();
        webSettings.setUserAgentString(ua + ";" + "appflag=1");
        Logger.log("UserAgent----" + webSettings.getUserAgentString());

        // Network images stay blocked until onPageFinished lifts the block, so text and layout
        // render before images download.
        webSettings.setBlockNetworkImage(true); // 网页加载完成在设置显示图片

        // Compatibility mode lets an HTTPS page load some HTTP subresources on API 21+.
        if (Build.VERSION.SDK_INT >= 21) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE); //COMPATIBILITY_MODE 尝试以兼容模式
        }

        if (Build.VERSION.SDK_INT >= 17) {
            webSettings.setMediaPlaybackRequiresUserGesture(false); // 设置音频和视频的播放无单击播放
        }

        // AppWebViewClient handles navigation and page completion. AppWebChromeClient handles file
        // choosers, progress, titles, alerts and permission requests. DefaultHandler answers
        // bridge messages that have no registered name.
        wvContent.setWebViewClient(new AppWebViewClient());
        wvContent.setWebChromeClient(new AppWebChromeClient());
        wvContent.setDefaultHandler(new DefaultHandler());

        // 让JavaScript可以自动打开windows
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        // 设置支持多窗口
        webSettings.setSupportMultipleWindows(true);
        // 设置 - 自适应屏幕
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN); //支持内容重新布局

        // loadUrl is asynchronous, so handlers registered right after it are in place before the
        // page's scripts run. The starting URL becomes the first history entry.
        wvContent.loadUrl(url);
        urlHistory.addFirst(url);
        registerBridgeHandlers(wvContent);

        // Opens the board with the last isDownShow from weixinShare. Before any payload arrives,
        // isDownShow is "", so only the two platforms appear.
        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showShareBoard(isDownShow);
            }
        });

        // Steps back through the WebView's own history first and closes the screen only when there
        // is none; the hardware back key in onKeyDown behaves the same.
        rlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!wvContent.canGoBack()) {
                    finish();
                } else {
                    wvContent.goBack();
                }
            }
        });

        // The close button always finishes the activity, whatever the WebView history holds.
        closeButton.setVisibility(View.VISIBLE);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    public String getUserToken() {
        // Reads the stored value under key "SP_USER", or "" when nothing is stored.
        return SpUtil.getString("SP_USER", "");
    }

    /** A page on the app's own gateway or H5 host, the only pages that get the user's data. */
    static boolean isAppPage(String url) {
        // Compares hosts only; scheme, port and path are ignored, so http and https pages on the
        // gateway or broker host both match. A null URL, or one without a host, gives false.
        String host = url == null ? null : Uri.parse(url).getHost();
        return host != null && (host.equals(Uri.parse(ApiConfig.getGatewayUrl()).getHost())
                || host.equals(Uri.parse(ApiConfig.getBrokerUrl()).getHost()));
    }

    /**
     * hook方法
     */
    public void onUrlChanged(String newUrl) {

    }

    /**
     * Unlike loadWebUrl, this leaves planPageUrl untouched.
     */
    public void loadUrlInWebView(String url) {
        wvContent.loadUrl(url);
    }

    /**
     * Each handler is keyed by the name the page calls. data is the raw string payload. Handlers
     * that call responder send one string back; openSLApp, openUrl, showPopupWindow and
     * downloadFile never reply.
     */
    public void registerBridgeHandlers(BridgeWebView webView) {
        webView.registerHandler("showShareButton", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction responder) {
                Logger.log("是否显示分享按钮----" + data);
                // An empty payload leaves the button as it is, but the reply is still sent.
                if (!TextUtils.isEmpty(data)) {
                    handleShowShareButton(data);
                }
                responder.onCallBack("通过H5控制原生安卓分享按钮显隐~~~~~");
            }
        });

        webView.registerHandler("weixinShare", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction responder) {
                Logger.log("weixinShare---" + data);
                // An empty payload keeps the previous share fields; the reply is sent either way.
                if (!TextUtils.isEmpty(data)) {
                    parseShareParams(data);
                }
                responder.onCallBack("通过H5控制唤起微信分享面板~~~~~");
            }
        });

        webView.registerHandler("backHome", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction responder) {
                Logger.log("weixinShare---" + data);
                // Opens the main screen without finishing this activity, so it stays in the back
                // stack.
                Navigator.openMain(WebActivity.this);
                responder.onCallBack("回到首页~~~~~");
            }
        });

        // 获取代理人相关信息
        webView.registerHandler("getAgentData", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction responder) {
                // Only a page whose current host is the app's gateway or broker host receives the
                // token; any other page gets "". wvContent.getUrl() is the top-level page, not a
                // frame that might have made the call.
                String token = isAppPage(wvContent.getUrl()) ? getUserToken() : "";
                Logger.log("getAgentData---");
                responder.onCallBack(token);
            }
        });

        webView.registerHandler("checkSLApp", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction responder) {
                Logger.log("BuildConfig.BUILD_TYPE---release");
                // Replies "1" when the fixed package is installed and "0" otherwise.
                boolean isInstall = AppUtils.isAppInstalled("com.sinosoft.er.a.xiaokang");
                Logger.log("isInstall---" + isInstall);
                if (isInstall) {
                    responder.onCallBack("1");
                } else {
                    responder.onCallBack("0");

                }
            }
        });

        webView.registerHandler("openSLApp", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction responder) {
                Intent intent = new Intent();
                intent.setData(Uri.parse("login://business/LoginActivity?data=" + data));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                try {
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        webView.registerHandler("openUrl", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction responder) {
                // A null parsed object leaves androidUrl null. Any failure in building or starting
                // the view intent is caught and printed, so the page gets no signal either way.
                JSONObject jsonObject = JSON.parseObject(data);
                String androidUrl = jsonObject == null ? null : jsonObject.getString("androidUrl");
                try {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.addCategory(Intent.CATEGORY_BROWSABLE);
                    intent.setData(Uri.parse(androidUrl));
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        webView.registerHandler("showPopupWindow", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction responder) {
                Logger.log("showPopupWindow---" + data);
                JSONObject jsonObject = JSON.parseObject(data);
                // Only "Y" opens the picture popup, posted to the UI thread because it touches
                // views. If no file chooser is pending, onActivityResult returns early, because
                // both callbacks are null.
                ocrFlag = jsonObject.getString("ocr");
                if ("Y".equals(ocrFlag)) {
                    Runnable runnable = new Runnable() {
                        @Override
                        public void run() {
                            showPicturePopup();
                        }
                    };
                    runOnUiThread(runnable);
                }
            }
        });

        webView.registerHandler("downloadFile", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction responder) {
                Logger.log("downloadFile---" + data);
                // Hands the "url" value to any app that can view it. Unlike openUrl, there is no
                // catch around startActivity.
                JSONObject jsonObject = JSON.parseObject(data);
                Uri uri = Uri.parse(jsonObject.getString("url"));
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            }
        });


        // The payload itself is treated as the "header,base64" image string to save.
        webView.registerHandler("downloadImage", (data, responder) -> checkStoragePermissionThenSave(data, responder));
    }

    /**
     * Saves only when every requested permission is granted; denial ends silently, with no reply
     * to the page.
     */
    private void checkStoragePermissionThenSave(String url, CallBackFunction responder) {
        PermissionX.init(this)
                .permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .explainReasonBeforeRequest()
                .onExplainRequestReason(WebActivity::showStorageRationale)
                .onForwardToSettings(WebActivity::showStorageDeniedDialog)
                .request((granted, permissions, denied) -> saveImageAfterPermission(url, granted, permissions, denied));
    }

    /**
     * Shown before the system prompt because explainReasonBeforeRequest is set; cancel is not
     * used.
     */
    private static void showStorageRationale(ExplainScope scope, List permissions, boolean cancel) {
        scope.showRequestReasonDialog(permissions, "i小康相册权限，用于投保或在线服务的人脸识别、图像识别、影像上传等功能", "允许", "取消");
    }

    /**
     * Shown when permissions were permanently denied and must be enabled in system settings.
     */
    private static void showStorageDeniedDialog(ForwardScope scope, List permissions) {
        scope.showForwardToSettingsDialog(permissions, "请在应用信息-权限中打开所需权限", "去打开", "取消");
    }

    private void saveImageAfterPermission(String url, boolean granted, List permissions, List denied) {
        if (granted) {
            saveImageFromBase64(url);
        }
    }

    /**
     * Holds the activity through a WeakReference, so a listener still held by the share SDK does
     * not keep a finished activity in memory.
     */
    public static class ShareListener implements UMShareListener {
        private WeakReference<WebActivity> activityRef;

        private ShareListener(WebActivity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            if (!platform.name().equals("WEIXIN_FAVORITE")) {
                if (platform == SHARE_MEDIA.YNOTE || platform == SHARE_MEDIA.EVERNOTE) {
                    return;
                }

                if (platform == SHARE_MEDIA.MORE || platform == SHARE_MEDIA.SMS || platform == SHARE_MEDIA.EMAIL || platform == SHARE_MEDIA.FLICKR || platform == SHARE_MEDIA.FOURSQUARE || platform == SHARE_MEDIA.TUMBLR || platform == SHARE_MEDIA.POCKET || platform == SHARE_MEDIA.PINTEREST || platform == SHARE_MEDIA.INSTAGRAM || platform == SHARE_MEDIA.GOOGLEPLUS) {
                    return;
                }
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            if (platform != SHARE_MEDIA.MORE && platform != SHARE_MEDIA.SMS && platform != SHARE_MEDIA.EMAIL && platform != SHARE_MEDIA.FLICKR && platform != SHARE_MEDIA.FOURSQUARE && platform != SHARE_MEDIA.TUMBLR && platform != SHARE_MEDIA.POCKET && platform != SHARE_MEDIA.PINTEREST && platform != SHARE_MEDIA.INSTAGRAM && platform != SHARE_MEDIA.GOOGLEPLUS && platform != SHARE_MEDIA.YNOTE && platform != SHARE_MEDIA.EVERNOTE) {
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
        }
    }

    /**
     * 保存图片回调1
     *
     * @param file
     */
    private void onImageSaved(File file) {
        // The scan broadcast makes the media scanner index the new file, so it appears in the
        // gallery.
        sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
        ToastUtils.showShort("保存成功");
    }

    /**
     * 保存图片回调2
     */
    private static void onImageSaveFailed() {
        ToastUtils.showShort("保存失败");
    }

    // 失败消息：Toast 展示
    private void showSaveFailedToast() {
        Toast.makeText(this, "保存失败", Toast.LENGTH_SHORT).show();
    }

    private void showSaveFailedMessage() {
        Toast.makeText(this, "保存失败", Toast.LENGTH_SHORT).show();
    }


    private static void showCameraRationale(ExplainScope scope, List permissions, boolean cancel) {
        scope.showRequestReasonDialog(permissions, "i小康申请相机、相册权限，用于投保或在线服务的人脸识别、图像识别、影像上传等功能", "允许", "取消");
    }

    private static void showTakePhotoRationale(ExplainScope scope, List permissions, boolean cancel) {
        scope.showRequestReasonDialog(permissions, "i小康申请相机用于投保或在线服务的人脸识别、图像识别、影像上传等功能", "允许", "取消");
    }

    private static void showCameraDeniedDialog(ForwardScope scope, List permissions) {
        scope.showForwardToSettingsDialog(permissions, "请在应用信息-权限中打开所需权限", "去打开", "取消");
    }

    /**
     * A grant launches video capture. A denial answers the pending callback with null, so the page
     * can open a chooser again.
     */
    private void onMediaPermissionResult(boolean granted, List permissions, List denied) {
        if (granted) {
            launchVideoCapture();
        } else {
            clearFileCallbackValue();
        }
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void handleFileChooserResult(int requestCode, int resultCode, Intent intent) {
        // Acts only when a 5.0+ callback is pending. A cancelled result passes null. With
        // RESULT_OK, a single data string takes precedence over ClipData, so picking three images
        // arrives as three Uris only when no data string is set.
        if (requestCode == FILE_CHOOSER_REQUEST && filePathCallback != null) {
            Uri[] results = null;
            if (resultCode == Activity.RESULT_OK) {
                if (null == intent) {
                    // A camera app that wrote to EXTRA_OUTPUT may return no intent, so the file
                    // prepared in launchCamera or launchFileChooser is reported instead.
                    results = new Uri[]{cameraImageUri};
                } else {
                    String dataString = intent.getDataString();
                    ClipData clipData = intent.getClipData();

                    if (clipData != null) {
                        results = new Uri[clipData.getItemCount()];
                        for (int i = 0; i < clipData.getItemCount(); i++) {
                            ClipData.Item clipDataItem = clipData.getItemAt(i);
                            results[i] = clipDataItem.getUri();
                        }
                    }

                    if (dataString != null) {
                        results = new Uri[]{Uri.parse(dataString)};
                    }

                    // Neither a data string nor ClipData: falls back to the camera file Uri.
                    if (results == null) {
                        results = new Uri[]{cameraImageUri};
                    }
                }
            }
            // The callback is answered exactly once and then dropped.
            filePathCallback.onReceiveValue(results);
            filePathCallback = null;
        }
    }

    private void launchCamera() {
        // Dismisses the popup and restores full window alpha before leaving for the camera.
        popupWindow.dismiss();
        setBackgroundAlpha(1);
        // currentThreadTimeMillis is the thread's CPU time, not wall-clock time; it only serves to
        // give the cache file a name.
        File file = new File(getCacheDir().getPath() + "/" + SystemClock.currentThreadTimeMillis() + ".jpg");
        if (!file.exists()) {
            file.getParentFile().mkdirs();
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            cameraImageUri = FileProvider.getUriForFile(this, "com.valvovo.app.life.fileprovider", file);
        } else {
            cameraImageUri = Uri.fromFile(file);
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraImageUri);
        // If the inherited activity field is null, nothing is launched and the callback stays
        // pending.
        if (null != activity) {
            activity.startActivityForResult(intent, FILE_CHOOSER_REQUEST);
        }
    }

    private void launchGalleryPicker() {
        popupWindow.dismiss();
        setBackgroundAlpha(1);
        Intent contentIntent = new Intent(Intent.ACTION_GET_CONTENT);
        contentIntent.setType("image/*");
        if (null != activity) {
            activity.startActivityForResult(contentIntent, FILE_CHOOSER_REQUEST);
        }
    }

    private void launchVideoCapture() {
        Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        // Quality 1 requests high quality, and the recording is capped at 10 seconds.
        intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1); // 设置为高质量视频
        intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 10); // 设置 10s 的录制时长限制

        if (null != activity) {
            activity.startActivityForResult(intent, VIDEO_CAPTURE_REQUEST);
        }
    }

    private void parseShareParams(String wxShare) {
        // Every call overwrites all seven share fields, and a key missing from the payload sets
        // its field to null. url is overwritten too, so a later web share uses this link.
        JSONObject share = JSON.parseObject(wxShare);
        Logger.log("WXShare----" + wxShare);
        wxIsOpen = share.getString("isOpen");
        wxTitle = share.getString("title");
        wxDesc = share.getString("desc");
        url = share.getString("url");
        wxThumb = share.getString("thumb");
        shareType = share.getString("type");
        isDownShow = share.getString("isDownShow");
        Logger.log("thumb----" + wxThumb);
        Logger.log("isDownShow----" + isDownShow);
        if ("Y".equals(wxIsOpen)) {
            showShareBoard(isDownShow);
        }
    }

    public ImageView shareButton;

    /**
     * Example: isDown "Y" shows both platforms plus a download button; "" or "N" shows the two
     * platforms only; any other value, such as "X", matches no case and opens nothing.
     */
    private void showShareBoard(String isDown) {
        // 定制面板样式
        ShareBoardConfig config = new ShareBoardConfig()
                .setStatusBarHeight(0)
                .setShareboardBackgroundColor(context.getResources().getColor(R.color.white))
                .setMenuItemBackgroundColor(Color.TRANSPARENT)
                .setMenuItemTextColor(Color.BLACK)
                .setTitleTextColor(Color.WHITE)
                .setTitleText("SHARE TO");

        // A fresh listener and action are built on each open, and later shares reuse this
        // listener.
        shareListener = new ShareListener(this);
        shareAction = new ShareAction(WebActivity.this);

        Logger.log("isDownShow----" + isDown);
        if (!TextUtils.isEmpty(isDown) && !"N".equals(isDown)) {
            switch (isDown) {
                case "Y":
                    shareAction.setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                            .addButton("下载", "download", "ic_download", "ic_download")
                            .setShareboardclickCallback(shareBoardListener).open(config);
                    break;
            }
        } else {
            shareAction.setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                    .setShareboardclickCallback(shareBoardListener)
                    .open(config);
        }

    }

    /**
     * Handles taps on the share board. A null share_media means a custom button, identified by its
     * keyword.
     */
    public ShareBoardlistener shareBoardListener = new ShareBoardlistener() {

        private void onSaveImagePermissionResult(boolean granted, List permissions, List denied) {
            if (granted) {
                // Saves the wxThumb string as an image, so the download button only works when the
                // payload carried a "header,base64" thumb.
                saveImageFromBase64(wxThumb);
            }
        }

        @Override
        public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
            if (null == share_media) {
                switch (snsPlatform.mKeyword) {
                    case "download": {
                        PermissionX.init(WebActivity.this)
                                .permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                                .explainReasonBeforeRequest()
                                .onExplainRequestReason(WebActivity::showStorageRationale)
                                .onForwardToSettings(WebActivity::showStorageDeniedDialog)
                                .request((granted, permissions, denied) -> onSaveImagePermissionResult(granted, permissions, denied));
                        break;
                    }
                }
            } else {
                // A missing or "url" type shares a web card built from url, title and description.
                // Without a thumb the launcher icon is used.
                if ("url".equals(shareType) || TextUtils.isEmpty(shareType)) {
                    final UMWeb web = new UMWeb(url);
                    web.setTitle(wxTitle);//标题
                    web.setDescription(wxDesc);//描述
                    UMImage thumb;
                    if (TextUtils.isEmpty(wxThumb)) {
                        thumb = new UMImage(WebActivity.this, R.mipmap.ic_launcher);
                    } else {
                        thumb = new UMImage(WebActivity.this, wxThumb);
                    }
                    web.setThumb(thumb);  //缩略图

                    new ShareAction(WebActivity.this)
                            .withMedia(web)
                            .setPlatform(share_media)
                            .setCallback(shareListener)
                            .share();
                } else if ("img".equals(shareType)) {
                    // The decoded bitmap is both the shared image and its own thumbnail.
                    UMImage image = new UMImage(WebActivity.this, decodeBase64Bitmap(wxThumb));
                    UMImage thumbx = image;
                    image.setThumb(thumbx);
                    new ShareAction(WebActivity.this)
                            .setPlatform(share_media)
                            .setCallback(shareListener)
                            .withMedia(image)
                            .share();

                }

            }
        }
    };

    /**
     * Any value other than "Y", including a missing key, hides the button; INVISIBLE keeps its
     * space in the title bar.
     */
    private void handleShowShareButton(String data) {
        showShareFlag = JSON.parseObject(data).getString("show");
        if ("Y".equals(showShareFlag)) {
            if (shareButton != null) {
                shareButton.setVisibility(View.VISIBLE);
            }
        } else {
            if (shareButton != null) {
                shareButton.setVisibility(View.INVISIBLE);
            }
        }
    }


    public void loadWebUrl(String url) {
        if (null != wvContent) {
            wvContent.loadUrl(url);
        }
        // Example: "...?planPageUrl=a&customerPlanInfoId=1" is stored; a URL with only one of the
        // two markers clears planPageUrl.
        if (!TextUtils.isEmpty(url) && url.contains("planPageUrl=") && url.contains("customerPlanInfoId=")) {
            planPageUrl = url;
        } else {
            planPageUrl = null;
        }
    }

    /**
     * Handles file choosers, progress, titles, alerts and permission requests for the page.
     */
    public class AppWebChromeClient extends WebChromeClient {

        // 旧版 WebView 的文件选择回调
        @Deprecated
        public void openFileChooser(ValueCallback<Uri> uploadMsg, String type, String capture) {
            // This legacy path always launches video capture, whatever type the page asks for.
            // Without a camera app, the callback is answered with null at once and cleared.
            uploadCallback = uploadMsg;
            Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
            if (intent.resolveActivity(getPackageManager()) != null) {
                startActivityForResult(intent, VIDEO_CAPTURE_REQUEST);
            } else {
                uploadMsg.onReceiveValue(null);
                uploadCallback = null;
            }
        }

        @Override
        public boolean onJsAlert(WebView webview, String url, String message, JsResult result) {
            // Alerts are confirmed at once without any dialog, so page scripts waiting on alert()
            // continue straight away.
            result.confirm();
            return true;
        }

        @Override
        public void onPermissionRequest(PermissionRequest request) {
            // Grants every requested resource, such as camera or microphone, only to the app's own
            // hosts or to three fixed external origins; every other origin is denied.
            String origin = request.getOrigin().toString();
            if (isAppPage(origin) || origin.startsWith("https://miniprogram-kyc.tencentcloudapi.com") || origin.startsWith("https://ida.webank.com") || origin.startsWith("https://faceid.qq.com")) {
                request.grant(request.getResources());
            } else {
                request.deny();
            }
        }


        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            // The bar is hidden at 100 and otherwise shown with the current percentage.
            if (newProgress == 100) {
                if (null != progressBar2) {
                    progressBar2.setVisibility(View.GONE);
                }
            } else {
                if (null != progressBar2) {
                    progressBar2.setVisibility(View.VISIBLE);
                    progressBar2.setProgress(newProgress);
                }
            }
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            Logger.log("title:" + title);
            // With isLink set, the page's title is ignored in favour of the one passed in the
            // intent.
            if (isLink) {
                if (null != tvTitle) {
                    tvTitle.setText(linkTitle);
                }
            } else {
                if (null != tvTitle) {
                    tvTitle.setText(title);
                }
            }
        }

        @Override
        @TargetApi(Build.VERSION_CODES.LOLLIPOP)
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            //android 5.0+
            Logger.log("acceptType---" + fileChooserParams.getAcceptTypes()[0] + "\nurl---" + webView.getUrl());
            WebActivity.this.filePathCallback = filePathCallback;
            acceptType = fileChooserParams.getAcceptTypes()[0];
            Logger.log("acceptType---"+acceptType);
            isVideoAccept = false;

            // The video path is chosen when the accept type mentions video or the current page is
            // on one of three fixed external hosts; everything else gets the picture popup.
            // Returning true tells the WebView this activity will answer the callback.
            if (acceptType.contains("video") || acceptType.contains("video/webank") || webView.getUrl().startsWith("https://miniprogram-kyc.tencentcloudapi.com") || webView.getUrl().startsWith("https://ida.webank.com") || webView.getUrl().startsWith("https://faceid.qq.com")) {
                isVideoAccept = true;
            }

            if (isVideoAccept) {
                requestCapturePermissions();
            } else {
                showPicturePopup();
            }
            return true;
        }

    }

    /**
     * Set to false on every chooser request and true only for the video path.
     */
    private boolean isVideoAccept = false;

    /**
     * 处理回调
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Image results: the 5.0+ callback goes through handleFileChooserResult, and the legacy
        // callback receives the intent data, or null on cancel.
        if (requestCode == FILE_CHOOSER_REQUEST) { // 回调图片
            if (null == uploadCallback && null == filePathCallback) {
                return;
            }
            // Used only by the legacy branch; the 5.0+ branch reads the intent itself.
            Uri result = intent == null || resultCode != RESULT_OK ? null : intent.getData();
            if (null != filePathCallback) { // android 5.0+
                handleFileChooserResult(requestCode, resultCode, intent);
            } else {
                if (uploadCallback != null) {
                    uploadCallback.onReceiveValue(result);
                    uploadCallback = null;
                }
            }
        } else if (requestCode == VIDEO_CAPTURE_REQUEST) { // 回调视频
            if (null == uploadCallback && null == filePathCallback) {
                return;
            }
            Uri result = null;
            if (intent != null && resultCode == RESULT_OK) {
                result = intent.getData(); // 获取视频文件的 Uri
            }
            if (null != filePathCallback) { // 5.0+
                if (resultCode == Activity.RESULT_OK) {
                    // On RESULT_OK the array may hold a null Uri when the capture app returned no
                    // data.
                    filePathCallback.onReceiveValue(new Uri[]{result});
                } else {
                    // A cancel is answered with an empty array instead of null.
                    filePathCallback.onReceiveValue(new Uri[]{});
                }
                filePathCallback = null;
            } else {
                if (uploadCallback != null) {
                    if (resultCode == RESULT_OK) {
                        uploadCallback.onReceiveValue(result);
                    } else {
                        // The legacy callback receives Uri.EMPTY on cancel.
                        uploadCallback.onReceiveValue(Uri.EMPTY);
                    }
                    uploadCallback = null;
                }
            }

        } else {
            // Every other request code is forwarded to the share SDK, which needs it to finish its
            // share flows.
            UMShareAPI.get(this).onActivityResult(requestCode, resultCode, intent);
        }

    }

    /**
     * Unblocks images after each page load and routes navigations.
     */
    public class AppWebViewClient extends BridgeWebViewClient {
        public AppWebViewClient() {
            super(wvContent);
        }

        @Override
        public void onLoadResource(WebView view, String url) {
            super.onLoadResource(view, url);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            final WebSettings settings = view.getSettings();
            // view.getSettings() is the same settings object as webSettings, so this lifts the
            // block set in initViews.
            settings.setBlockNetworkImage(false);
            if (!webSettings.getLoadsImagesAutomatically()) {
                webSettings.setLoadsImagesAutomatically(true);
            }
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
        }

        @Override
        public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
            super.onReceivedHttpError(view, request, errorResponse);
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // 证书校验失败时不继续加载
            handler.cancel();
        }


        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Logger.log("url---" + url);
            if (url.startsWith("tel:")) {
                Intent intent = new Intent(Intent.ACTION_DIAL);
                Uri data = Uri.parse(url);
                intent.setData(data);
                startActivity(intent);
                return true;
            } else if (url.startsWith("weixin://wap/pay?") || (url.contains("qr.alipay.com")) || url.startsWith("alipays:") || url.startsWith("alipay") || url.startsWith("wvjbscheme://") || url.startsWith("yy://")) {
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } catch (Exception e) {
                }
                return true;
            } else if (url.startsWith("https://wx.tenpay.com") || url.startsWith("https://m.inswin.cn")) {
                Map<String, String> extraHeaders = new HashMap<String, String>();
                String curUrl = getCurrentUrl();
                extraHeaders.put("Referer", curUrl.substring(0, indexOfNthMatch(curUrl, 3, "/")));
                wvContent.loadUrl(url, extraHeaders);
                return true;
            } else if (url.toLowerCase().contains("platformapi") && url.toLowerCase().contains("startapp")) {
                try {
                    Intent intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                    intent.addCategory(Intent.CATEGORY_BROWSABLE);
                    // Clears any component named inside the URI, so the system resolves the intent
                    // by action and category alone.
                    intent.setComponent(null);
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return true;
            } else {
                // URLs ending in .pdf load without entering history; an empty URL does nothing but
                // is still consumed.
                if (!TextUtils.isEmpty(url) && !url.endsWith(".pdf")) {
                    if (navMode == HISTORY_MODE) {
                        // In HISTORY_MODE the head is replaced, so the history does not grow;
                        // otherwise every link pushes a new head.
                        if (urlHistory.size() > 0) {
                            urlHistory.removeFirst();
                        }
                        urlHistory.addFirst(url);
                        loadUrlInWebView(urlHistory.getFirst());
                    } else {
                        urlHistory.addFirst(url);
                        loadWebUrl(urlHistory.getFirst());
                    }
                } else if (url.endsWith(".pdf")) {
                    loadUrlInWebView(url);
                }

                return true;
            }
        }
    }

    private static int indexOfNthMatch(String str, int n, String regex) {
        Pattern p = Pattern.compile(regex);
        Matcher m = p.matcher(str);
        int i = 0;
        while (m.find()) {
            if (++i == n) {
                break;
            }
        }
        return i == n ? m.start() : str.length();
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Closes any open share board; showShareBoard builds a new one the next time.
        shareAction.close();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Lets the share SDK drop what it holds for this activity.
        UMShareAPI.get(this).release();

        Logger.log("onDestroy");
        // Stops loading and detaches both clients before loading a blank page, then removes the
        // view from its parent so it can be destroyed and released.
        if (wvContent != null) {
            wvContent.stopLoading();
            wvContent.clearHistory();
            wvContent.removeAllViewsInLayout();
            wvContent.removeAllViews();
            wvContent.setWebViewClient(null);
            wvContent.setWebChromeClient(null);
            wvContent.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            ((ViewGroup) wvContent.getParent()).removeView(wvContent);
            wvContent.destroy();
            wvContent = null;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_web;
    }

    @BindView(R.id.webView)
    public BridgeWebView wvContent;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back walks the WebView history first and finishes only when there is none left.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!wvContent.canGoBack()) {
                finish();
            } else {
                wvContent.goBack();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPause() {
        wvContent.onPause();
        // pauseTimers pauses JavaScript timers for every WebView in the process, not only this
        // one; onResume restarts them.
        wvContent.pauseTimers();
        super.onPause();
    }

    @Override
    public void onResume() {
        wvContent.onResume();
        wvContent.resumeTimers();
        super.onResume();
    }


    /**
     * First accept type from the last 5.0+ chooser request.
     */
    private String acceptType;

    /**
     * Video capture needs the camera, storage and microphone. Only a full grant launches it;
     * otherwise the callback is cleared.
     */
    private void requestCapturePermissions() {
        PermissionX.init(this)
                .permissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO)
                .explainReasonBeforeRequest()
                .onExplainRequestReason(WebActivity::showCameraRationale)
                .onForwardToSettings(WebActivity::showCameraDeniedDialog)
                .request((granted, permissions, denied) -> onMediaPermissionResult(granted, permissions, denied));
    }


    public Bitmap decodeBase64Bitmap(String base64) {
        // Expects a "header,payload" string such as "data:image/png;base64,..." and decodes the
        // part after the first comma. BitmapFactory returns null when the bytes are not an image.
        String[] parts = base64.split(",");
        byte[] imageBytes = Base64.decode(parts[1], Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length);
    }


    public void saveImageFromBase64(String base64) {
        try {
            Bitmap bitmap = decodeBase64Bitmap(base64);
            if (bitmap != null) {

                // The name is a 14-digit local timestamp plus ".jpg", so two saves within the same
                // second share a name, and the second overwrites the first.
                String filename = new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault())
                        .format(new Date()) + ".jpg";
                saveBitmapToFile(bitmap, filename);
            } else {
                // Decoding that gives no bitmap shows a failure toast; exceptions from splitting
                // or decoding show one too.
                runOnUiThread(() -> showSaveFailedToast());
            }
        } catch (Exception e) {
            runOnUiThread(() -> showSaveFailedMessage());
            e.printStackTrace();
        }
    }

    /**
     * 保存图片到文件
     */
    private void saveBitmapToFile(Bitmap bitmap, String fileName) {
        // Writes to the root of external storage as a JPEG at quality 100.
        File file = new File(Environment.getExternalStorageDirectory(), fileName);
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
            // Success is reported only after the stream is flushed and closed, and it triggers the
            // media scan.
            runOnUiThread(() -> onImageSaved(file));
        } catch (Exception e) {
            runOnUiThread(() -> onImageSaveFailed());
            e.printStackTrace();
        } finally {
            try {
                fos.close();
            } catch (Exception e) {
            }
        }


    }

    /**
     * Opens the system share sheet with plain text.
     */
    public void shareText(String msg) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, msg);
        startActivity(intent);
    }


    /**
     * Builds a single chooser that offers the gallery and the camera together. Its result arrives
     * under FILE_CHOOSER_REQUEST, where a missing data string falls back to cameraImageUri.
     */
    private void launchFileChooser() {

        Intent contentIntent = new Intent(Intent.ACTION_GET_CONTENT);
        contentIntent.setType("image/*");

        File file = new File(getCacheDir().getPath() + "/" + SystemClock.currentThreadTimeMillis() + ".jpg");
        if (!file.exists()) {
            file.getParentFile().mkdirs();
        }

        // From Android N this file Uri is replaced by a FileProvider Uri, and the read flag below
        // lets the camera app use it.
        cameraImageUri = Uri.fromFile(file);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            cameraImageUri = FileProvider.getUriForFile(this, "com.valvovo.app.life.fileprovider", file);
        }

        Intent captureIntent = new Intent();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            captureIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        captureIntent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
        captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, cameraImageUri);

        Intent chooseIntent = new Intent(Intent.ACTION_CHOOSER);
        chooseIntent.putExtra(Intent.EXTRA_TITLE, "选择方式");
        chooseIntent.putExtra(Intent.EXTRA_INTENT, contentIntent);
        chooseIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{captureIntent});

        if (null != activity) {
            activity.startActivityForResult(chooseIntent, FILE_CHOOSER_REQUEST);
        }
    }

    private void showPicturePopup() {
        // Acts as a toggle: a popup already showing is dismissed, otherwise a new one is built
        // each time.
        if (null != popupWindow && popupWindow.isShowing()) {
            popupWindow.dismiss();
        } else {
            View popupView = layoutInflater.inflate(R.layout.pop_picture_select, null);

            // 找出控件
            RelativeLayout takePhoto = popupView.findViewById(R.id.rl_pop_pictrue_select_take);
            RelativeLayout fromLib = popupView.findViewById(R.id.rl_pop_pictrue_select_library);
            RelativeLayout cancel = popupView.findViewById(R.id.rl_pop_pictrue_select_cancel);

            // 调用相机
            takePhoto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taking a photo asks only for the camera; a denial leaves the popup open and
                    // the callback pending.
                    PermissionX.init(WebActivity.this)
                            .permissions(Manifest.permission.CAMERA)
                            .explainReasonBeforeRequest()
                            .onExplainRequestReason(WebActivity::showTakePhotoRationale)
                            .onForwardToSettings(WebActivity::showCameraDeniedDialog)
                            .request((granted, permissions, denied) -> onCameraPermissionResult(granted, permissions, denied));
                }
            });

            // 开启图库
            fromLib.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //开启图库，并回调结果
                    PermissionX.init(WebActivity.this)
                            .permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                            .explainReasonBeforeRequest()
                            .onExplainRequestReason(WebActivity::showStorageRationale)
                            .onForwardToSettings(WebActivity::showStorageDeniedDialog)
                            .request((granted, permissions, denied) -> onGalleryPermissionResult(granted, permissions, denied));
                }
            });

            //取消
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Cancelling restores the window alpha and answers the pending callback with
                    // null, so the page can ask again.
                    popupWindow.dismiss();
                    setBackgroundAlpha(1);
                    clearFileCallbackValue();
                }
            });

            // The popup fills the screen over the WebView, and the window is dimmed to half alpha;
            // launchCamera and launchGalleryPicker restore it to 1.
            popupWindow = new PopupWindow(popupView,
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            //设置显示位置
            popupWindow.showAtLocation(wvContent, Gravity.NO_GRAVITY, 0, 0);
            setBackgroundAlpha(0.5f);
        }
    }

    private void onCameraPermissionResult(boolean granted, List permissions, List denied) {
        if (granted) {
            launchCamera();
        }
    }

    private void onGalleryPermissionResult(boolean granted, List permissions, List denied) {
        if (granted) {
            launchGalleryPicker();
        }
    }

    private void setBackgroundAlpha(float bgAlpha) {
        // Changes the alpha of the whole activity window, not only the WebView.
        WindowManager.LayoutParams lp = ((Activity) context).getWindow().getAttributes();
        lp.alpha = bgAlpha;
        ((Activity) context).getWindow().setAttributes(lp);
    }

    private void clearFileCallbackValue() {
        // Answering with null tells the WebView the selection was cancelled; the field is then
        // dropped.
        if (null != filePathCallback) {
            filePathCallback.onReceiveValue(null);
            filePathCallback = null;
        }
    }
}
