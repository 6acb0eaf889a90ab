/*
 * Robolectric tests that drive LoginActivity's panels and the carrier one-tap page against a
 * gateway started for each test. Each test then checks the UserPrefs login state and which
 * activity opens next. setUp starts a fresh gateway. tearDown stops it and clears the SIM number
 * and WeChat user that tests set on the SDK classes, so one test's identity does not carry into
 * the next. ClickThrottle.lastClickTimes is cleared before a repeated tap so the throttle does not
 * swallow it. The post helper calls the gateway directly as a second client, both to set up
 * sessions and to check results on the server side.
 */
package app.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.hardware.biometrics.BiometricManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.DeviceUtils;
import com.rich.oauth.core.RichAuth;
import com.umeng.socialize.UMShareAPI;
import com.valvovo.app.life.R;
import com.valvovo.app.life.TestSupport;
import com.valvovo.app.life.ui.activity.ChangePasswordActivity;
import com.valvovo.app.life.ui.activity.GuideActivity;
import com.valvovo.app.life.ui.activity.LoginActivity;
import com.valvovo.app.life.ui.activity.MainActivity;
import com.valvovo.app.life.ui.activity.SetWechatLoginActivity;
import com.valvovo.app.life.ui.fragment.wechat.login.SetWechatLoginAccountFragment;
import com.valvovo.app.life.ui.fragment.wechat.login.SetWechatLoginSmsFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBiometricManager;
import org.robolectric.shadows.ShadowBiometricPrompt;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.function.Predicate;

import app.dialog.AgreementDialog;
import app.util.AppConfig;
import app.ui.binding.OauthPwdBinding;
import app.ui.binding.SmsOauthBinding;
import app.util.ClickThrottle;
import app.util.RsaUtil;
import app.util.SpUtil;
import app.util.UserPrefs;
import gateway.GatewayServer;

