/*
 * Drives the password screens of a Robolectric-built app against a local gateway: changing the
 * password from login management, resetting it while logged in by SMS code or by ID number, and
 * the rule PasswordValidator applies on its own. Each screen test logs in through JobSession,
 * builds the activity, fills its fields, clicks the commit views and then checks toasts, login
 * state or which reset fragment is showing. setUp and tearDown wrap every test in its own gateway
 * from JobSession.start, so no server state carries from one test to the next.
 */
package com.valvovo.app.life.ui.activity;

import static com.valvovo.app.life.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.valvovo.app.life.R;
import com.valvovo.app.life.TestSupport;
import com.valvovo.app.life.ui.fragment.pwd.reset.ResetPwdChooseFragment;
import com.valvovo.app.life.ui.fragment.pwd.reset.ResetPwdCommitFragment;
import com.valvovo.app.life.ui.fragment.pwd.reset.ResetPwdIdFragment;
import com.valvovo.app.life.ui.fragment.pwd.reset.ResetPwdSmsFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.util.ClickThrottle;
import app.util.PasswordValidator;
import app.util.UserPrefs;
import gateway.GatewayServer;

/** M13 change password and M14 reset password while logged in, against the gateway; the password rule. */
@RunWith(RobolectricTestRunner.class)
public class PasswordJobsTest {

    /**
     * Started in setUp and stopped in tearDown, so each test gets a fresh one.
     */
    private GatewayServer gateway;

    @Before
    public void setUp() {
        gateway = JobSession.start();
    }

    @After
    public void tearDown() {
        gateway.stop();
    }

    /**
     * Overwrites the old, new and repeated password fields, clicks confirm and runs TestSupport
     * for 300 before returning, so a caller can read the resulting toast right away; calling it
     * twice replaces the earlier input rather than adding to it.
     */
    private static void type(ChangePasswordActivity screen, String old, String password, String again) {
        screen.etOldPassword.setText(old);
        screen.etNewPassword.setText(password);
        screen.etNewPassword2.setText(again);
        screen.tvConfirm.performClick();
        TestSupport.run(300);
    }

    /** M13 from login management: a mistyped confirmation is refused; the change ends the session, and only the new password logs in. */
    @Test
    public void changePasswordFromLoginManagement() {
        JobSession.login("zhangsan", "Abc12345");
        LoginManageActivity manage = Robolectric.buildActivity(LoginManageActivity.class).setup().get();
        // Empties the record of started activities, so nextActivity returns the screen this click
        // opens and not one started during login.
        JobSession.clearStarted();
        manage.findViewById(R.id.click_change_pwd).performClick();
        ChangePasswordActivity screen = (ChangePasswordActivity) TestSupport.nextActivity();
        // Opened from login management, the old-password field starts empty.
        assertEquals("", screen.etOldPassword.getText().toString());

        // The old password is right and the new one passes the rule, but the repeat differs in its
        // last digit; the expected toast is the rule-failure text, so a mismatch is reported the
        // same way as a bad password.
        type(screen, "Abc12345", "Abc99999", "Abc99998");
        assertEquals("密码不符合规范，请检查。", JobSession.toast());

        type(screen, "Abc12345", "Abc99999", "Abc99999");
        assertTrue(waitFor(() -> ShadowToast.showedToast("密码修改成功")));
        // A successful change ends the session.
        assertFalse(UserPrefs.isLoggedIn());

        // The old password is now refused with the gateway's wrong-account-or-password toast.
        JobSession.submitLogin("zhangsan", "Abc12345");
        assertTrue(waitFor(() -> "账号或密码错误".equals(JobSession.toast())));
        // Empties ClickThrottle's recorded click times, so the second login submit, coming
        // straight after the first, is not held back.
        ClickThrottle.lastClickTimes.clear();
        JobSession.submitLogin("zhangsan", "Abc99999");
        assertTrue(waitFor(UserPrefs::isLoggedIn));
    }

