/*
 * Drives the app's start paths under Robolectric against a local GatewayServer fed from a JSON
 * seed: first launch with guide and privacy consent, the splash screen's document fetch and update
 * dialog, MainActivity's version check, heartbeat and back-to-exit, the notification prompt,
 * environment switching and KillSelfService's delayed restart. setUp wipes SpUtil and resets the
 * static fields that GuideActivity and MainActivity keep between tests, then starts a gateway and
 * points SP_IP and ApiConfig.gatewayClient at it; tearDown stops it. startGateway can run again
 * mid-test to swap seeds, as offerUpdate does. loginFrom posts to the gateway directly, so a
 * session can be made or ended from outside the app, and startLoggedIn builds on it to reach
 * MainActivity through launcher and splash.
 */
package com.valvovo.app.life.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.text.Layout;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.valvovo.app.life.R;
import com.valvovo.app.life.TestSupport;
import com.valvovo.app.life.bean.AccountInfoBean;
import com.valvovo.app.life.service.KillSelfService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import app.dialog.PrivacyDialog;
import app.dialog.SureFalseDialog;
import app.dialog.UpdateDialog;
import app.net.ApiConfig;
import app.net.GatewayClient;
import app.util.PrefKeys;
import app.util.RsaUtil;
import app.util.SpUtil;
import app.util.UserPrefs;
import common.DigestUtil;
import gateway.GatewayServer;

/** S1-S8 through the app as it is joined, from the launcher (GuideActivity) or the intent that starts them. */
@RunWith(RobolectricTestRunner.class)
public class StartJobsTest {

    /**
     * Replaced by each startGateway call, which stops the previous server itself, so tearDown only
     * has to stop the last one.
     */
    private GatewayServer gateway;
    /**
     * The Robolectric application; its shadow records started activities, which nextStarted
     * consumes and peekNextStartedActivity only inspects.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // Stored prefs such as isFirstIn or a saved session would otherwise decide where the
        // launcher goes in the next test.
        SpUtil.clear();
        // Tests wait for these links to become non-null, so a value left from an earlier test
        // would let those waits pass before any request answered.
        GuideActivity.PRIVACY_POLICY = null;
        GuideActivity.SERVICE_AGREEMENT = null;
        PrefKeys.DEFAULT_ENABLED = true;
        // A pending exit left by an earlier test would make the first back press in
        // backTwiceWithinTwoSecondsExits finish MainActivity at once.
        MainActivity.setExitPending(false);
        startGateway(Paths.get("stubs/gateway/seed.json"));
    }

    @After
    public void tearDown() {
        gateway.stop();
    }

    /**
     * Port 0 lets the server take a free port, read back through port() for both SP_IP and
     * loginFrom's URL.
     */
    private void startGateway(Path seed) {
        if (gateway != null) {
            gateway.stop();
        }
        gateway = new GatewayServer(0, seed);
        gateway.start();
        // SP_IP ends in a slash; environmentSwitchStoresAddressesAndClearsOnChange shows
        // ApiConfig.getGatewayUrl returning the stored SP_IP unchanged, and WebJobsTest relies on
        // the same form.
        SpUtil.put("SP_IP", "http://127.0.0.1:" + gateway.port() + "/");
        // App.onCreate ran before the test stored SP_IP: build the client as a start with SP_IP stored does
        ApiConfig.gatewayClient = new GatewayClient.GatewayClientBuilder().setBaseUrl(ApiConfig.getGatewayUrl()).build();
    }

    /** A gateway whose seed offers version 9.0.0, forced or not. */
    private void offerUpdate(boolean forced) throws IOException {
        // Only the version block changes; every other part of the default seed is written
        // unchanged to a temp file, and the gateway is restarted on it with a new port.
        JSONObject seed = JSON.parseObject(new String(Files.readAllBytes(Paths.get("stubs/gateway/seed.json")), StandardCharsets.UTF_8));
        seed.getJSONObject("version").put("versionName", "9.0.0");
        seed.getJSONObject("version").put("forcedUpdate", forced);
        Path file = Files.createTempFile("seed", ".json");
        Files.write(file, seed.toJSONString().getBytes(StandardCharsets.UTF_8));
        startGateway(file);
    }

    /** The manifest's launcher, started as the system starts it. */
    private Activity launch() throws Exception {
        // The class is resolved from the manifest's launcher intent instead of being named, so the
        // test starts whatever activity the system would; setup() takes it through create, start
        // and resume.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> cls = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(cls, launch).setup().get();
    }