/** L1-L5: the carrier page and the login panels of LoginActivity, against the replacement gateway. */
@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest {

    /**
     * Compared whole against the content of the agreement dialog that appears when the account
     * already has a session on another device.
     */
    private static final String KICK_OUT = "您的账号已在其他设备登录，是否继续当前登录并强制退出另一台设备上的账号?";

    private GatewayServer gateway;

    @Before
    public void setUp() {
        // A fresh gateway per test, so sessions, codes and password changes never carry over
        // between tests.
        gateway = TestSupport.startGateway();
    }

    @After
    public void tearDown() {
        gateway.stop();
        // Clears the identities some tests set, so a later test sees no SIM number and no WeChat
        // user.
        RichAuth.setSimNumber(null, null);
        UMShareAPI.setWeChatUser(null, null, null);
    }

    @Test
    public void launcherReachesCarrierPageAndSimLoginOpensMain() {
        // Marks the guide as already seen, so GuideActivity goes straight on instead of showing
        // its pages.
        SpUtil.put("isFirstIn", true);
        RichAuth.setSimNumber("13800000001", "1");
        Robolectric.buildActivity(GuideActivity.class).setup();
        // The next activity is created only after GuideActivity has really started it.
        assertTrue(TestSupport.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null));
        TestSupport.nextActivity();
        tapCarrierLogin();
        assertTrue(TestSupport.waitFor(UserPrefs::isLoggedIn));
        // The stored user info must carry the agent code of the account behind the SIM number.
        assertEquals("A0001", UserPrefs.getUserInfo().getData().getAgentCode());
        assertEquals(MainActivity.class, TestSupport.nextActivity().getClass());
    }

    @Test
    public void carrierPageIconsOpenLoginActivityWithTheirType() {
        RichAuth.setSimNumber("13800000001", "1");
        // Each row pairs a carrier-page icon with the loginType extra it must start LoginActivity
        // with.
        int[][] icons = {{R.id.oauth_pwd_icon, 1}, {R.id.oauth_sms_icon, 3}, {R.id.oauth_wechat_icon, 5}};
        for (int[] icon : icons) {
            LoginActivity activity = open(LoginActivity.LOGIN_TYPE_PWD);
            // Clearing the recorded starts makes getNextStartedActivity return this icon's Intent.
            // Clearing the throttle lets the repeated simIcon tap through.
            shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
            ClickThrottle.lastClickTimes.clear();
            activity.binding.footArea.simIcon.performClick();
            assertTrue(TestSupport.waitFor(() -> carrierPage() != null));
            carrierPage().getWindow().getDecorView().findViewById(icon[0]).performClick();
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
            assertEquals(icon[1], next.getIntExtra("loginType", 0));
            // Dismissed so that carrierPage() in the next round finds the newly opened page and
            // not this one.
            carrierPage().dismiss();
        }
        // the fingerprint icon shows once a fingerprint is bound, and asks for the agreement first
        UserPrefs.setFingerprintBinding(true);
        AppConfig.userDirty = false;
        ShadowBiometricManager biometric = Shadow.extract(RuntimeEnvironment.getApplication().getSystemService(BiometricManager.class));
        // Makes the biometric check pass, so the fingerprint icon is offered.
        biometric.setCanAuthenticate(true);
        LoginActivity activity = open(LoginActivity.LOGIN_TYPE_PWD);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        ClickThrottle.lastClickTimes.clear();
        activity.binding.footArea.simIcon.performClick();
        assertTrue(TestSupport.waitFor(() -> carrierPage() != null));
        carrierPage().getWindow().getDecorView().findViewById(R.id.oauth_finger_icon).performClick();
        ((AgreementDialog) ShadowDialog.getLatestDialog()).getSureView().performClick();
        // The fingerprint route starts LoginActivity with type 4 only after the agreement dialog
        // has been confirmed.
        assertEquals(4, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getIntExtra("loginType", 0));
    }

    @Test
    public void simLoginFromLoginScreenAsksBeforeEndingTheOtherDevicesSession() throws Exception {
        // A session on another device, so the SIM login below runs into the already-logged-in
        // case.
        String otherToken = loginElsewhere("zhangsan");
        RichAuth.setSimNumber("13800000001", "1");
        LoginActivity activity = open(LoginActivity.LOGIN_TYPE_PWD);
        activity.binding.footArea.simIcon.performClick();
        tapCarrierLogin();
        assertTrue(TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AgreementDialog));
        AgreementDialog ask = (AgreementDialog) ShadowDialog.getLatestDialog();
        assertEquals(KICK_OUT, ask.getContentView().getText().toString());
        // While the question is showing, nothing is logged in yet.
        assertFalse(UserPrefs.isLoggedIn());
        ask.getSureView().performClick();
        assertTrue(TestSupport.waitFor(UserPrefs::isLoggedIn));
        // After the takeover the other device's token gets code "501" from the status query.
        assertEquals("501", post("app_token/querystatus", null, null, "token", otherToken).getString("code"));
    }

    @Test
    public void passwordLoginOpensMainLoggedIn() {
        LoginActivity activity = open(LoginActivity.LOGIN_TYPE_PWD);
        OauthPwdBinding pwd = activity.binding.pwdArea;
        pwd.idInput.setText("zhangsan");
        pwd.passwordInput.setText("Abc12345");
        // checkButton is tapped before login in every password-panel flow here.
        pwd.checkButton.performClick();
        pwd.loginButton.performClick();
        assertTrue(TestSupport.waitFor(UserPrefs::isLoggedIn));
        assertEquals(MainActivity.class, TestSupport.nextActivity().getClass());
    }

    @Test
    public void passwordLoginChecksAccountPasswordAndAgreementFirst() {
        LoginActivity activity = open(LoginActivity.LOGIN_TYPE_PWD);
        OauthPwdBinding pwd = activity.binding.pwdArea;
        // With both fields empty, the login tap must show both field tips.
        pwd.checkButton.performClick();
        pwd.loginButton.performClick();
        assertEquals(View.VISIBLE, pwd.idTip.getVisibility());
        assertEquals(View.VISIBLE, pwd.passwordTip.getVisibility());

        pwd.idInput.setText("zhangsan");
        pwd.passwordInput.setText("Abc12345");
        pwd.checkButton.performClick();
        ClickThrottle.lastClickTimes.clear();
        pwd.loginButton.performClick();
        // Once the account is filled in its tip is hidden, and the agreement toast stops the
        // login.
        assertEquals(View.INVISIBLE, pwd.idTip.getVisibility());
        assertEquals("请先阅读并同意协议", toast());
        // Gives any stray request a second to finish before confirming nothing logged in.
        TestSupport.run(1000);
        assertFalse(UserPrefs.isLoggedIn());

        // Credentials the gateway rejects; with the agreement ticked, the request is sent and the
        // error toast comes back.
        pwd.idInput.setText("wangwu");
        pwd.passwordInput.setText("Wang1234");
        pwd.agreeCheck.setChecked(true);
        ClickThrottle.lastClickTimes.clear();
        pwd.loginButton.performClick();
        assertTrue(TestSupport.waitFor(() -> "账号或密码错误".equals(toast())));
        assertFalse(UserPrefs.isLoggedIn());
    }

    @Test
    public void passwordFirstLoginChangesThePasswordThenOpensMain() throws Exception {
        LoginActivity activity = open(LoginActivity.LOGIN_TYPE_PWD);
        OauthPwdBinding pwd = activity.binding.pwdArea;
        pwd.idInput.setText("lisi");
        pwd.passwordInput.setText("Lisi2024");
        pwd.checkButton.performClick();
        pwd.loginButton.performClick();
        // On a first login the app stores the entered password and leaves the user logged out
        // until the password is changed.
        assertTrue(TestSupport.waitFor(() -> !SpUtil.getString("SP_OLD_PASSWORD", "").isEmpty()));
        Activity next = TestSupport.nextActivity();
        assertEquals(ChangePasswordActivity.class, next.getClass());
        assertTrue(next.getIntent().getBooleanExtra("isHome", false));
        ChangePasswordActivity change = (ChangePasswordActivity) next;
        // The change screen opens with the old password already filled in.
        assertEquals("Lisi2024", change.etOldPassword.getText().toString());
        assertFalse(UserPrefs.isLoggedIn());

        change.etNewPassword.setText("Lisi2025ab");
        change.etNewPassword2.setText("Lisi2025ab");
        change.tvConfirm.performClick();
        assertTrue(TestSupport.waitFor(UserPrefs::isLoggedIn));
        assertEquals(MainActivity.class, TestSupport.nextActivity().getClass());
        // On the server the old password no longer works, and logging in with the new one reports
        // isFirstLogin "0".
        assertEquals("账号或密码错误", post("login/loginApp", null, null, signedLogin("lisi", "Lisi2024", DeviceUtils.getUniqueDeviceId())).getString("msg"));
        JSONObject again = post("login/loginApp", null, null, signedLogin("lisi", "Lisi2025ab", DeviceUtils.getUniqueDeviceId()));
        assertEquals("0", again.getJSONObject("data").getString("isFirstLogin"));
    }

    @Test
    public void smsLoginSendsCodeRefusesAWrongOneAndLogsIn() {
        LoginActivity activity = open(LoginActivity.LOGIN_TYPE_SMS);
        SmsOauthBinding sms = activity.binding.smsArea;
        sms.mobileInput.setText("13800000001");
        sms.smsButton.performClick();
        assertTrue(TestSupport.waitFor(() -> sms.waitLayout.getVisibility() == View.VISIBLE));
        // The code the gateway generated for this number.
        String code = TestSupport.smsCode("13800000001");
        // Picks a code that is sure to differ from the real one: "111111" if the real code is
        // "000000", otherwise "000000".
        sms.smsInput.setText(code.equals("000000") ? "111111" : "000000");
        sms.checkButton.performClick();
        TestSupport.run(1000);
        sms.loginButton.performClick();
        // The message shows the last toast if this wait times out.
        assertTrue(String.valueOf(toast()), TestSupport.waitFor(() -> "验证码错误".equals(toast())));
        assertFalse(UserPrefs.isLoggedIn());
        sms.smsInput.setText(code);
        TestSupport.run(1000);
        sms.loginButton.performClick();
        assertTrue(TestSupport.waitFor(UserPrefs::isLoggedIn));
        assertEquals(MainActivity.class, TestSupport.nextActivity().getClass());
    }

    @Test
    public void fingerprintLoginAfterTheSystemPromptSucceeds() throws Exception {
        String device = DeviceUtils.getUniqueDeviceId();
        // Logs in and binds the account for fingerprint use on this device's code, as an earlier
        // session would have done.
        JSONObject data = post("login/loginApp", null, null, signedLogin("zhangsan", "Abc12345", device)).getJSONObject("data");
        post("login/bindAccount", data.getString("token"), "A0001", "loginType", "point", "deviceCode", device);
        // The stored agent code and the binding flag together make LoginActivity offer the
        // fingerprint panel.
        SpUtil.put("SP_AGENT_CODE", "A0001");
        UserPrefs.setFingerprintBinding(true);
        ShadowBiometricManager biometric = Shadow.extract(RuntimeEnvironment.getApplication().getSystemService(BiometricManager.class));
        biometric.setCanAuthenticate(true);

        LoginActivity activity = open(LoginActivity.LOGIN_TYPE_FINGER);
        assertEquals(View.VISIBLE, activity.binding.fingerArea.container.getVisibility());
        activity.binding.fingerArea.fingerButton.performClick();
        TestSupport.run(500);
        // One failed match shows the mismatch toast and keeps the prompt open; the next success
        // logs in.
        ShadowBiometricPrompt.failCurrentSessionOnce();
        TestSupport.run(200);
        assertEquals("验证不符！", toast());
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();
        assertTrue(TestSupport.waitFor(UserPrefs::isLoggedIn));
        assertEquals(MainActivity.class, TestSupport.nextActivity().getClass());
    }

    @Test
    public void wechatLoginOfBoundUserOpensMain() {
        UMShareAPI.setWeChatUser("wx-union-0003", "王五", "icon.png");
        open(LoginActivity.LOGIN_TYPE_WECHAT);
        assertTrue(TestSupport.waitFor(UserPrefs::isLoggedIn));
        assertEquals(MainActivity.class, TestSupport.nextActivity().getClass());
        // A bound WeChat user logs in straight away, and the agent code of the bound account is
        // stored.
        assertEquals("A0003", SpUtil.getString("SP_AGENT_CODE"));
    }

    @Test
    public void refusedWechatShowsNoPanelUntilTheFooterChoosesOne() {
        LoginActivity activity = open(LoginActivity.LOGIN_TYPE_WECHAT);
        // With no WeChat user set, authorization fails and a toast reports it.
        assertTrue(TestSupport.waitFor(() -> "授权失败".equals(toast())));
        // After the failure neither panel is shown.
        assertEquals(View.GONE, activity.binding.pwdArea.container.getVisibility());
        assertEquals(View.GONE, activity.binding.smsArea.contentLayout.getVisibility());
        activity.binding.footArea.pwdIcon.performClick();
        // The footer icon opens only the password panel.
        assertEquals(View.VISIBLE, activity.binding.pwdArea.container.getVisibility());
        assertEquals(View.GONE, activity.binding.smsArea.contentLayout.getVisibility());
    }

    @Test
    public void unboundWechatGoesThroughAccountAndSmsSteps() throws Exception {
        UMShareAPI.setWeChatUser("wx-union-new", "新用户", "icon.png");
        open(LoginActivity.LOGIN_TYPE_WECHAT);
        assertTrue(TestSupport.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null));
        FragmentActivity bind = (FragmentActivity) TestSupport.nextActivity();
        // An unbound WeChat user is sent to the binding flow rather than logged in.
        assertEquals(SetWechatLoginActivity.class, bind.getClass());
        SetWechatLoginAccountFragment account = fragment(bind, SetWechatLoginAccountFragment.class);
        account.etInput.setText("zhangsan");
        account.btnCommit.performClick();
        // Committing the account step swaps in the SMS step, which is found once the fragment
        // transaction has run.
        assertTrue(TestSupport.waitFor(() -> fragment(bind, SetWechatLoginSmsFragment.class) != null));
        SetWechatLoginSmsFragment sms = fragment(bind, SetWechatLoginSmsFragment.class);
        sms.clickGetSms.performClick();
        sms.etInput.setText(TestSupport.smsCode("13800000001"));
        sms.btnCommit.performClick();
        assertTrue(TestSupport.waitFor(UserPrefs::isLoggedIn));
        assertEquals(MainActivity.class, TestSupport.nextActivity().getClass());
        // With the new session, the server confirms that the WeChat account is now bound.
        assertEquals("200", post("login/checkWxBind", SpUtil.getString("SP_TOKEN"), "A0001").getString("code"));
    }

    // ---- helpers

    private static LoginActivity open(int loginType) {
        // setup() takes the activity through create, start and resume, so it is ready to be
        // tapped.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class).putExtra("loginType", loginType);
        return Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
    }

    /** Ticks the agreement on the carrier's page and taps its login button. */
    private static void tapCarrierLogin() {
        assertTrue(TestSupport.waitFor(() -> carrierPage() != null));
        View page = carrierPage().getWindow().getDecorView();
        // The first CheckBox on the page is taken to be the agreement box.
        find(page, CheckBox.class, v -> true).setChecked(true);
        // contentEquals is used because getText returns a CharSequence, which may be spanned.
        find(page, TextView.class, v -> "本机号码一键登录".contentEquals(v.getText())).performClick();
    }

    /** The carrier SDK's auth page (a full-screen dialog), when it shows. */
    private static Dialog carrierPage() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Only a dialog that is showing and contains oauth_sim_operator counts, which keeps
        // AgreementDialog and toasts from being mistaken for the carrier page.
        return dialog != null && dialog.isShowing() && dialog.findViewById(R.id.oauth_sim_operator) != null ? dialog : null;
    }

    private static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> cls) {
        // Looks only at top-level fragments of the support manager and returns the first one of
        // the class, or null.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) {
                return cls.cast(f);
            }
        }
        return null;
    }

    private static <T extends View> T find(View view, Class<T> cls, Predicate<T> test) {
        // Depth-first: the view itself is tested before its children, and the first match wins.
        if (cls.isInstance(view) && test.test(cls.cast(view))) {
            return cls.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), cls, test);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Text of the latest toast (blankj ToastUtils shows a custom view). */
    private static String toast() {
        // Runs the looper briefly so a toast that has been posted but not shown yet gets counted.
        TestSupport.run(100);
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        // A toast without a custom view uses the shadow's text; otherwise the first TextView
        // inside its view is read.
        if (toast.getView() == null) {
            return ShadowToast.getTextOfLatestToast();
        }
        TextView text = find(toast.getView(), TextView.class, v -> true);
        return text == null ? null : text.getText().toString();
    }

    private static Object[] signedLogin(String user, String password, String device) throws Exception {
        String pwd = RsaUtil.encrypt(password);
        // A millisecond timestamp, which is part of both the signature and the request body.
        String ts = String.valueOf(System.currentTimeMillis());
        StringBuilder sign = new StringBuilder();
        // The signature is the MD5 hex of user, encrypted password, timestamp and a fixed suffix
        // joined in that order.
        for (byte b : MessageDigest.getInstance("MD5").digest((user + pwd + ts + "LOGIN_SALT_PLACEHOLDER").getBytes(StandardCharsets.UTF_8))) {
            sign.append(String.format("%02x", b));
        }
        // Alternating keys and values, in the form post expects.
        return new Object[]{"userName", user, "passWord", pwd, "timestamp", ts, "signStr", sign.toString(), "deviceCode", device};
    }

    /** Logs the account in from another phone; returns that session's token. */
    private String loginElsewhere(String user) throws Exception {
        // A device code different from this phone's, so the gateway records a session on a second
        // device.
        return post("login/loginApp", null, null, signedLogin(user, "Abc12345", "other-phone")).getJSONObject("data").getString("token");
    }

    /** A request straight to the gateway, as another client would send it. */
    private JSONObject post(String path, String token, String agentCode, Object... keyValues) throws Exception {
        JSONObject body = new JSONObject();
        // keyValues alternate key and value; an odd count throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < keyValues.length; i += 2) {
            body.put((String) keyValues[i], keyValues[i + 1]);
        }
        // Paths starting with app_token are used as given, and every other path is put under
        // app/api/.
        String url = "http://127.0.0.1:" + gateway.port() + "/" + (path.startsWith("app_token") ? path : "app/api/" + path);
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        // The token and agentCode headers are sent together, and only when a token is given.
        if (token != null) {
            c.setRequestProperty("token", token);
            c.setRequestProperty("agentCode", agentCode);
        }
        try (OutputStream os = c.getOutputStream()) {
            os.write(body.toJSONString().getBytes(StandardCharsets.UTF_8));
        }
        // Reads the whole response body and parses it as one JSON object.
        return JSON.parseObject(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8));
    }
}
