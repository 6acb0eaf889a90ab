/*
 * Drives the document screen end to end under Robolectric. Each test starts a local gateway, opens
 * the screen by clicking a Settings row, then works the page's WebView through its shadow:
 * chrome-client callbacks, bridge dispatches, key events and clicks. It then checks titles,
 * started intents, dialogs and the scripts sent back to the page. The helpers chain together:
 * openFromSettings yields the screen, page exposes its WebView, call dispatches a handler under
 * the fixed callback id cb_9 and returns the last evaluated script, and reply builds the script
 * that call is compared against. setUp must run before each test so the gateway is up and camera
 * and storage start out granted.
 */
package com.valvovo.app.life.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.content.pm.PermissionGroupInfo;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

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
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowJsResult;
import org.robolectric.shadows.ShadowToast;

import app.net.ApiConfig;
import gateway.GatewayServer;

/** W2: the X5 document screen, opened from Settings' privacy policy and service agreement. */
@RunWith(RobolectricTestRunner.class)
public class X5WebJobsTest {

    /**
     * A fresh server per test, started in setUp and stopped in tearDown.
     */
    private GatewayServer gateway;
    /**
     * Expected document URLs are this base plus a path, so the privacy row must load base +
     * "doc/yszc.html".
     */
    private String base;

    @Before
    public void setUp() throws Exception {
        // Runs first, before the gateway starts and before any screen is built.
        WebJobsTest.forgetFileRoots();
        gateway = TestSupport.startGateway();
        // Read only after startGateway, so it reflects the server that is now running.
        base = ApiConfig.getGatewayUrl();
        // All three start granted so the chooser tests take the allowed path; the refusal case
        // later denies CAMERA explicitly to switch paths.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    @After
    public void tearDown() {
        // Stopping here lets the next test's setUp start its own gateway.
        gateway.stop();
    }

    /** Settings' document row -> getAppDoc on the gateway -> the X5 screen the app starts. */
    private static X5WebActivityNoToken openFromSettings(int row) {
        // setup() drives the activity through resume, so the row's click listener is attached and
        // live.
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settings.findViewById(row).performClick();
        // The click leads to a getAppDoc request on the gateway, so the started screen appears
        // later; peek waits without taking the intent, leaving it for nextActivity.
        assertTrue(TestSupport.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null));
        // Throws ClassCastException if Settings started any other screen, which fails the test.
        return (X5WebActivityNoToken) TestSupport.nextActivity();
    }

    /** The system WebView the X5 view runs on here: what the page sees. */
    private static WebView page(X5WebActivityNoToken activity) {
        // The cast works because the X5 view runs on the system WebView here, which lets
        // Robolectric's shadow report loaded URLs, evaluated scripts and the chrome client.
        return (WebView) activity.webView.getView();
    }

    private static String call(X5WebActivityNoToken activity, String handler, String data) {
        // The callback id is always cb_9, so every answer the screen evaluates names cb_9,
        // matching what reply builds.
        activity.webView.dispatch(handler, data, "cb_9");
        // Only the most recent evaluation is returned, so this reads the handler's answer only if
        // the handler evaluates a script.
        return shadowOf(page(activity)).getLastEvaluatedJavascript();
    }

    private static String reply(String text) {
        // JSONObject.quote escapes the text and wraps it in double quotes, so reply("0") gives
        // WebViewJavascriptBridge._reply("cb_9", "0");
        return "WebViewJavascriptBridge._reply(\"cb_9\", " + JSONObject.quote(text) + ");";
    }

