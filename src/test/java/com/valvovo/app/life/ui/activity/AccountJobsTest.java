/*
 * Drives the forgot-password, logout and delete-account screens as a user would, and then checks
 * the outcome against the gateway itself. The checks use raw HTTP posts (loginApp, post) that
 * bypass the app's client and settings. Each test gets a fresh gateway from the seed in setUp, so
 * a password change or a deleted account never leaks into the next test. post reads the gateway
 * field for its port. Screens opened by the app are picked up through TestSupport.nextActivity or
 * peeked with nextStarted.
 */
package com.valvovo.app.life.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.valvovo.app.life.R;
import com.valvovo.app.life.TestSupport;
import com.valvovo.app.life.ui.fragment.pwd.forget.ForgetPwdAccountFragment;
import com.valvovo.app.life.ui.fragment.pwd.forget.ForgetPwdCommitFragment;
import com.valvovo.app.life.ui.fragment.pwd.forget.ForgetPwdSmsFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import app.dialog.AgreementDialog;
import app.dialog.SureFalseDialog;
import app.ui.binding.OauthPwdBinding;
import app.util.RsaUtil;
import app.util.SpUtil;
import app.util.UserPrefs;
import gateway.GatewayServer;

/** L6 forgot password, L7 logout, L8 delete account, against the replacement gateway. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    /**
     * Set in setUp for each test; post uses its port to reach the same server the app talks to.
     */
    private GatewayServer gateway;

    @Before
    public void setUp() {
        // startGateway also clears stored settings and click times, so zhangsan starts with the
        // seed password and an active account.
        gateway = TestSupport.startGateway();
    }

    @After
    public void tearDown() {
        gateway.stop();
    }

    @Test
    public void forgotPasswordSetsANewPasswordTheGatewayAccepts() throws Exception {
        // The login screen is opened directly with loginType 1, so the password panel's forget
        // link can be tapped.
        LoginActivity login = openLogin();
        login.binding.pwdArea.forgetText.performClick();
        ForgetPwdActivity forget = (ForgetPwdActivity) TestSupport.nextActivity();
        ForgetPwdAccountFragment account = fragment(forget, ForgetPwdAccountFragment.class);
        // An account of only spaces must leave commit unclickable; the real account then enables
        // it.
        account.etInput.setText("   ");
        assertFalse(account.btnCommit.isClickable());
        account.etInput.setText("zhangsan");
        account.btnCommit.performClick();
        // The step changes only after the gateway replies. waitFor pumps the looper for up to
        // about ten seconds.
        assertTrue(TestSupport.waitFor(() -> forget.step == 2));

        ForgetPwdSmsFragment sms = fragment(forget, ForgetPwdSmsFragment.class);
        sms.clickGetSms.performClick();
        // The code is read from the gateway's printed SMS line for this phone, which the flow
        // reached from the account zhangsan.
        String code = TestSupport.smsCode("13800000001");
        // Lets the looper settle the SMS request for a second of virtual time before the code is
        // typed.
        TestSupport.run(1000);
        sms.etInput.setText(code);
        sms.btnCommit.performClick();
        assertTrue(TestSupport.waitFor(() -> forget.step == 3));

        ForgetPwdCommitFragment commit = fragment(forget, ForgetPwdCommitFragment.class);
        commit.etNewPassword.setText("Newpass123");
        commit.etNewPassword2.setText("Newpass124");
        commit.btnCommit.performClick();
        // toast() advances 100 ms first, so the mismatch toast has been posted before its text is
        // read.
        assertEquals("新密码录入不一致，请检查。", toast());
        commit.etNewPassword2.setText("Newpass123");
        // The second commit tap comes a second of virtual time after the first.
        TestSupport.run(1000);
        commit.btnCommit.performClick();
        // Success shows only as the activity finishing; the new password is then proven through
        // the gateway.
        assertTrue(TestSupport.waitFor(forget::isFinishing));

        // A login from another client must now accept the new password and reject the seed
        // password.
        assertEquals("200", loginApp("zhangsan", "Newpass123").getString("code"));
        assertEquals("账号或密码错误", loginApp("zhangsan", "Abc12345").getString("msg"));
    }

    @Test
    public void logoutAsksThenEndsTheTokenAndReturnsToLogin() throws Exception {
        String token = logIn();
        // Built directly rather than through navigation; the session stored by logIn is what it
        // acts on.
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        setting.findViewById(R.id.tv_logout).performClick();
        AgreementDialog ask = (AgreementDialog) ShadowDialog.getLatestDialog();
        // Cancel is tried first: after half a second of looper time the user must still be logged
        // in.
        ask.getCancelView().performClick();
        TestSupport.run(500);
        assertTrue(UserPrefs.isLoggedIn());

        setting.findViewById(R.id.tv_logout).performClick();
        ((AgreementDialog) ShadowDialog.getLatestDialog()).getSureView().performClick();
        assertTrue(TestSupport.waitFor(() -> !UserPrefs.isLoggedIn()));
        // Logout must also clear the stored token, not only the logged-in flag.
        assertEquals("", SpUtil.getString("SP_TOKEN"));
        // The gateway's querystatus reply for the old token must carry code "1111".
        assertEquals("1111", post("app_token/querystatus", "token", token).getString("code"));
        // peekNextStartedActivity does not consume the intent, so it can be read twice in one
        // condition. logIn already took the post-login screen, so the head of the queue is what
        // logout started.
        assertTrue(TestSupport.waitFor(() -> nextStarted() != null && LoginActivity.class.getName().equals(
                nextStarted().getComponent().getClassName())));
    }

    @Test
    public void deleteAccountAsksThenLogsOutForGood() throws Exception {
        String token = logIn();
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        setting.findViewById(R.id.rl_log_off).performClick();
        SureFalseDialog ask = (SureFalseDialog) ShadowDialog.getLatestDialog();
        // Only the start of the prompt is checked; the rest of the dialog text may vary.
        assertTrue(ask.getContentView().getText().toString().startsWith("您确定要注销当前账号吗？"));
        ask.getSureView().performClick();
        assertTrue(TestSupport.waitFor(() -> !UserPrefs.isLoggedIn()));
        assertEquals("1111", post("app_token/querystatus", "token", token).getString("code"));
        // The gateway must refuse the deleted account even with its correct password.
        assertEquals("该账号已注销", loginApp("zhangsan", "Abc12345").getString("msg"));
        assertTrue(TestSupport.waitFor(() -> nextStarted() != null && LoginActivity.class.getName().equals(
                nextStarted().getComponent().getClassName())));
    }

    // ---- helpers

    private static LoginActivity openLogin() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class).putExtra("loginType", 1);
        return Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
    }

    /** Logs zhangsan in through the password panel; returns the session token. */
    private static String logIn() {
        OauthPwdBinding pwd = openLogin().binding.pwdArea;
        pwd.idInput.setText("zhangsan");
        pwd.passwordInput.setText("Abc12345");
        pwd.checkButton.performClick();
        pwd.loginButton.performClick();
        assertTrue(TestSupport.waitFor(UserPrefs::isLoggedIn));
        TestSupport.nextActivity();
        return SpUtil.getString("SP_TOKEN");
    }

    private static Intent nextStarted() {
        return org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
    }

    private static <T extends Fragment> T fragment(ForgetPwdActivity activity, Class<T> cls) {
        // Returns the first fragment of the type in manager order. If there is none, it fails with
        // the class name.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) {
                return cls.cast(f);
            }
        }
        throw new AssertionError(cls.getSimpleName());
    }

    /**
     * A plain toast has no custom view and is read through ShadowToast. A custom view is read from
     * itself or its android.R.id.message child, and is null if neither is a TextView.
     */
    private static String toast() {
        TestSupport.run(100);
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null || toast.getView() == null) {
            return ShadowToast.getTextOfLatestToast();
        }
        View view = toast.getView();
        TextView text = view instanceof TextView ? (TextView) view : view.findViewById(android.R.id.message);
        return text == null ? null : text.getText().toString();
    }

    /** A password login as another client sends it (the password encrypted with the app's key, signed). */
    private JSONObject loginApp(String user, String password) throws Exception {
        // The password is encrypted with the app's key. signStr is the lowercase hex MD5 of user,
        // encrypted password, timestamp and the salt string, joined without separators.
        String pwd = RsaUtil.encrypt(password);
        String ts = String.valueOf(System.currentTimeMillis());
        StringBuilder sign = new StringBuilder();
        for (byte b : MessageDigest.getInstance("MD5").digest((user + pwd + ts + "LOGIN_SALT_PLACEHOLDER").getBytes(StandardCharsets.UTF_8))) {
            // %02x keeps the leading zero: byte 0x0a gives "0a", and byte -1 gives "ff". The 16
            // digest bytes make 32 characters.
            sign.append(String.format("%02x", b));
        }
        // The request reports its own device code instead of the test device's id.
        return post("app/api/login/loginApp", "userName", user, "passWord", pwd, "timestamp", ts, "signStr", sign.toString(),
                "deviceCode", "other-phone");
    }

    private JSONObject post(String path, String... keyValues) throws Exception {
        JSONObject body = new JSONObject();
        // The arguments are read as key/value pairs. An odd count throws
        // ArrayIndexOutOfBoundsException on the last key.
        for (int i = 0; i < keyValues.length; i += 2) {
            body.put(keyValues[i], keyValues[i + 1]);
        }
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + gateway.port() + "/" + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        try (OutputStream os = c.getOutputStream()) {
            os.write(body.toJSONString().getBytes(StandardCharsets.UTF_8));
        }
        // getInputStream throws an IOException for an HTTP error status, which fails the test
        // rather than returning a body.
        return JSON.parseObject(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8));
    }
}
