/*
 * Opens WebActivity through Navigator.openWebPage from a plain host activity, as the app opens it,
 * then drives it through shadows of its WebView: the WebChromeClient and WebViewClient it
 * installs, and bridge handlers called through wvContent.dispatch with the fixed callback id cb_7,
 * whose answer is read back as the last evaluated script. setUp clears FileProvider's cached
 * roots, starts a gateway through TestSupport and grants camera, audio and storage permissions,
 * which one test denies again. Helpers click views by their text, count JPEGs in external storage,
 * and build the FileChooserParams and PermissionRequest objects that the chrome client is handed.
 */
package com.valvovo.app.life.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PermissionGroupInfo;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.PermissionRequest;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.alibaba.fastjson.JSON;
import com.valvovo.app.life.R;
import com.valvovo.app.life.TestSupport;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.lang.reflect.Field;
import java.util.Map;

import app.net.ApiConfig;
import app.util.Navigator;
import app.util.UserPrefs;
import gateway.GatewayServer;

/** W1: WebActivity opened as the app opens it, its bridge handlers, URL routing, file input and share board. */
@RunWith(RobolectricTestRunner.class)
public class WebJobsTest {

    /** A 1x1 PNG as a page hands it over: a data URL. */
    private static final String PNG = "data:image/png;base64,iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==";

    /**
     * Started by TestSupport for each test and stopped in tearDown.
     */
    private GatewayServer gateway;
    /**
     * The gateway address ending in a slash; pages under it count as the app's own, while other
     * hosts lose agent data and camera access.
     */
    private String base;

    /** FileProvider caches the first test's data dir as its root; each test has its own dir. */
    public static void forgetFileRoots() throws Exception {
        // sCache is a private static map in FileProvider, reached by reflection and emptied so the
        // next lookup builds roots from this test's directories.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
    }