    @Test
    public void privacyPolicyLoadsWithItsTitleAndAnswersTheBridge() {
        X5WebActivityNoToken doc = openFromSettings(R.id.rl_private);
        assertEquals(base + "doc/yszc.html", shadowOf(page(doc)).getLastLoadedUrl());
        // The user agent carries the ;appflag=1 suffix at its end.
        assertTrue(doc.webView.getSettings().getUserAgentString().endsWith(";appflag=1"));
        // The raw title the page reports is the file name, yet the title bar shows the document's
        // display title instead.
        shadowOf(page(doc)).getWebChromeClient().onReceivedTitle(page(doc), "yszc.html");
        assertEquals("隐私政策", doc.titleView.getText().toString());
        WebChromeClient chrome = shadowOf(page(doc)).getWebChromeClient();
        // At 30 the bar mirrors the value; at 100 it is hidden with GONE.
        chrome.onProgressChanged(page(doc), 30);
        assertEquals(30, doc.progressBar5.getProgress());
        chrome.onProgressChanged(page(doc), 100);
        assertEquals(View.GONE, doc.progressBar5.getVisibility());

        // "Y" shows the share icon, and the handler answers with a fixed text; an empty object
        // then hides the icon as INVISIBLE, not GONE.
        assertEquals(reply("通过H5控制原生安卓分享按钮显隐~~~~~"), call(doc, "showShareButton", "{\"show\":\"Y\"}"));
        assertEquals(View.VISIBLE, doc.shareIcon.getVisibility());
        call(doc, "showShareButton", "{}");
        assertEquals(View.INVISIBLE, doc.shareIcon.getVisibility());
        // With empty arguments checkSLApp answers "0".
        assertEquals(reply("0"), call(doc, "checkSLApp", "{}"));
        // androidUrl becomes a VIEW intent in the browsable category; empty data starts nothing,
        // so next() returns null.
        call(doc, "openUrl", "{\"androidUrl\":\"https://m.example.com/a\"}");
        Intent view = WebJobsTest.next();
        assertEquals("https://m.example.com/a", view.getDataString());
        assertTrue(view.hasCategory(Intent.CATEGORY_BROWSABLE));
        call(doc, "openUrl", "");
        assertNull(WebJobsTest.next());
        // The raw data "x1" is passed through unchanged as the data query parameter of the Wake
        // intent's URI.
        call(doc, "openSLApp", "x1");
        Intent wake = WebJobsTest.next();
        assertEquals("android.intent.action.Wake", wake.getAction());
        assertEquals("login://com.sinosoft.er.a.xiaokang.business/LoginActivity?data=x1", wake.getDataString());
        // backHome both answers the page and starts MainActivity.
        assertEquals(reply("回到首页~~~~~"), call(doc, "backHome", ""));
        assertEquals(MainActivity.class.getName(),
                WebJobsTest.next().getComponent().getClassName());
    }

