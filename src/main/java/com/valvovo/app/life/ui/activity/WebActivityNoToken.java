/*
 * Hosts a bridge-enabled WebView that loads the URL from the launching intent's extras and lets
 * the page call native handlers: share board, share-button visibility, going home, reading the
 * stored user token, checking for and opening an external app, and opening URLs outside. The
 * page's own navigations pass through CustomWebViewClient, which hands some to other apps and
 * reloads the rest explicitly, pushing ordinary pages onto historyUrls; getCurrentUrl reads the
 * newest entry to build a Referer header. File inputs follow one chain: onShowFileChooser stores
 * the page's callback, a permission request runs, then a camera/gallery chooser or video recorder
 * starts, and onActivityResult hands the Uris back and clears the callback. Share fields set by
 * the weixinShare handler are read only when a board entry is clicked, so the latest page data is
 * what gets shared.
 */
package com.valvovo.app.life.ui.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Environment;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.AppUtils;
import com.valvovo.app.life.R;
import com.valvovo.app.life.base.BaseActivity;
import com.valvovo.app.life.util.bridge.BridgeWebView;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import bridge.BridgeHandler;
import bridge.BridgeResponder;
import bridge.BridgeViewClient;
import bridge.DefaultBridgeHandler;

import logging.Logger;

import app.util.Navigator;

import permission.PermissionBuilder;

import scope.DeniedScope;
import scope.RationaleScope;

import storage.SpUtil;

/**
 * Settings, clients, bridge handlers and the share board are all set up in initViews, after the
 * base class has bound the views annotated below.
 */
public class WebActivityNoToken extends BaseActivity {
    /**
     * 加载模式 H5页面单次加载模式
     */
    public final static int LOAD_MODE_SINGLE = 13;
    /**
     * Request code for the camera/gallery chooser. onActivityResult and handleChooserResult both
     * match on it to find the pending file callback.
     */
    public static final int REQUEST_CODE_FILE_CHOOSER = 100;
    /**
     * Request code for video recording. onActivityResult answers it with a one-element array on
     * success or an empty array on cancel.
     */
    private final static int REQUEST_CODE_VIDEO_CAPTURE = 110;
    @BindView(R.id.webView)
    public BridgeWebView wvContent;
    /**
     * Navigations caught by CustomWebViewClient, newest first. Only getFirst is read. The initial
     * load in initViews does not add to it.
     */
    public LinkedList<String> historyUrls;
    private WebSettings webSettings;
    @BindView(R.id.rl_back)
    public RelativeLayout rlBack;
    @BindView(R.id.rl_title)
    public RelativeLayout rlTitle;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    private String url;
    private ShareAction shareAction;
    private UMShareListener shareListener;
    private String showShareButtonFlag;
    public RelativeLayout closeButton;
    public ImageView shareButton;
    public ProgressBar progressBar3;
    private boolean isLink;
    private String linkTitle;
    /**
     * Single-Uri file callback. onActivityResult serves it only when filePathCallbacks is null.
     */
    private ValueCallback<Uri> filePathCallback;
    /**
     * Pending multi-Uri callback from onShowFileChooser. Each path that answers it also sets it to
     * null, so a stale callback is never answered twice.
     */
    public ValueCallback<Uri[]> filePathCallbacks;
    /**
     * Target of the camera capture. handleChooserResult returns it when the chooser result carries
     * no data, which is how a camera shot comes back.
     */
    private Uri cameraImageUri;
    private String acceptType;
    /**
     * Set in onShowFileChooser. It decides whether the video or the image permission flow runs.
     */
    private boolean isVideoChooser = false;
    /**
     * Set by loadPageUrl only when the loaded URL carries both planPageUrl= and
     * customerPlanInfoId=, otherwise null. It always reflects the latest loadPageUrl call.
     */
    public String planPageUrl;
    /**
     * Compared with LOAD_MODE_SINGLE in shouldOverrideUrlLoading to choose between replacing and
     * growing the history.
     */
    public int loadMode;