    @Before
    public void setUp() throws Exception {
        forgetFileRoots();
        gateway = TestSupport.startGateway();
        base = ApiConfig.getGatewayUrl();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    @After
    public void tearDown() {
        gateway.stop();
    }

    private WebActivity open(String url) {
        // A bare Activity hosts the call, so what starts next is only what Navigator itself
        // starts.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        Navigator.openWebPage(url, host);
        return (WebActivity) TestSupport.nextActivity();
    }

    /** Calls a bridge handler as the page's WebViewJavascriptBridge.callHandler would; returns the page's reply script. */
    private static String call(WebActivity page, String handler, String data) {
        // cb_7 is the callback id a page would pass; the handler's answer comes back as a script
        // the shadow records last.
        page.wvContent.dispatch(handler, data, "cb_7");
        return shadowOf(page.wvContent).getLastEvaluatedJavascript();
    }

    private static String reply(String text) {
        // quote escapes the text as a JSON string, so an answer of 0 gives
        // WebViewJavascriptBridge._reply("cb_7", "0");
        return "WebViewJavascriptBridge._reply(\"cb_7\", " + JSONObject.quote(text) + ");";
    }

    static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * Depth-first search that clicks the first TextView whose text matches; false means no such
     * view was found or the one found had no click listener.
     */
    public static boolean clickText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view.performClick();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (clickText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    public static File[] savedJpegs() {
        File[] files = Environment.getExternalStorageDirectory().listFiles((d, n) -> n.endsWith(".jpg"));
        // listFiles returns null when the directory is missing or unreadable, so an empty array
        // keeps the counts comparable.
        return files == null ? new File[0] : files;
    }

    @Test
    public void opensUrlWithAppFlagAndTitles() {
        WebActivity page = open(base + "product.html?productCode=P001");
        assertEquals(base + "product.html?productCode=P001", shadowOf(page.wvContent).getLastLoadedUrl());
        // The page's user agent is marked with the app flag as its last part.
        assertTrue(page.wvContent.getSettings().getUserAgentString().endsWith(";appflag=1"));
        WebChromeClient chrome = shadowOf(page.wvContent).getWebChromeClient();
        chrome.onProgressChanged(page.wvContent, 40);
        assertEquals(View.VISIBLE, page.progressBar2.getVisibility());
        assertEquals(40, page.progressBar2.getProgress());
        // Progress below 100 shows the bar with that value; 100 hides it.
        chrome.onProgressChanged(page.wvContent, 100);
        assertEquals(View.GONE, page.progressBar2.getVisibility());
        chrome.onReceivedTitle(page.wvContent, "产品详情");
        assertEquals("产品详情", page.tvTitle.getText().toString());

        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settings.findViewById(R.id.rl_about).performClick();
        // The about page's address arrives asynchronously, so the test waits for the start.
        assertTrue(TestSupport.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null));
        WebActivity about = (WebActivity) TestSupport.nextActivity();
        assertEquals(base + "doc/gyxk.html", shadowOf(about.wvContent).getLastLoadedUrl());
        // The raw page title is replaced by the app's own title text for this document.
        shadowOf(about.wvContent).getWebChromeClient().onReceivedTitle(about.wvContent, "gyxk");
        assertEquals("关于示例", about.tvTitle.getText().toString());
    }

    @Test
    public void backGoesBackInHistoryThenCloses() {
        WebActivity page = open(base + "personal.html");
        // With history available, both the back button and the back key go back in the WebView,
        // counted 1 then 2, and the page stays open.
        shadowOf(page.wvContent).setCanGoBack(true);
        page.rlBack.performClick();
        assertEquals(1, shadowOf(page.wvContent).getGoBackInvocations());
        assertFalse(page.isFinishing());
        page.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(2, shadowOf(page.wvContent).getGoBackInvocations());
        page.closeButton.performClick();
        assertTrue(page.isFinishing());

        WebActivity first = open(base + "personal.html");
        // A fresh page has no history, so back closes it.
        first.rlBack.performClick();
        assertTrue(first.isFinishing());
    }

    @Test
    public void urlRouting() {
        WebActivity page = open(base + "MyOrder.html");
        WebView view = page.wvContent;
        WebViewClient client = shadowOf(view).getWebViewClient();

        // tel: links become a dial intent instead of a page load.
        assertTrue(client.shouldOverrideUrlLoading(view, "tel:95500"));
        assertEquals(Intent.ACTION_DIAL, next().getAction());

        assertTrue(client.shouldOverrideUrlLoading(view, "weixin://wap/pay?prepayid=1"));
        assertEquals("weixin://wap/pay?prepayid=1", next().getDataString());
        assertTrue(client.shouldOverrideUrlLoading(view, "alipays://platformapi/startApp?appId=1"));
        assertEquals(Intent.ACTION_VIEW, next().getAction());
        assertTrue(client.shouldOverrideUrlLoading(view, "intent://platformapi/startapp#Intent;scheme=alipays;end"));
        Intent parsed = next();
        assertEquals("alipays", parsed.getScheme());
        assertTrue(parsed.hasCategory(Intent.CATEGORY_BROWSABLE));

        assertTrue(client.shouldOverrideUrlLoading(view, "https://wx.tenpay.com/cgi-bin/pay?x=1"));
        assertEquals("https://wx.tenpay.com/cgi-bin/pay?x=1", shadowOf(view).getLastLoadedUrl());
        assertEquals(base.substring(0, base.length() - 1), shadowOf(view).getLastAdditionalHttpHeaders().get("Referer"));

        // The app's own pages, including a PDF, are loaded in the WebView and tracked as the
        // current URL, and start no activity.
        assertTrue(client.shouldOverrideUrlLoading(view, base + "order/2.html"));
        assertEquals(base + "order/2.html", shadowOf(view).getLastLoadedUrl());
        assertEquals(base + "order/2.html", page.getCurrentUrl());
        assertTrue(client.shouldOverrideUrlLoading(view, base + "policy.pdf"));
        assertEquals(base + "policy.pdf", shadowOf(view).getLastLoadedUrl());
        assertNull(next());
    }

    @Test
    public void agentDataShareButtonAndAppHandlers() throws Exception {
        TestSupport.logIn("zhangsan", "Abc12345");
        WebActivity page = open(base + "personal.html");

        String agent = call(page, "getAgentData", "");
        // The reply's argument runs from after ", " to before the closing ");" and is a JSON
        // string literal; wrapping it in an array lets org.json unquote it, e.g. "{\"a\":1}"
        // becomes {"a":1}.
        String json = new org.json.JSONArray("[" + agent.substring(agent.indexOf(", ") + 2, agent.length() - 2) + "]").getString(0);
        assertEquals("A0001", JSON.parseObject(json).getString("agentCode"));
        assertEquals(UserPrefs.getToken(), JSON.parseObject(json).getString("token"));

        assertEquals(reply("通过H5控制原生安卓分享按钮显隐~~~~~"), call(page, "showShareButton", "{\"show\":\"Y\"}"));
        assertEquals(View.VISIBLE, page.shareButton.getVisibility());
        // N hides the button while keeping its space, as INVISIBLE does.
        call(page, "showShareButton", "{\"show\":\"N\"}");
        assertEquals(View.INVISIBLE, page.shareButton.getVisibility());

        // 0 until a package with that name is installed, then 1.
        assertEquals(reply("0"), call(page, "checkSLApp", ""));
        PackageInfo info = new PackageInfo();
        info.packageName = "com.sinosoft.er.a.xiaokang";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
        assertEquals(reply("1"), call(page, "checkSLApp", ""));

        call(page, "openSLApp", "abc");
        assertEquals("login://business/LoginActivity?data=abc", next().getDataString());
        call(page, "openUrl", "{\"androidUrl\":\"https://m.example.com/app\"}");
        Intent view = next();
        assertEquals("https://m.example.com/app", view.getDataString());
        assertTrue(view.hasCategory(Intent.CATEGORY_BROWSABLE));
        // An empty argument starts nothing, where an androidUrl opens a browsable view intent.
        call(page, "openUrl", "");
        assertNull(next());
        // downloadFile hands the file's URL to a view intent rather than fetching it.
        call(page, "downloadFile", "{\"url\":\"" + base + "files/clause.pdf\"}");
        assertEquals(base + "files/clause.pdf", next().getDataString());

        // a page that the app's page navigated to elsewhere gets no user data
        shadowOf(page.wvContent).getWebViewClient().shouldOverrideUrlLoading(page.wvContent, "https://other.example/agent.html");
        assertEquals(reply(""), call(page, "getAgentData", ""));

        // backHome starts MainActivity and closes the page.
        assertEquals(reply("回到首页~~~~~"), call(page, "backHome", ""));
        assertEquals(MainActivity.class.getName(), next().getComponent().getClassName());
        assertTrue(page.isFinishing());
    }

    @Test
    public void downloadImageSavesThePageImage() {
        WebActivity page = open(base + "poster.html");
        int before = savedJpegs().length;
        call(page, "downloadImage", PNG);
        // The image is saved later, so the test waits for exactly one more JPEG.
        assertTrue(TestSupport.waitFor(() -> savedJpegs().length == before + 1));
    }

    @Test
    public void showPopupWindowOpensPhotoChoiceAndCamera() {
        WebActivity page = open(base + "ocr.html");
        call(page, "showPopupWindow", "{\"ocr\":\"Y\"}");
        TestSupport.run(100);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        popup.getContentView().findViewById(R.id.rl_pop_pictrue_select_take).performClick();
        // Choosing the camera starts a capture for a result with an output URI for the photo, and
        // the popup closes.
        ShadowActivity.IntentForResult camera = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        assertNotNull(camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT));
        assertFalse(popup.isShowing());
    }