    @Test
    public void fileInputTakesVideoOrPhotoAndARefusalAnswersThePage() {
        X5WebActivityNoToken doc = openFromSettings(R.id.rl_private);
        WebChromeClient chrome = shadowOf(page(doc)).getWebChromeClient();
        // Single-element arrays act as mutable holders because the lambda may only capture
        // effectively final locals; answers counts how often the page was answered.
        final Uri[][] got = new Uri[1][];
        final int[] answers = new int[1];
        ValueCallback<Uri[]> callback = value -> {
            got[0] = value;
            answers[0]++;
        };
        // A video accept type goes straight to a capture intent with no chooser.
        chrome.onShowFileChooser(page(doc), callback, WebJobsTest.accept("video/*"));
        assertEquals(MediaStore.ACTION_VIDEO_CAPTURE, shadowOf(doc).getNextStartedActivityForResult().intent.getAction());

        // An image accept type opens a chooser whose first initial intent is the camera.
        chrome.onShowFileChooser(page(doc), callback, WebJobsTest.accept("image/*"));
        ShadowActivity.IntentForResult chooser = shadowOf(doc).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_CHOOSER, chooser.intent.getAction());
        Intent camera = (Intent) chooser.intent.getParcelableArrayExtra(Intent.EXTRA_INITIAL_INTENTS)[0];
        // An OK result whose Intent has no data is answered with the camera's EXTRA_OUTPUT URI,
        // which is what got[0][0] receives.
        shadowOf(doc).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent());
        assertEquals(camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT), got[0][0]);

        // refused for good: the settings dialog, back from settings still refused
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CAMERA);
        // Registers a camera permission group for the package manager to resolve; the label is
        // simply an existing system string resource.
        PermissionGroupInfo group = new PermissionGroupInfo();
        group.name = "android.permission-group.CAMERA";
        group.labelRes = android.R.string.unknownName;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addPermissionGroupInfo(group);
        chrome.onShowFileChooser(page(doc), callback, WebJobsTest.accept("image/*"));
        // The first dialog's allow button leads to the permission request; idle runs the work it
        // posts.
        assertTrue(WebJobsTest.clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "允许"));
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.PermissionsRequest asked = shadowOf(doc).getLastRequestedPermission();
        // Builds grant results that deny only CAMERA and grant every other requested permission,
        // in the order they were requested.
        int[] refused = new int[asked.requestedPermissions.length];
        for (int i = 0; i < refused.length; i++) {
            refused[i] = Manifest.permission.CAMERA.equals(asked.requestedPermissions[i]) ? PackageManager.PERMISSION_DENIED : PackageManager.PERMISSION_GRANTED;
        }
        doc.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, refused);
        shadowOf(Looper.getMainLooper()).idle();
        // After the refusal a second dialog appears, and its allow button starts a settings screen
        // for a result.
        assertTrue(WebJobsTest.clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "允许"));
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult settings = shadowOf(doc).getNextStartedActivityForResult();
        // Coming back cancelled with CAMERA still denied answers the page with null; together with
        // the earlier OK result, the callback has now been called twice.
        shadowOf(doc).receiveResult(settings.intent, Activity.RESULT_CANCELED, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, answers[0]);
        assertNull(got[0]);
    }

    @Test
    public void backForwardAndClose() {
        X5WebActivityNoToken doc = openFromSettings(R.id.rl_service);
        // The service row loads its own document and sets its own title, without any
        // onReceivedTitle call.
        assertEquals(base + "doc/fwxy.html", shadowOf(page(doc)).getLastLoadedUrl());
        assertEquals("服务协议", doc.titleView.getText().toString());
        View back = doc.findViewById(R.id.btn_back);
        // Back starts disabled; its enabled state is refreshed on a progress change, so the test
        // feeds one after setting canGoBack.
        assertFalse(back.isEnabled());
        shadowOf(page(doc)).setCanGoBack(true);
        shadowOf(page(doc)).getWebChromeClient().onProgressChanged(page(doc), 60);
        assertTrue(back.isEnabled());
        back.performClick();
        assertEquals(1, shadowOf(page(doc)).getGoBackInvocations());
        // backLayout also goes back, so the count reaches 2.
        doc.backLayout.performClick();
        assertEquals(2, shadowOf(page(doc)).getGoBackInvocations());

        // With no history left, the first back key only shows a toast and the second finishes the
        // screen.
        shadowOf(page(doc)).setCanGoBack(false);
        KeyEvent key = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        doc.onKeyDown(KeyEvent.KEYCODE_BACK, key);
        assertEquals("再按一次返回键退出", ShadowToast.getTextOfLatestToast());
        assertFalse(doc.isFinishing());
        doc.onKeyDown(KeyEvent.KEYCODE_BACK, key);
        assertTrue(doc.isFinishing());

        // A second screen is opened because the first one is already finishing.
        X5WebActivityNoToken again = openFromSettings(R.id.rl_service);
        again.closeLayout.performClick();
        assertTrue(again.isFinishing());
    }

    @Test
    public void jsAlertConfirmAndPromptDialogsAnswerThePage() {
        X5WebActivityNoToken doc = openFromSettings(R.id.rl_private);
        WebChromeClient chrome = shadowOf(page(doc)).getWebChromeClient();
        final boolean[] confirmed = new boolean[1];
        // The JsResult listener receives the result, so confirmed is set only once the positive
        // button confirms the alert.
        JsResult alert = new JsResult(r -> confirmed[0] = r.getResult());
        assertTrue(chrome.onJsAlert(page(doc), base, "已阅读", alert));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(confirmed[0]);

        JsResult confirm = new JsResult(r -> { });
        // The negative button cancels the confirm, which the JsResult shadow records.
        assertTrue(chrome.onJsConfirm(page(doc), base, "确定离开？", confirm));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(((ShadowJsResult) Shadow.extract(confirm)).wasCancelled());

        JsPromptResult prompt = new JsPromptResult(r -> { });
        // The prompt dialog holds an EditText as the first child of its custom panel; the positive
        // button returns the typed text through the prompt result.
        assertTrue(chrome.onJsPrompt(page(doc), base, "姓名", "", prompt));
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) ((ViewGroup) dialog.findViewById(androidx.appcompat.R.id.custom)).getChildAt(0)).setText("张三");
        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("张三", prompt.getStringResult());
    }

    @Test
    public void weixinShareOpensBoardAndSharesThePage() {
        X5WebActivityNoToken doc = openFromSettings(R.id.rl_private);
        // isOpen "Y" asks the screen to open the share board, with the document's own URL as the
        // link.
        String share = "{\"isOpen\":\"Y\",\"title\":\"隐私政策\",\"desc\":\"请阅读\",\"url\":\"" + base + "doc/yszc.html\",\"thumb\":\"\"}";
        assertEquals(reply("通过H5控制呼起微信分享面板~~~~~"), call(doc, "weixinShare", share));
        Dialog board = ShadowDialog.getLatestDialog();
        assertTrue(board.isShowing());
        // Picking that board entry sends an ACTION_SEND whose text includes the shared URL.
        assertTrue(WebJobsTest.clickText(board.getWindow().getDecorView(), "微信朋友圈"));
        Intent sent = WebJobsTest.next();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).contains(base + "doc/yszc.html"));
        // The share icon reopens the board without any further bridge call.
        doc.shareIcon.performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
