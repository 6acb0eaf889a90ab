/*
 * Covers the settings screen and login management (WeChat binding and the fingerprint switch)
 * against a gateway started per test by JobSession. Settings is checked for the version name, the
 * privacy-policy page, the cache size of a file written into the cache directory and clearing it.
 * Login management opens SetWechatActivity and confirms through AgreementDialog, then checks the
 * status shown once the screen resumes. The fingerprint test drives Robolectric's biometric
 * shadows. tearDown resets the stubbed WeChat user and the UserPrefs mock as well as stopping the
 * gateway.
 */
package com.valvovo.app.life.ui.activity;

import static com.valvovo.app.life.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.hardware.biometrics.BiometricManager;
import android.view.View;


import com.blankj.utilcode.util.AppUtils;
import com.umeng.socialize.UMShareAPI;
import com.valvovo.app.life.TestSupport;
import com.valvovo.app.life.ui.fragment.wechat.manage.SetBindWechatFragment;
import com.valvovo.app.life.ui.fragment.wechat.manage.SetUnbindWechatFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBiometricManager;
import org.robolectric.shadows.ShadowBiometricPrompt;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

import app.dialog.AgreementDialog;
import app.util.SpUtil;
import app.util.UserPrefs;
import gateway.GatewayServer;

/** M11 settings and M12 login management (fingerprint switch, WeChat bind / unbind) against the gateway. */
@RunWith(RobolectricTestRunner.class)
public class SettingsJobsTest {

    private GatewayServer gateway;
    /**
     * The Robolectric application, for the cache directory and the started-activity record.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        gateway = JobSession.start();
    }

    @After
    public void tearDown() {
        gateway.stop();
        // The WeChat user and the UserPrefs mock outlive a single test, so both are reset here.
        UMShareAPI.setWeChatUser(null, null, null);
        UserPrefs.disableMock();
    }

    /**
     * The latest dialog must be an AgreementDialog; true clicks its confirm view, false its cancel
     * view.
     */
    private static void sure(boolean sure) {
        AgreementDialog dialog = (AgreementDialog) ShadowDialog.getLatestDialog();
        (sure ? dialog.getSureView() : dialog.getCancelView()).performClick();
    }

    /** M11: version, a document page, cache size and clear (logout: AccountJobsTest). */
    @Test
    public void settingsShowDocumentsAndClearCache() throws Exception {
        JobSession.login("zhangsan", "Abc12345");
        File cached = new File(app.getCacheDir(), "picture.bin");
        try (FileOutputStream out = new FileOutputStream(cached)) {
            // 3 * 1024 = 3072 bytes of cache, which the settings screen shows as "3.00KB".
            out.write(new byte[3 * 1024]);
        }
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals(AppUtils.getAppVersionName(), settings.tvVersion.getText().toString());
        assertEquals("3.00KB", settings.cacheSizeText.getText().toString());

        JobSession.clearStarted();
        settings.rlPrivate.performClick();
        assertTrue(waitFor(() -> shadowOf(app).peekNextStartedActivity() != null));
        Intent doc = shadowOf(app).getNextStartedActivity();
        assertEquals(X5WebActivityNoToken.class.getName(), doc.getComponent().getClassName());
        // The privacy entry opens the no-token web activity on doc/yszc.html with a matching
        // title; the URL is the failure message.
        assertTrue(doc.getStringExtra("url"), doc.getStringExtra("url").endsWith("doc/yszc.html"));
        assertEquals("隐私政策", doc.getStringExtra("linkTitle"));

        settings.cacheLayout.performClick();
        assertTrue(waitFor(() -> !cached.exists()));
        // After clearing, the file is gone and the size reads "0M", a different unit from the
        // non-zero form.
        assertEquals("0M", settings.cacheSizeText.getText().toString());
        assertEquals("清除缓存成功！", JobSession.toast());
    }