    /**
     * Only the accept type varies; the remaining methods return fixed values.
     */
    static WebChromeClient.FileChooserParams accept(String type) {
        return new WebChromeClient.FileChooserParams() {
            public int getMode() { return MODE_OPEN; }
            public String[] getAcceptTypes() { return new String[]{type}; }
            public boolean isCaptureEnabled() { return false; }
            public CharSequence getTitle() { return null; }
            public String getFilenameHint() { return null; }
            public Intent createIntent() { return null; }
        };
    }

    /** A page's camera request from origin; answers[0] counts grants, answers[1] denials. */
    private static PermissionRequest cameraRequest(String origin, int[] answers) {
        return new PermissionRequest() {
            public Uri getOrigin() { return Uri.parse(origin); }
            public String[] getResources() { return new String[]{RESOURCE_VIDEO_CAPTURE}; }
            // Each grant or deny call counts into the shared array, so a test can tell how the
            // chrome client answered.
            public void grant(String[] resources) { answers[0]++; }
            public void deny() { answers[1]++; }
        };
    }

    @Test
    public void fileInputGalleryCameraAndVideo() {
        WebActivity page = open(base + "upload.html");
        WebChromeClient chrome = shadowOf(page.wvContent).getWebChromeClient();
        int[] cameraAnswers = new int[2];
        // The page's own origin is granted and another origin denied, one answer each.
        chrome.onPermissionRequest(cameraRequest(base, cameraAnswers));
        chrome.onPermissionRequest(cameraRequest("https://other.example/", cameraAnswers));
        assertEquals(1, cameraAnswers[0]);
        assertEquals(1, cameraAnswers[1]);
        final Uri[][] got = new Uri[1][];
        final int[] answers = new int[1];
        ValueCallback<Uri[]> callback = value -> {
            got[0] = value;
            answers[0]++;
        };

        // A video accept type goes straight to video capture with a 10 second limit, without the
        // popup.
        assertTrue(chrome.onShowFileChooser(page.wvContent, callback, accept("video/*")));
        ShadowActivity.IntentForResult video = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_VIDEO_CAPTURE, video.intent.getAction());
        assertEquals(10, video.intent.getIntExtra(MediaStore.EXTRA_DURATION_LIMIT, 0));
        Uri clip = Uri.parse("content://media/external/video/media/3");
        // The clip returned as result data is passed on to the file input's callback.
        shadowOf(page).receiveResult(video.intent, Activity.RESULT_OK, new Intent().setData(clip));
        assertEquals(clip, got[0][0]);