    /**
     * Asks for camera and both storage permissions, showing a reason dialog first. Only a full
     * grant starts recording; anything else goes to onVideoPermissionResult's denial branch.
     */
    private void requestVideoPermissions() {
        PermissionBuilder.init(this)
                .permissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE)
                .explainReasonBeforeRequest()
                .onExplainRequestReason((scope, denyList, foreverDenied) -> showVideoRationale(scope, denyList, foreverDenied))
                .onForwardToSettings((scope, denyList) -> showVideoSettingsRationale(scope, denyList))
                .request((allGrantedPermissions, grantedList, denyList) -> onVideoPermissionResult(allGrantedPermissions, grantedList, denyList));
    }

    private static void showVideoRationale(RationaleScope scope, List<String> permissions, boolean forever) {
        scope.showRequestReasonDialog(permissions, "示例App申请相机、相册权限，用于投保或在线服务的人脸识别、图像识别、影像上传等功能", "允许");
    }

    private static void showVideoSettingsRationale(DeniedScope scope, List<String> permissions) {
        scope.showRequestReasonDialog(permissions, "请在应用信息-权限中打开所需权限", "允许");
    }

    /**
     * On denial the pending callback gets null. WebView expects a callback that was accepted by
     * returning true to be answered, so the page's file input is released rather than left
     * waiting.
     */
    private void onVideoPermissionResult(boolean allGrantedPermissions, List<String> grantedList, List<String> denyList) {
        if (allGrantedPermissions) {
            launchVideoCapture();
        } else {
            Toast.makeText(this, "未经授权的权限：" + denyList, Toast.LENGTH_SHORT).show();
            if (filePathCallbacks != null) {
                filePathCallbacks.onReceiveValue(null);
                filePathCallbacks = null;
            }
        }
    }

    /**
     * Same three permissions and dialogs as the video flow, but a full grant opens the image
     * chooser.
     */
    private void requestImagePermissions() {
        PermissionBuilder.init(this)
                .permissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE)
                .explainReasonBeforeRequest()
                .onExplainRequestReason((scope, denyList, foreverDenied) -> showImageRationale(scope, denyList, foreverDenied))
                .onForwardToSettings((scope, denyList) -> showImageSettingsRationale(scope, denyList))
                .request((allGrantedPermissions, grantedList, denyList) -> onImagePermissionResult(allGrantedPermissions, grantedList, denyList));
    }

    private static void showImageRationale(RationaleScope scope, List<String> permissions, boolean forever) {
        scope.showRequestReasonDialog(permissions, "示例App申请相机、相册权限，用于投保或在线服务的人脸识别、图像识别、影像上传等功能", "允许");
    }

    private static void showImageSettingsRationale(DeniedScope scope, List<String> permissions) {
        scope.showRequestReasonDialog(permissions, "请在应用信息-权限中打开所需权限", "允许");
    }

    /**
     * Mirrors onVideoPermissionResult: a grant launches the chooser, a denial shows the denied
     * list and answers the page's callback with null.
     */
    private void onImagePermissionResult(boolean allGrantedPermissions, List<String> grantedList, List<String> denyList) {
        if (allGrantedPermissions) {
            launchImageChooser();
        } else {
            Toast.makeText(this, "未经授权的权限：" + denyList, Toast.LENGTH_SHORT).show();
            if (filePathCallbacks != null) {
                filePathCallbacks.onReceiveValue(null);
                filePathCallbacks = null;
            }
        }
    }

    /**
     * Called from the weixinShare handler with a JSON object. It stores title, desc and thumb for
     * the share board and overwrites url, so the next share links to the page-supplied URL. The
     * board opens at once only when isOpen is exactly "Y".
     */
    private void parseShareParams(String data) {
        JSONObject shareParams = JSON.parseObject(data);

        Logger.log("WXShare----" + data);
        /**
         * isOpen:是否打开。
         * title  标题
         * desc 描述
         * url url
         */

        isOpen = shareParams.getString("isOpen");
        shareTitle = shareParams.getString("title");
        shareDesc = shareParams.getString("desc");
        //分享出要是分享url本身路径
        url = shareParams.getString("url");
        shareThumb = shareParams.getString("thumb");
        Logger.log("thumb----" + shareThumb);

        if (!TextUtils.isEmpty(isOpen)) {
            if (isOpen.equals("Y")) {
                shareAction.open();
            }
        }

    }

    /**
     * 正则匹配，查询第N个匹配出现的下标
     *
     * @param str 被查找的字符串
     * @param num 第几次出现
     * @param cha 正则表达式
     * @return 第num次匹配的起始下标，不足num次时返回-1
     */
    private static int findNthMatchIndex(String str, int num, String cha) {
        Pattern p = Pattern.compile(cha);
        Matcher m = p.matcher(str);
        int counter = 0;
        while (m.find()) {//查找符合正则表达式的字符
            counter++;//累加
            if (counter == num) {//找到第num个匹配时跳出循环
                break;
            }
        }
        //m.start()返回符合正则表达式的字符的下标
        return counter == num ? m.start() : -1;
    }

    /**
     * The board lists two platforms. Its click callback builds the web media from the url,
     * shareTitle, shareDesc and shareThumb fields at click time, so values written later by
     * parseShareParams still take effect.
     */
    private void initShareAction() {
        shareListener = new ShareCallbackListener(this);
        shareAction = new ShareAction(this)
                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                .setShareboardclickCallback(new ShareBoardlistener() {
                    @Override
                    public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {

                        UMWeb web = new UMWeb(url);
                        /**
                         * 设置H5分享标题
                         */
                        web.setTitle(shareTitle);
                        /**
                         * 设置H5分享描述
                         */
                        web.setDescription(shareDesc);
                        /**
                         * 设置H5缩略图，没有则使用应用图标
                         */
                        web.setThumb(TextUtils.isEmpty(shareThumb) ? new UMImage(WebActivityNoToken.this, R.mipmap.ic_launcher) : new UMImage(WebActivityNoToken.this, shareThumb));
                        // A fresh ShareAction shares to the platform that was clicked. Results go
                        // to the shared listener, which only holds the activity weakly.
                        new ShareAction(WebActivityNoToken.this).withMedia(web)
                                .setPlatform(share_media)
                                .setCallback(shareListener)
                                .share();

                    }
                });
    }

    /**
     * Holds the activity through a WeakReference so a share callback that arrives late does not
     * keep a finished activity reachable.
     */
    public static class ShareCallbackListener implements UMShareListener {
        private WeakReference<WebActivityNoToken> activityRef;

        private ShareCallbackListener(WebActivityNoToken activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            if (platform.name().equals("WEIXIN_FAVORITE")) {

            } else if (platform == SHARE_MEDIA.MORE || platform == SHARE_MEDIA.SMS
                    || platform == SHARE_MEDIA.EMAIL
                    || platform == SHARE_MEDIA.FLICKR
                    || platform == SHARE_MEDIA.FOURSQUARE
                    || platform == SHARE_MEDIA.TUMBLR
                    || platform == SHARE_MEDIA.POCKET
                    || platform == SHARE_MEDIA.PINTEREST

                    || platform == SHARE_MEDIA.INSTAGRAM
                    || platform == SHARE_MEDIA.GOOGLEPLUS
                    || platform == SHARE_MEDIA.YNOTE
                    || platform == SHARE_MEDIA.EVERNOTE) {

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

            }

        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
        }
    }

    private String shareTitle;
    private String shareDesc;
    private String shareThumb;

    private String isOpen;

    @Override
    public int getLayoutId() {
        return R.layout.activity_web;
    }

    /**
     * Reads url, isLink and linkTitle from the extras when present, configures settings, installs
     * both clients and the default bridge handler, loads the URL, then registers page handlers and
     * the share board.
     */
    @Override
    @SuppressLint("JavascriptInterface")
    public void initViews() {
        shareButton = findViewById(R.id.iv_share);
        progressBar3 = findViewById(R.id.progressBar);
        closeButton = findViewById(R.id.rl_close);
        historyUrls = new LinkedList<>();
        if (null != getIntent().getExtras()) {
            url = getIntent().getExtras().getString("url");
            isLink = getIntent().getExtras().getBoolean("isLink");
            linkTitle = getIntent().getExtras().getString("linkTitle");
        }

        webSettings = wvContent.getSettings();

        //适应屏幕、
        webSettings.setUseWideViewPort(true);
        // Wide viewport plus overview mode makes pages lay out at their declared width and then
        // scale down to fit the screen.
        webSettings.setLoadWithOverviewMode(true);

        //打开js支持
        webSettings.setJavaScriptEnabled(true);

        //启动cache
        webSettings.setAppCacheEnabled(true);
        //文字缩放为正常大小
        webSettings.setTextZoom(100);
        webSettings.setDefaultTextEncodingName("UTF-8");//设置字符编码
        // File access is allowed further down, but JavaScript loaded from file URLs may not read
        // other files or cross origins, per these two flags.
        webSettings.setAllowContentAccess(true); // 是否可访问Content Provider的资源
        webSettings.setAllowFileAccessFromFileURLs(false); //是否允许通过file url加载的Javascript读取其他的本地文件
        webSettings.setAllowUniversalAccessFromFileURLs(false);//是否允许通过file url加载的Javascript读取全部资源(包括文件,http,https)

        //是否支持缩放
        webSettings.setSupportZoom(true);

        // From KitKat on, images load automatically at once. Below it they stay off until
        // onPageFinished switches them on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webSettings.setLoadsImagesAutomatically(true);
        } else {
            webSettings.setLoadsImagesAutomatically(false);
        }
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setDomStorageEnabled(true);
        // 1024 * 1024 * 8 = 8,388,608 bytes of app cache, stored under the app's cache directory.
        webSettings.setAppCacheMaxSize(1024 * 1024 * 8);
        String appCacheDir = this.getApplicationContext().getCacheDir().getAbsolutePath();
        webSettings.setAppCachePath(appCacheDir);
        webSettings.setAllowFileAccess(true);
        StringBuilder userAgent = new StringBuilder(webSettings.getUserAgentString());
        // Every request's User-Agent now ends with ";appflag=1" after the WebView's default
        // string.
        webSettings.setUserAgentString(userAgent.append(";").append("appflag=1").toString());
        Logger.log("UserAgent----" + webSettings.getUserAgentString());

        //页面加载完成前先不加载网络图片
        webSettings.setBlockNetworkImage(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Compatibility mode lets an HTTPS page load some HTTP subresources instead of
            // blocking all of them.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        //设置媒体自动播放：
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            webSettings.setMediaPlaybackRequiresUserGesture(false);
        }

        wvContent.setWebViewClient(new CustomWebViewClient());
        wvContent.setWebChromeClient(new CustomWebChromeClient());
        wvContent.setDefaultHandler(new DefaultBridgeHandler());
        // The page starts loading before registerJsHandlers runs. Handlers are registered on the
        // bridge object, which is not tied to a particular page load.
        wvContent.loadUrl(url);
        registerJsHandlers(wvContent);
        initShareAction();
        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareAction.open();
            }
        });
        // Back first steps through the WebView's own history and closes the screen only when there
        // is nothing left; onKeyDown does the same for the hardware key.
        rlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!wvContent.canGoBack()) {
                    finish();
                } else {
                    wvContent.goBack();
                }
            }
        });
        closeButton.setVisibility(View.VISIBLE);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * 加载URL
     */
    public void loadUrl(String url) {
        wvContent.loadUrl(url);
    }

    /**
     * 注册交互方法
     *
     * @param wvContent webview
     */
    public void registerJsHandlers(BridgeWebView wvContent) {
        wvContent.registerHandler("showShareButton", new BridgeHandler() {
            @Override
            public void handle(String data, BridgeResponder responder) {
                Logger.log(data);
                // Empty data skips the update but still sends the reply.
                if (!TextUtils.isEmpty(data)) {
                    updateShareButtonVisibility(data);
                }
                responder.respond("通过H5控制原生安卓分享按钮显隐~~~~~");
            }
        });
        wvContent.registerHandler("weixinShare", new BridgeHandler() {
            @Override
            public void handle(String data, BridgeResponder responder) {
                Logger.log("weixinShare---" + data);
                if (!TextUtils.isEmpty(data)) {
                    parseShareParams(data);
                }
                responder.respond("通过H5控制唤起微信分享面板~~~~~");
            }
        });
        wvContent.registerHandler("backHome", new BridgeHandler() {
            @Override
            public void handle(String data, BridgeResponder responder) {
                // data is only logged. The handler opens the main screen and replies without
                // finishing this activity.
                Logger.log("weixinShare---" + data);

                Navigator.openMain(WebActivityNoToken.this);

                responder.respond("回到首页~~~~~");
            }

        });
        //获取代理人信息
        wvContent.registerHandler("getAgentData", new BridgeHandler() {
            @Override
            public void handle(String data, BridgeResponder responder) {
                // The stored token goes back only when WebActivity.isAppPage accepts the WebView's
                // current URL; any other page gets an empty reply.
                String userToken = WebActivity.isAppPage(wvContent.getUrl()) ? getUserToken() : "";
                Logger.log("getAgentData---");
                responder.respond(userToken);
            }
        });
        wvContent.registerHandler("checkSLApp", new BridgeHandler() {
            @Override
            public void handle(String data, BridgeResponder responder) {

                // Replies "1" if the fixed package is installed and "0" otherwise.
                if (AppUtils.isAppInstalled("com.sinosoft.er.a.xiaokang")) {
                    responder.respond("1");
                } else {
                    responder.respond("0");
                }
            }
        });
        //交互注册-openSLApp：打开外部应用的登录页面
        wvContent.registerHandler("openSLApp", new BridgeHandler() {
            @Override
            public void handle(String data, BridgeResponder responder) {
                Intent intent = new Intent();
                intent.setAction("android.intent.action.Wake");
                // The page data is appended to the custom-scheme URI as given, with no encoding.
                // If no app handles the action, the exception is only printed.
                intent.setData(Uri.parse("login://com.sinosoft.er.a.xiaokang.business/LoginActivity?data=" + data));
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
            }
        });
        wvContent.registerHandler("openUrl", new BridgeHandler() {

            @Override
            public void handle(String data, BridgeResponder responder) {

                // Expects JSON with an androidUrl field. A null parse result or an empty field
                // ends the handler with no reply. Otherwise the URL goes to an outside app that
                // handles browsable VIEW intents.
                JSONObject jsonObject = JSON.parseObject(data);
                String url = jsonObject == null ? null : jsonObject.getString("androidUrl");
                if (TextUtils.isEmpty(url)) {
                    return;
                }
                Intent intent = new Intent();//创建Intent对象
                intent.setAction(Intent.ACTION_VIEW);//为Intent设置动作
                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                intent.setData(Uri.parse(url));//为Intent设置数据
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * The constructor passes wvContent to BridgeViewClient, so it has to be built after the view
     * is bound.
     */
    public class CustomWebViewClient extends BridgeViewClient {
        public CustomWebViewClient() {
            super(wvContent);
        }


        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
        }

        @Override
        public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
            super.onReceivedHttpError(view, request, errorResponse);
        }


        /**
         * Cancelling aborts the load whenever certificate validation fails; the page is never
         * shown over a bad certificate.
         */
        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // 证书校验失败时不继续加载
            handler.cancel();
        }

        /**
         * Always returns true, so the WebView never follows a navigation on its own. Each branch
         * either hands the URL to another app or calls loadUrl itself. The branches are tried in
         * order, so a URL matching several goes to the first.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Logger.log("url---" + url);
            // Dial only fills in the number in the dialer; the user still places the call.
            if (url.startsWith("tel:")) {
                Intent intent = new Intent(Intent.ACTION_DIAL);
                intent.setData(Uri.parse(url));
                startActivity(intent);
            } else if (url.startsWith("weixin://wap/pay?")
                    || url.contains("qr.alipay.com")
                    || url.startsWith("alipays:")
                    || url.startsWith("alipay")
                    || url.startsWith("wvjbscheme://")
                    || url.startsWith("yy://")) {
                // Payment and bridge-scheme URLs go to whichever app handles them. A failure,
                // including no handler, is swallowed, and the page stays where it is.
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW,
                            Uri.parse(url));
                    startActivity(intent);
                } catch (Exception e) {
                }
            } else if (url.startsWith("https://wx.tenpay.com")
                    || url.startsWith("https://m.inswin.cn")) {
                // 以当前页面的协议和域名作为Referer
                String referer = getCurrentUrl();
                // Trims the newest history URL to scheme plus host. When the URL has fewer than
                // three slashes, the whole string is used.
                int pos = findNthMatchIndex(referer, 3, "/");
                String result = pos >= 0 ? referer.substring(0, pos) : referer;
                Map<String, String> extraHeaders = new HashMap<>();
                extraHeaders.put("Referer", result);

                wvContent.loadUrl(url, extraHeaders);
            } else if (url.toLowerCase().contains("platformapi") && url.toLowerCase().contains("startapp")) {
                try {
                    // intent: URIs are parsed into an Intent. Clearing the component and adding
                    // BROWSABLE means only browsable activities that match the intent's other
                    // fields can receive it, never an explicit component named in the URI.
                    Intent intent = Intent.parseUri(url,
                            Intent.URI_INTENT_SCHEME);
                    intent.addCategory("android.intent.category.BROWSABLE");
                    intent.setComponent(null);
                    startActivity(intent);
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            } else {
                // Ordinary, non-empty, non-PDF URLs get history handling. PDFs load directly and
                // are not recorded. An empty URL does nothing.
                if (!TextUtils.isEmpty(url) && !url.endsWith(".pdf")) {
                    if (loadMode == LOAD_MODE_SINGLE) {
                        //单次加载模式只保留最新的Url
                        if (historyUrls.size() > 0) {
                            historyUrls.removeFirst();
                        }
                        historyUrls.addFirst(url);
                        loadUrl(historyUrls.getFirst());
                    } else {
                        //增加历史记录
                        historyUrls.addFirst(url);
                        loadPageUrl(historyUrls.getFirst());
                    }
                } else if (url.endsWith(".pdf")) {
                    loadUrl(url);
                }

            }
            return true;
        }

        @Override
        public void onLoadResource(WebView view, String url) {
            super.onLoadResource(view, url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Lifts the image block set in initViews now that the document has loaded.
            view.getSettings().setBlockNetworkImage(false);
            //页面加载完成后恢复自动加载图片
            if (!webSettings.getLoadsImagesAutomatically()) {
                webSettings.setLoadsImagesAutomatically(true);
            }
        }
    }

    //Web视图
    public class CustomWebChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            // At 100 the bar hides; any other value shows it with that progress.
            if (newProgress == 100) {
                if (progressBar3 != null) {
                    progressBar3.setVisibility(View.GONE);
                }
            } else {
                if (progressBar3 != null) {
                    progressBar3.setVisibility(View.VISIBLE);
                    progressBar3.setProgress(newProgress);
                }
            }
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            Logger.log("title:" + title);

            // For link mode the title comes from the intent's linkTitle, not from the page, so
            // page titles are ignored.
            if (isLink) {
                if (tvTitle != null) {
                    tvTitle.setText(linkTitle);
                }
            } else {
                if (tvTitle != null) {
                    tvTitle.setText(title);
                }
            }
        }

        /**
         * 处理input file上传
         */
        @TargetApi(Build.VERSION_CODES.LOLLIPOP)
        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
            // Only the first accept type is used. The page's callback is kept in filePathCallbacks
            // until a result or a denial answers it.
            Logger.log("acceptType---" + fileChooserParams.getAcceptTypes()[0] + "\nurl---" + webView.getUrl());
            filePathCallbacks = filePathCallback;
            acceptType = fileChooserParams.getAcceptTypes()[0];
            Logger.log("acceptType---" + acceptType);

            isVideoChooser = false;
            // The video flow is chosen when the accept type mentions video or the page comes from
            // either of two fixed hosts; anything else goes to the image flow.
            if (acceptType.contains("video")
                    || acceptType.contains("video/webank")
                    || webView.getUrl().startsWith("https://miniprogram-kyc.tencentcloudapi.com")
                    || webView.getUrl().startsWith("https://ida.webank.com")
            ) {
                isVideoChooser = true;
            }

            if (isVideoChooser) {
                requestVideoPermissions();
            } else {
                requestImagePermissions();
            }

            // Returning true tells WebView the callback is now owned here and will be answered
            // later.
            return true;
        }

    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void handleChooserResult(int requestCode, int resultCode, Intent data) {
        // Runs only for the chooser request code while a multi-Uri callback is pending; otherwise
        // nothing is delivered.
        if (null == filePathCallbacks || REQUEST_CODE_FILE_CHOOSER != requestCode) {
            return;
        }

        Uri[] results = null;

        // Check that the response is a good one
        if (resultCode == Activity.RESULT_OK) {
            // A success with no data string and no clip data is treated as a camera shot, answered
            // with the saved cameraImageUri.
            if (data == null || (data.getDataString() == null && data.getClipData() == null)) {
                // If there is not data, then we may have taken a photo
                results = new Uri[]{cameraImageUri};
            } else {
                String dataString = data.getDataString();
                ClipData clipData = data.getClipData();
                // Clip data wins over the data string. For example, three picked images give a
                // three-element array, and the data string is used only when there is no clip.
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
        // 将结果传递给h5端 pass result to h5 page
        filePathCallbacks.onReceiveValue(results);
        filePathCallbacks = null;
        return;
    }

    /**
     * Builds a chooser whose main entry picks an image and whose extra entry takes a photo into a
     * new .jpg in external storage. cameraImageUri keeps that file's Uri for handleChooserResult.
     */
    private void launchImageChooser() {
        // 选择相册 capture image
        Intent imgIntent = new Intent("android.intent.action.GET_CONTENT");//create image chooser intent
        imgIntent.setType("image/*");

        // 拍照 open camera
        File imageFile = new File(Environment.getExternalStorageDirectory()
                .getPath()
                + "/"
                + SystemClock.currentThreadTimeMillis() + ".jpg");
        if (!imageFile.exists()) {
            imageFile.getParentFile().mkdirs();
        }
        cameraImageUri = Uri.fromFile(imageFile);
        // 7.0及以上通过FileProvider提供文件Uri
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            cameraImageUri = FileProvider.getUriForFile(this, "com.valvovo.app.life.fileprovider", imageFile);
        }
        Intent camrIntent = new Intent();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // Grants the camera app read access to the content Uri on N and above.
            camrIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        camrIntent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
        camrIntent.putExtra(MediaStore.EXTRA_OUTPUT, cameraImageUri);

        Intent chooserIntent = new Intent(Intent.ACTION_CHOOSER);// create file chooser intent
        chooserIntent.putExtra(Intent.EXTRA_TITLE, "选择方式");// set chooser title,can not be null
        chooserIntent.putExtra(Intent.EXTRA_INTENT, imgIntent);// add first intent
        chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{camrIntent});// add second intent

        // Both launchers start their activity through the activity field; when it is null no
        // activity starts and the pending callback stays unanswered.
        if (activity != null) {
            activity.startActivityForResult(chooserIntent, REQUEST_CODE_FILE_CHOOSER);// 打开file Chooser page
        }
    }

    private void launchVideoCapture() {
        Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        // Quality 1 asks for high quality. The duration limit is in seconds, so recordings stop at
        // 10 seconds.
        intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
        intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 10);
        if (activity != null) {
            activity.startActivityForResult(intent, REQUEST_CODE_VIDEO_CAPTURE);
        }
    }

    /**
     * Routes results by request code: chooser, video, and anything else to the share SDK, which
     * needs the result to finish its own authorization and share flows.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == REQUEST_CODE_FILE_CHOOSER) {
            // With no callback pending there is nobody to answer, so the result is dropped.
            if (filePathCallback == null && filePathCallbacks == null) return;
            Uri result = intent == null || resultCode != RESULT_OK ? null : intent.getData();
            if (filePathCallbacks != null) {
                handleChooserResult(requestCode, resultCode, intent);
            } else if (filePathCallback != null) {
                filePathCallback.onReceiveValue(result);
                filePathCallback = null;
            }

        } else if (requestCode == REQUEST_CODE_VIDEO_CAPTURE) {
            if (filePathCallback == null && filePathCallbacks == null) return;
            Uri result = intent == null || resultCode != RESULT_OK ? null : intent.getData();
            // A successful recording is returned as a one-element array. If the intent had no
            // data, that element is null. A cancel returns an empty array, which the page also
            // reads as no file.
            if (filePathCallbacks != null) {
                if (resultCode == RESULT_OK) {
                    filePathCallbacks.onReceiveValue(new Uri[]{result});
                    filePathCallbacks = null;
                } else {
                    filePathCallbacks.onReceiveValue(new Uri[]{});
                    filePathCallbacks = null;
                }
            } else if (filePathCallback != null) {
                if (resultCode == RESULT_OK) {
                    filePathCallback.onReceiveValue(result);
                    filePathCallback = null;
                } else {
                    filePathCallback.onReceiveValue(Uri.EMPTY);
                    filePathCallback = null;
                }
            }

        } else {
            UMShareAPI.get(this).onActivityResult(requestCode, resultCode, intent);

        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The share board is closed when the configuration changes rather than kept open across
        // the change.
        shareAction.close();
    }

    @Override
    public void onDestroy() {
        // Teardown order: release the share SDK, stop loading, clear the clients so no callbacks
        // arrive, load an empty page, detach the view from its parent, then destroy it.
        // WebView.destroy is meant to be called only after the view has left the hierarchy.
        super.onDestroy();
        UMShareAPI.get(this).release();
        Logger.log("onDestroy");
        if (wvContent != null) {
            wvContent.stopLoading();
            wvContent.clearHistory();
            wvContent.removeAllViewsInLayout();
            wvContent.removeAllViews();
            wvContent.setWebViewClient(null);
            wvContent.setWebChromeClient(null);
            wvContent.loadDataWithBaseURL(null, "", "text/html",
                    "utf-8", null); // 加载个空的HTML页面
            ((ViewGroup) wvContent.getParent()).removeView(wvContent); // 从父容器中移除
            wvContent.destroy();// 释放资源
            // Nulling the field makes the guarded calls elsewhere, such as in loadPageUrl, skip
            // the destroyed view.
            wvContent = null;
        }

    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is always consumed: it goes back in WebView history if possible, otherwise
        // it finishes. Other keys go to the default handling.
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

    /**
     * Expects JSON with a show field. "Y" shows the button, and any other value, including a
     * missing field, hides it while keeping its layout space.
     */
    private void updateShareButtonVisibility(String data) {
        JSONObject jsonObject = JSON.parseObject(data);
        showShareButtonFlag = jsonObject.getString("show");
        if ("Y".equals(showShareButtonFlag)) {
            if (shareButton != null) {
                shareButton.setVisibility(View.VISIBLE);
            }

        } else {
            if (shareButton != null) {
                shareButton.setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    public void onPause() {
        wvContent.onPause();
        // pauseTimers stops JavaScript timers for every WebView in the process, not just this one,
        // so onResume must call resumeTimers.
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
     * Returns the newest intercepted URL. When nothing has been recorded, it finishes the activity
     * and returns an empty string.
     */
    public String getCurrentUrl() {
        if (historyUrls.isEmpty()) {
            finish();
            return "";
        }
        return historyUrls.getFirst();
    }

    /**
     * 获取本地保存的用户信息
     *
     * @return 用户信息，没有时为空字符串
     */
    public String getUserToken() {
        // Reads the value saved under "SP_USER" through SpUtil, with an empty string when nothing
        // is stored.
        return SpUtil.getString("SP_USER", "");
    }

    /**
     * 加载URL内容到页面
     */
    public void loadPageUrl(String url) {
        //重新加载页面
        if (wvContent != null)
            wvContent.loadUrl(url);
        //若加载的Url中包含两个参数，则记录为planPageUrl
        if (!TextUtils.isEmpty(url) && url.contains("planPageUrl=") && url.contains("customerPlanInfoId=")) {
            // Both query keys must be present, so a URL carrying only one of them clears
            // planPageUrl.
            planPageUrl = url;
        } else {
            planPageUrl = null;
        }
    }

}