    /** The password rule: 8-20 printable characters with a letter and a digit. */
    @Test
    public void passwordRule() {
        // Length bounds: 8 characters pass. The 20-character string, six "a1!" groups plus "a1",
        // also passes.
        assertTrue(PasswordValidator.isValid("Abc12345"));
        assertTrue(PasswordValidator.isValid("a1!a1!a1!a1!a1!a1!a1"));
        // 7 characters fail, and the 20-character string with an "x" added (21) fails.
        assertFalse(PasswordValidator.isValid("Abc1234"));
        assertFalse(PasswordValidator.isValid("a1!a1!a1!a1!a1!a1!a1x"));
        // Letters alone or digits alone fail even at 8 characters.
        assertFalse(PasswordValidator.isValid("abcdefgh"));
        assertFalse(PasswordValidator.isValid("12345678"));
        // A space or leading Chinese characters make the password fail although length, letter and
        // digit are all there; null gives false instead of throwing.
        assertFalse(PasswordValidator.isValid("Abc 12345"));
        assertFalse(PasswordValidator.isValid("密码abc12345"));
        assertFalse(PasswordValidator.isValid(null));
    }

    /** M14 by SMS: account check, code sent to the account's phone, code checked, new password set. */
    @Test
    public void resetPasswordBySms() {
        JobSession.login("zhangsan", "Abc12345");
        ResetPwdActivity reset = Robolectric.buildActivity(ResetPwdActivity.class).setup().get();
        ResetPwdChooseFragment choose = JobSession.fragment(reset, ResetPwdChooseFragment.class);
        // pendingLabel is set once the account lookup answers; the masked phone shown is the same
        // number whose SMS code is read below.
        assertTrue(waitFor(() -> reset.pendingLabel != null));
        assertEquals("138****0001", reset.pendingText);
        choose.resetPwdBySms.performClick();
        TestSupport.run(200);
        ResetPwdSmsFragment sms = JobSession.fragment(reset, ResetPwdSmsFragment.class);
        assertFalse(sms.isHidden());

        // The code is requested here and then read back from TestSupport by the account's full
        // phone number.
        sms.clickGetSms.performClick();
        String code = TestSupport.smsCode("13800000001");
        TestSupport.run(1100);
        sms.etInput.setText(code);
        sms.btnCommit.performClick();
        ResetPwdCommitFragment commit = JobSession.fragment(reset, ResetPwdCommitFragment.class);
        // The commit fragment is shown only after the gateway accepts the code.
        assertTrue(waitFor(() -> !commit.isHidden()));

        commit.etNewPassword.setText("Abc54321");
        commit.etNewPassword2.setText("Abc54321");
        commit.btnCommit.performClick();
        // A successful reset finishes the activity and leaves the success toast.
        assertTrue(waitFor(reset::isFinishing));
        assertEquals("重置登录密码成功！", JobSession.toast());
    }

    /** M14 by ID number: a wrong number gets the gateway's answer and stays; the right one leads to the new password. */
    @Test
    public void resetPasswordByIdRefusesWrongNumber() {
        JobSession.login("zhangsan", "Abc12345");
        ResetPwdActivity reset = Robolectric.buildActivity(ResetPwdActivity.class).setup().get();
        assertTrue(waitFor(() -> reset.pendingLabel != null));
        JobSession.fragment(reset, ResetPwdChooseFragment.class).resetPwdById.performClick();
        TestSupport.run(200);
        ResetPwdIdFragment id = JobSession.fragment(reset, ResetPwdIdFragment.class);
        assertFalse(id.isHidden());

        // This number differs from the accepted one only in its last four digits.
        id.etInput.setText("110101199001019999");
        id.btnCommit.performClick();
        assertTrue(waitFor(() -> "证件号码不正确".equals(JobSession.toast())));
        // The refusal leaves the ID fragment showing, so a second number can be entered on the
        // same page.
        assertFalse(id.isHidden());

        TestSupport.run(1100);
        id.etInput.setText("110101199001011234");
        id.btnCommit.performClick();
        assertTrue(waitFor(() -> !JobSession.fragment(reset, ResetPwdCommitFragment.class).isHidden()));
    }
}