        got[0] = null;
        chrome.onShowFileChooser(page.wvContent, callback, accept("image/*"));
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(R.id.rl_pop_pictrue_select_library).performClick();
        ShadowActivity.IntentForResult gallery = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.intent.getAction());
        assertEquals("image/*", gallery.intent.getType());
        Uri picked = Uri.parse("content://media/external/images/media/7");
        shadowOf(page).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(picked));
        assertEquals(picked, got[0][0]);

        got[0] = null;
        chrome.onShowFileChooser(page.wvContent, callback, accept("image/*"));
        popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(R.id.rl_pop_pictrue_select_take).performClick();
        ShadowActivity.IntentForResult camera = shadowOf(page).getNextStartedActivityForResult();
        Uri output = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The camera returns no data, so the answer is the output URI handed to the camera
        // earlier.
        shadowOf(page).receiveResult(camera.intent, Activity.RESULT_OK, null);
        assertEquals(output, got[0][0]);

        got[0] = null;
        chrome.onShowFileChooser(page.wvContent, callback, accept("image/*"));
        popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Cancelling still calls the callback, with null, so the page's file input is released.
        popup.getContentView().findViewById(R.id.rl_pop_pictrue_select_cancel).performClick();
        assertNull(got[0]);
        // Four choosers, four answers: video, gallery, camera and cancel.
        assertEquals(4, answers[0]);
        assertFalse(popup.isShowing());
    }

    @Test
    public void refusedVideoPermissionStillAnswersTheFileInput() {
        // the device's permission groups, which PermissionX's reason dialog lists
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        for (String group : new String[]{"android.permission-group.CAMERA", "android.permission-group.MICROPHONE"}) {
            PermissionGroupInfo info = new PermissionGroupInfo();
            info.name = group;
            info.labelRes = android.R.string.unknownName;
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addPermissionGroupInfo(info);
        }
        WebActivity page = open(base + "verify.html");
        final int[] answers = new int[1];
        // With camera and audio refused, PermissionX shows its reason dialog before any capture
        // starts.
        shadowOf(page.wvContent).getWebChromeClient().onShowFileChooser(page.wvContent, value -> answers[0]++, accept("video/*"));
        Dialog reason = ShadowDialog.getLatestDialog();
        assertTrue(reason.isShowing());
        // Declining the reason dialog still answers the file input once.
        assertTrue(clickText(reason.getWindow().getDecorView(), "取消"));
        TestSupport.run(100);
        assertEquals(1, answers[0]);
    }

    @Test
    public void weixinShareOpensBoardSharesAndDownloads() {
        WebActivity page = open(base + "product.html");
        String share = "{\"isOpen\":\"Y\",\"title\":\"好产品\",\"desc\":\"保障全面\",\"url\":\"" + base + "share/p1.html\",\"thumb\":\"\",\"type\":\"url\",\"isDownShow\":\"N\"}";
        // isOpen Y shows the share board at once.
        assertEquals(reply("通过H5控制唤起微信分享面板~~~~~"), call(page, "weixinShare", share));
        Dialog board = ShadowDialog.getLatestDialog();
        assertTrue(board.isShowing());
        // isDownShow N leaves no clickable download entry on the board.
        assertFalse(clickText(board.getWindow().getDecorView(), "下载"));
        assertTrue(clickText(board.getWindow().getDecorView(), "微信"));
        // The share is sent as text to a fixed package and contains the shared page's URL.
        Intent sent = next();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("com.tencent.mm", sent.getPackage());
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).contains(base + "share/p1.html"));

        // isOpen N only stores the share, so the board appears when the share button is tapped;
        // this time an image with a download entry.
        call(page, "weixinShare", "{\"isOpen\":\"N\",\"title\":\"海报\",\"url\":\"\",\"thumb\":\"" + PNG + "\",\"type\":\"img\",\"isDownShow\":\"Y\"}");
        page.shareButton.performClick();
        board = ShadowDialog.getLatestDialog();
        int before = savedJpegs().length;
        assertTrue(clickText(board.getWindow().getDecorView(), "下载"));
        // Downloading saves the thumbnail image as one more JPEG.
        assertTrue(TestSupport.waitFor(() -> savedJpegs().length == before + 1));
    }
}