    private String nextStarted() {
        Intent intent = shadowOf(app).getNextStartedActivity();
        // Implicit intents, such as the settings action, have no component, so they also count as
        // null here even though they were consumed.
        return intent == null || intent.getComponent() == null ? null : intent.getComponent().getClassName();
    }

    /** Logs zhangsan in from a device (as another phone would, or as the login screens do) and returns the answer's data. */
    private JSONObject loginFrom(String device) throws IOException {
        JSONObject req = new JSONObject();
        req.put("userName", "zhangsan");
        // The encrypted password feeds both the passWord field and the signature, so it is
        // computed once and reused.
        String pwd = RsaUtil.encrypt("Abc12345");
        req.put("passWord", pwd);
        req.put("timestamp", "1");
        // The signed string joins user name, encrypted password, the timestamp "1" and the suffix
        // in that order; changing any field without recomputing signStr would break the signature.
        req.put("signStr", DigestUtil.digest("zhangsan" + pwd + "1LOGIN_SALT_PLACEHOLDER"));
        req.put("deviceCode", device);
        req.put("comfirmLoginFlag", "1");
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + gateway.port() + "/app/api/login/loginApp").openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = c.getOutputStream()) {
            out.write(req.toJSONString().getBytes(StandardCharsets.UTF_8));
        }
        // The code is checked here so that a refused login fails at this point rather than in a
        // later, less clear assertion.
        JSONObject answer = JSON.parseObject(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8));
        assertEquals("200", answer.getString("code"));
        return answer.getJSONObject("data");
    }

    private MainActivity startLoggedIn() throws Exception {
        return startLoggedIn(false);
    }

    /** A stored session (as a login stores it), ended by another phone's login if asked, then launcher -> splash -> MainActivity. */
    private MainActivity startLoggedIn(boolean endedElsewhere) throws Exception {
        // isFirstIn true makes the launcher skip the guide, and the user is stored through a JSON
        // round trip so the login answer's data becomes an AccountInfoBean.DataDTO, as a real
        // login stores it.
        SpUtil.putBoolean("isFirstIn", true);
        UserPrefs.saveUser(JSON.parseObject(loginFrom("this-phone").toJSONString(), AccountInfoBean.DataDTO.class));
        UserPrefs.setLoggedIn(true);
        if (endedElsewhere) {
            // A second login from another device ends this device's token at the gateway before
            // the app is even launched.
            loginFrom("other-phone");
        }
        launch();
        Activity splash = TestSupport.nextActivity();
        assertTrue(splash instanceof SplashActivity);
        // The splash either starts the next screen or stops at an optional update dialog, so both
        // outcomes end the wait.
        assertTrue(TestSupport.waitFor(() -> shadowOf(app).peekNextStartedActivity() != null || ShadowDialog.getLatestDialog() instanceof UpdateDialog));
        if (ShadowDialog.getLatestDialog() instanceof UpdateDialog) {
            // splash's optional update: not now
            ShadowDialog.getLatestDialog().findViewById(R.id.query_no_query).performClick();
            TestSupport.run(100);
        }
        Activity main = TestSupport.nextActivity();
        assertTrue(main instanceof MainActivity);
        return (MainActivity) main;
    }

    /** A tap on the middle of the link's text, where the user sees it. */
    private static void touchLink(TextView view, String linkText) {
        // Offset of the link's middle character: a link of length 6 starting at index 10 gives 10
        // + 3 = 13; a missing link gives indexOf -1 and so a wrong spot.
        int at = view.getText().toString().indexOf(linkText) + linkText.length() / 2;
        Layout layout = view.getLayout();
        int line = layout.getLineForOffset(at);
        float x = view.getTotalPaddingLeft() + layout.getPrimaryHorizontal(at);
        // Padding is added because Layout coordinates start inside the padding; y is the middle of
        // the line that holds the offset.
        float y = view.getTotalPaddingTop() + (layout.getLineTop(line) + layout.getLineBottom(line)) / 2f;
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // Down and up share one timestamp and position, so the view sees a single tap with no
        // movement.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
    }

    /**
     * ViewPager keeps neighbouring pages as children too, so the button is taken only from a child
     * where it is visible; with none, null is returned and the caller's click throws.
     */
    private static View visibleOk(ViewGroup pager) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            View ok = pager.getChildAt(i).findViewById(R.id.id_ok);
            if (ok != null && ok.getVisibility() == View.VISIBLE) {
                return ok;
            }
        }
        return null;
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // text is measured, so a touch lands on the link it is meant for
    public void firstLaunchShowsGuideAndPrivacyAndEntersTheApp() throws Exception {
        Activity guide = launch();
        assertTrue(guide instanceof GuideActivity);
        // The dialog is checked only after both document URLs have arrived.
        assertTrue(TestSupport.waitFor(() -> GuideActivity.PRIVACY_POLICY != null && GuideActivity.SERVICE_AGREEMENT != null));
        PrivacyDialog dialog = (PrivacyDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The pager is the first child of contentFrameLayout and is expected to hold three guide
        // pages.
        ViewPager pager = (ViewPager) ((ViewGroup) guide.findViewById(R.id.contentFrameLayout)).getChildAt(0);
        assertEquals(3, pager.getAdapter().getCount());

        touchLink(dialog.getContentView(), "《隐私政策》");
        Intent web = shadowOf(app).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertTrue(web.getStringExtra("url").endsWith("doc/yszc.html"));
        touchLink(dialog.getContentView(), "《服务协议》");
        assertTrue(shadowOf(app).getNextStartedActivity().getStringExtra("url").endsWith("doc/fwxy.html"));

        // Consent closes the dialog; the guide still waits for its last page's button before
        // moving on.
        dialog.getSureView().performClick();
        assertFalse(dialog.isShowing());
        // Jumping without smooth scroll to the last page, then letting layout run, makes that
        // page's button visible for visibleOk.
        pager.setCurrentItem(2, false);
        TestSupport.run(100);
        visibleOk(pager).performClick();
        assertTrue(SpUtil.getBoolean("isFirstIn", false));
        assertEquals(SplashActivity.class.getName(), nextStarted());
        // The button both records isFirstIn and hands off to the splash screen, closing the guide.
        assertTrue(guide.isFinishing());

        // the next start goes straight to the splash screen
        Activity again = launch();
        TestSupport.run(100);
        assertEquals(SplashActivity.class.getName(), nextStarted());
        assertTrue(again.isFinishing());
    }

    @Test
    public void refusingPrivacyClosesEveryScreenEvenWithoutAnswer() throws Exception {
        // With the gateway down the document requests fail, and another screen is opened first so
        // the refusal can be seen closing more than the guide.
        gateway.stop();
        Activity other = Robolectric.buildActivity(EnvironmentActivity.class).setup().get();
        Activity guide = launch();
        TestSupport.run(500);
        // no answer: the links stay empty, the consent is still asked
        assertNull(GuideActivity.PRIVACY_POLICY);
        ((PrivacyDialog) ShadowDialog.getLatestDialog()).getCancelView().performClick();
        TestSupport.run(100);
        assertTrue(guide.isFinishing());
        assertTrue(other.isFinishing());
        // isFirstIn stays unset, so the next launch would show the guide and ask again.
        assertFalse(SpUtil.getBoolean("isFirstIn", false));
    }

    @Test
    public void splashFetchesDocumentsAndOpensTheLoginFlowWhenLoggedOut() throws Exception {
        SpUtil.putBoolean("isFirstIn", true);
        launch();
        Activity splash = TestSupport.nextActivity();
        assertTrue(splash instanceof SplashActivity);
        assertTrue(TestSupport.waitFor(() -> shadowOf(app).peekNextStartedActivity() != null));
        // no SIM for one-click login: the password login screen
        assertEquals(LoginActivity.class.getName(), nextStarted());
        // the two document requests answer on their own threads
        assertTrue(TestSupport.waitFor(() -> GuideActivity.PRIVACY_POLICY != null && GuideActivity.SERVICE_AGREEMENT != null));
        assertTrue(GuideActivity.PRIVACY_POLICY.endsWith("doc/yszc.html"));
        assertTrue(GuideActivity.SERVICE_AGREEMENT.endsWith("doc/fwxy.html"));
    }

    @Test
    public void splashGoesOnWithoutAnswer() throws Exception {
        // With no gateway the splash must still reach the login screen, and the documents stay
        // unset.
        gateway.stop();
        SpUtil.putBoolean("isFirstIn", true);
        launch();
        TestSupport.nextActivity();
        assertTrue(TestSupport.waitFor(() -> shadowOf(app).peekNextStartedActivity() != null));
        assertEquals(LoginActivity.class.getName(), nextStarted());
        assertNull(GuideActivity.SERVICE_AGREEMENT);
    }

    @Test
    public void splashUpdateRule() throws Exception {
        // forced: the dialog stays and the start goes no further
        offerUpdate(true);
        SpUtil.putBoolean("isFirstIn", true);
        launch();
        TestSupport.nextActivity();
        assertTrue(TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() instanceof UpdateDialog));
        UpdateDialog forced = (UpdateDialog) ShadowDialog.getLatestDialog();
        // Back is pressed and time is advanced to show the forced dialog does not close and
        // nothing starts behind it.
        forced.onBackPressed();
        TestSupport.run(3000);
        assertTrue(forced.isShowing());
        assertEquals(View.GONE, forced.findViewById(R.id.query_no_query).getVisibility());
        assertNull(shadowOf(app).peekNextStartedActivity());
        // The update button opens an intent whose data is the download address of the package.
        forced.findViewById(R.id.query_update).performClick();
        assertTrue(shadowOf(app).getNextStartedActivity().getDataString().endsWith("download/app-release.apk"));

        // optional: "not now" goes on to the login flow
        offerUpdate(false);
        launch();
        TestSupport.nextActivity();
        // Waits for a dialog other than the forced one, which is still the latest until the new
        // splash shows its own.
        assertTrue(TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() != forced));
        UpdateDialog optional = (UpdateDialog) ShadowDialog.getLatestDialog();
        optional.findViewById(R.id.query_no_query).performClick();
        TestSupport.run(200);
        assertEquals(LoginActivity.class.getName(), nextStarted());
    }

    @Test
    public void mainChecksTheVersion() throws Exception {
        offerUpdate(false);
        MainActivity main = startLoggedIn();
        // splash's dialog was the first
        assertTrue(TestSupport.waitFor(() -> ShadowDialog.getShownDialogs().size() == 2));
        UpdateDialog dialog = (UpdateDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("发现新版本，版本号：9.0.0", ((TextView) dialog.findViewById(R.id.query_title)).getText().toString());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.query_no_query).getVisibility());
        assertEquals("暂不更新", ((TextView) dialog.findViewById(R.id.query_no_query)).getText().toString());
        assertFalse(main.isFinishing());
    }

    @Test
    public void heartbeatShowsOtherDeviceDialogAndLogsOut() throws Exception {
        MainActivity main = startLoggedIn();
        // Time is advanced while the token is still valid, so any heartbeat in that span must
        // leave no dialog.
        TestSupport.run(6000);
        // a live token: no dialog
        assertFalse(ShadowDialog.getLatestDialog() instanceof SureFalseDialog);
        // The login from another device ends the app's token; the next heartbeat answers with the
        // dialog.
        loginFrom("other-phone");
        assertTrue(TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() instanceof SureFalseDialog));
        SureFalseDialog dialog = (SureFalseDialog) ShadowDialog.getLatestDialog();
        assertEquals("已在其他设备登录！", dialog.getContentView().getText().toString());
        // Confirming clears the stored login and token and sends the user to LoginActivity.
        dialog.getSureView().performClick();
        assertFalse(UserPrefs.isLoggedIn());
        assertEquals("", UserPrefs.getToken());
        assertTrue(TestSupport.waitFor(() -> shadowOf(app).peekNextStartedActivity() != null));
        assertEquals(LoginActivity.class.getName(), nextStarted());
        assertTrue(main.isFinishing());
    }

    /** The session ended while the app was closed: home and mine show the gateway's answer, and nothing crashes. */
    @Test
    public void endedSessionGetsTheGatewaysAnswerOnHomeAndMine() throws Exception {
        MainActivity main = startLoggedIn(true);
        assertTrue(TestSupport.waitFor(() -> "登录已失效，请重新登录".equals(JobSession.toast())));
        // The count is taken before switching tabs so the wait needs a new toast, not the one
        // already shown on start.
        int shown = ShadowToast.shownToastCount();
        main.rb4Home.performClick();
        assertTrue(TestSupport.waitFor(() -> ShadowToast.shownToastCount() > shown && "登录已失效，请重新登录".equals(JobSession.toast())));
        assertFalse(main.isFinishing());
    }

    @Test
    public void heartbeatWithoutAnswerOnlyToasts() throws Exception {
        MainActivity main = startLoggedIn();
        // Stopped only after MainActivity is up, so the heartbeat fails on the network rather than
        // on an ended token.
        gateway.stop();
        // the failure is toasted; the session stays
        assertTrue(TestSupport.waitFor(() -> ShadowToast.getLatestToast() != null));
        assertFalse(ShadowDialog.getLatestDialog() instanceof SureFalseDialog);
        assertTrue(UserPrefs.isLoggedIn());
        assertFalse(main.isFinishing());
    }

    @Test
    public void backTwiceWithinTwoSecondsExits() throws Exception {
        MainActivity main = startLoggedIn();
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        // A real sleep past the two-second window, so the second press only shows the prompt again
        // instead of exiting.
        Thread.sleep(3000);
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        TestSupport.run(100);
        assertFalse(main.isFinishing());
        // This press falls within two seconds of the previous one, so MainActivity finishes.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        TestSupport.run(100);
        assertTrue(main.isFinishing());
    }

    @Test
    public void notificationPromptOnceWhenNotificationsAreOff() throws Exception {
        // With notifications off, MainActivity shows its prompt during startLoggedIn.
        shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).setNotificationsEnabled(false);
        MainActivity main = startLoggedIn();
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView sure = dialog.findViewById(R.id.tv_sure);
        assertEquals("设置", sure.getText().toString());
        sure.performClick();
        Intent settings = shadowOf(app).getNextStartedActivity();
        assertEquals("android.settings.APP_NOTIFICATION_SETTINGS", settings.getAction());
        assertFalse(dialog.isShowing());
        // A second MainActivity shows no new prompt: the latest dialog is still the first one.
        Robolectric.buildActivity(MainActivity.class).setup();
        assertEquals(dialog, ShadowDialog.getLatestDialog());
    }

    @Test
    public void environmentSwitchStoresAddressesAndClearsOnChange() throws Exception {
        // The stored environment is uat, and a stored token is what a change of environment must
        // clear.
        SpUtil.put("SP_ENV", "uat");
        SpUtil.put("SP_TOKEN", "t1");
        EnvironmentActivity env = Robolectric.buildActivity(EnvironmentActivity.class).setup().get();
        RecyclerView rv = env.findViewById(R.id.rv);
        assertEquals(8, rv.getAdapter().getItemCount());
        // the same environment keeps the prefs
        rv.findViewHolderForAdapterPosition(2).itemView.performClick();
        assertEquals("t1", SpUtil.getString("SP_TOKEN"));
        assertEquals(SplashActivity.class.getName(), nextStarted());
        assertTrue(env.isFinishing());
        // another one clears them
        env = Robolectric.buildActivity(EnvironmentActivity.class).setup().get();
        rv = env.findViewById(R.id.rv);
        // Position 7 may be off screen and unbound, and findViewHolderForAdapterPosition would
        // then return null, so it is scrolled to and laid out first.
        rv.scrollToPosition(7);
        TestSupport.run(100);
        rv.findViewHolderForAdapterPosition(7).itemView.performClick();
        assertEquals("", SpUtil.getString("SP_TOKEN"));
        assertEquals("dev", SpUtil.getString("SP_ENV"));
        assertEquals("https://backend-7.example/", SpUtil.getString("SP_IP"));
        assertEquals("https://h5-7.example/", SpUtil.getString("SP_H5_IP"));
        // ApiConfig reads the newly stored SP_IP, so the gateway address changes without a
        // restart.
        assertEquals("https://backend-7.example/", ApiConfig.getGatewayUrl());
        assertEquals(SplashActivity.class.getName(), nextStarted());
    }

    @Test
    public void killSelfServiceOpensThePackageAfterTheDelay() {
        // The service is asked to open this package after 3000 ms; at 2500 ms nothing has started,
        // and by 3200 ms the launcher activity has.
        Intent start = new Intent(app, KillSelfService.class).putExtra("PackageName", app.getPackageName()).putExtra("Delayed", 3000L);
        Robolectric.buildService(KillSelfService.class, start).create().startCommand(0, 1);
        TestSupport.run(2500);
        assertNull(shadowOf(app).peekNextStartedActivity());
        TestSupport.run(700);
        assertEquals(GuideActivity.class.getName(), nextStarted());
    }
}