    /** M12: the bound WeChat shows, unbinding and binding it again change the state LoginManage shows. */
    @Test
    public void loginManagementUnbindsAndBindsWeChat() {
        // This account starts with WeChat bound and the fingerprint not enabled.
        JobSession.login("wangwu", "Wang5678");
        ActivityController<LoginManageActivity> controller = Robolectric.buildActivity(LoginManageActivity.class).setup();
        LoginManageActivity manage = controller.get();
        assertTrue(waitFor(() -> "已绑定".equals(manage.tvBindWechatStatus.getText().toString())));
        assertEquals("未开启", manage.tvBindFingerStatus.getText().toString());

        JobSession.clearStarted();
        manage.findViewById(com.valvovo.app.life.R.id.click_set_wechat).performClick();
        // The management screen is paused while SetWechatActivity is open and resumed after it
        // finishes, like a real return; the new status is checked only after the resume.
        controller.pause();
        SetWechatActivity unbind = (SetWechatActivity) TestSupport.nextActivity();
        TestSupport.run(200);
        SetUnbindWechatFragment page = JobSession.fragment(unbind, SetUnbindWechatFragment.class);
        assertFalse(page.isHidden());
        page.btnCommit.performClick();
        // Unbinding needs the AgreementDialog confirm before the screen finishes.
        sure(true);
        assertTrue(waitFor(unbind::isFinishing));
        controller.resume();
        assertTrue(waitFor(() -> "去绑定".equals(manage.tvBindWechatStatus.getText().toString())));

        // Stubs the WeChat user the bind step will receive: union id, nickname and avatar URL.
        UMShareAPI.setWeChatUser("wx-union-0003", "王五", "http://127.0.0.1/img/wx.png");
        TestSupport.run(1000);
        manage.findViewById(com.valvovo.app.life.R.id.click_set_wechat).performClick();
        controller.pause();
        SetWechatActivity bind = (SetWechatActivity) TestSupport.nextActivity();
        TestSupport.run(200);
        SetBindWechatFragment bindPage = JobSession.fragment(bind, SetBindWechatFragment.class);
        assertFalse(bindPage.isHidden());
        bindPage.btnCommit.performClick();
        assertTrue(waitFor(bind::isFinishing));
        // Binding needs no dialog; it finishes with the success toast, and the status reads bound
        // again after the resume.
        assertEquals("绑定成功", JobSession.toast());
        controller.resume();
        assertTrue(waitFor(() -> "已绑定".equals(manage.tvBindWechatStatus.getText().toString())));
    }

    /** M12: the fingerprint switch binds after a matching finger and turns off after a confirm; without an enrolled finger the code's hint shows. */
    @Test
    public void fingerprintSwitchBindsAfterAuthentication() {
        JobSession.login("zhangsan", "Abc12345");
        SetFingerActivity finger = Robolectric.buildActivity(SetFingerActivity.class).setup().get();
        ShadowBiometricManager biometrics = Shadow.extract(finger.getSystemService(BiometricManager.class));
        // With no usable biometric, turning the switch on shows the setup hint toast and binds
        // nothing.
        biometrics.setCanAuthenticate(false);
        finger.switchOff.performClick();
        TestSupport.run(200);
        assertEquals("请先在本机系统里设置开通指纹识别功能后才能使用此功能！", JobSession.toast());
        assertFalse(UserPrefs.isFingerprintBound());

        biometrics.setCanAuthenticate(true);
        // Once a strong biometric can authenticate, the switch opens a BiometricPrompt; a
        // successful authentication binds the fingerprint and finishes the screen, and the toast
        // is the failure message.
        biometrics.setAuthenticatorType(BiometricManager.Authenticators.BIOMETRIC_STRONG);
        TestSupport.run(1100);
        finger.switchOff.performClick();
        TestSupport.run(200);
        assertNotNull(ShadowBiometricPrompt.getCurrentPrompt());
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();
        assertTrue(JobSession.toast(), waitFor(finger::isFinishing));
        assertTrue(UserPrefs.isFingerprintBound());

        SetFingerActivity off = Robolectric.buildActivity(SetFingerActivity.class).setup().get();
        // A fresh screen with the fingerprint bound shows the on switch; turning it off takes a
        // confirm and unbinds at once, finishing the screen.
        assertEquals(View.VISIBLE, off.switchOn.getVisibility());
        TestSupport.run(1100);
        off.switchOn.performClick();
        sure(true);
        assertFalse(UserPrefs.isFingerprintBound());
        assertTrue(off.isFinishing());
    }
}
