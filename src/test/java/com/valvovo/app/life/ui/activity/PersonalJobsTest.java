/*
 * Checks the personal-info screen and the order and policy list tabs in a Robolectric app backed
 * by a local gateway. The first test reads agent details masked by the screen. It then feeds a
 * generated JPEG through the picture selector's static result listener and downloads the uploaded
 * avatar over HTTP from the gateway address stored in SpUtil. After that it follows the
 * change-password entry. The second test needs no login and checks only view visibility and text
 * size as tabs are tapped.
 */
package com.valvovo.app.life.ui.activity;

import static com.valvovo.app.life.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;

import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.valvovo.app.life.R;
import com.valvovo.app.life.TestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Collections;

import app.util.SpUtil;
import gateway.GatewayServer;

/** M10 personal info (agent info, avatar upload, change password) and M15 order / policy list tabs. */
@RunWith(RobolectricTestRunner.class)
public class PersonalJobsTest {

    private GatewayServer gateway;
    /**
     * The Robolectric application, used to grant permissions, to find started activities through
     * its shadow and to place the picked image file.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        gateway = JobSession.start();
    }

    @After
    public void tearDown() {
        gateway.stop();
    }

    /** M10: masked agent info; a gallery pick goes up as the new avatar; change password opens from here. */
    @Test
    public void personalInfoShowsAgentAndUploadsAvatar() throws Exception {
        JobSession.login("zhangsan", "Abc12345");
        PersonalActivity personal = Robolectric.buildActivity(PersonalActivity.class).setup().get();
        // The agent code appears once the gateway answers; the name shows only its last character
        // unmasked, and the phone keeps its first three and last four digits.
        assertTrue(waitFor(() -> "A0001".contentEquals(personal.agentCodeView.getText())));
        assertEquals("**丰", personal.nameView.getText().toString());
        assertEquals("男", personal.sexView.getText().toString());
        assertEquals("138****0001", personal.phoneView.getText().toString());

        personal.rlHeader.performClick();
        View popup = PersonalActivity.getPopupWindow(personal).getContentView();
        // Cancelling the picture popup closes it without starting anything.
        popup.findViewById(R.id.rl_pop_pictrue_select_cancel).performClick();
        assertFalse(PersonalActivity.getPopupWindow(personal).isShowing());

        TestSupport.run(1000);
        // Storage permissions are granted before the second popup, and started activities are
        // cleared, so the library choice leads to a started picker activity that the wait below
        // can see.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        JobSession.clearStarted();
        personal.rlHeader.performClick();
        PersonalActivity.getPopupWindow(personal).getContentView().findViewById(R.id.rl_pop_pictrue_select_library).performClick();
        assertTrue(waitFor(() -> shadowOf(app).peekNextStartedActivity() != null));
        File picked = new File(app.getFilesDir(), "picked.jpg");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            // Writes a real 40x40 JPEG at quality 90 so the upload has image bytes to send.
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        LocalMedia media = new LocalMedia();
        media.setPath(picked.getPath());
        media.setRealPath(picked.getPath());
        // Calls the picture library's static listener directly with the one picked file, as the
        // picker would on a selection, which starts the avatar upload.
        PictureSelectionConfig.listener.onResult(Collections.singletonList(media));
        assertTrue(waitFor(() -> "头像修改成功".equals(JobSession.toast())));
        // The avatar is fetched back from the gateway under the agent code with "-1"; a 200 status
        // plus one readable byte (read returns -1 only at end of stream) shows a non-empty file
        // was stored.
        HttpURLConnection avatar = (HttpURLConnection) new URL(SpUtil.getString("SP_IP") + "avatar/A0001-1.jpg").openConnection();
        assertEquals(200, avatar.getResponseCode());
        try (InputStream in = avatar.getInputStream()) {
            assertTrue(in.read() >= 0);
        }

        JobSession.clearStarted();
        TestSupport.run(1000);
        personal.rlChangePsw.performClick();
        Intent change = shadowOf(app).getNextStartedActivity();
        assertEquals(ChangePasswordActivity.class.getName(), change.getComponent().getClassName());
        // The change-password screen is started with isHome false (the default passed here is
        // true, so a missing extra would fail), and the personal screen finishes.
        assertFalse(change.getBooleanExtra("isHome", true));
        assertTrue(personal.isFinishing());
    }

    /** M15: the order list's three tabs and the policy list's two tabs each highlight the chosen one, the first before any tap. */
    @Test
    public void orderAndPolicyTabsFollowTheTap() {
        OrderListActivity orders = Robolectric.buildActivity(OrderListActivity.class).setup().get();
        assertEquals("订单管理", orders.tvTitle.getText().toString());
        // Before any tap the first tab's underline shows, the third's is INVISIBLE and its icon
        // GONE.
        assertEquals(View.VISIBLE, orders.view1.getVisibility());
        assertEquals(View.INVISIBLE, orders.view3.getVisibility());
        assertEquals(View.GONE, orders.iv3.getVisibility());
        orders.llTab3.performClick();
        TestSupport.run(100);
        assertEquals(View.VISIBLE, orders.view3.getVisibility());
        assertEquals(View.INVISIBLE, orders.view1.getVisibility());
        assertEquals(View.GONE, orders.iv1.getVisibility());
        // The chosen tab's title is drawn larger than an unchosen one.
        assertTrue(orders.title3.getTextSize() > orders.title1.getTextSize());
        orders.llTab2.performClick();
        TestSupport.run(100);
        assertEquals(View.VISIBLE, orders.view2.getVisibility());
        assertEquals(View.INVISIBLE, orders.view3.getVisibility());

        PolicyListActivity policies = Robolectric.buildActivity(PolicyListActivity.class).setup().get();
        assertEquals("保单管理", policies.tvTitle.getText().toString());
        // The policy list starts on its first tab, with the second underline hidden.
        assertEquals(View.INVISIBLE, policies.view2.getVisibility());
        policies.llTab2.performClick();
        TestSupport.run(100);
        assertEquals(View.VISIBLE, policies.view2.getVisibility());
        assertEquals(View.INVISIBLE, policies.view1.getVisibility());
        policies.llTab1.performClick();
        TestSupport.run(100);
        assertEquals(View.VISIBLE, policies.view1.getVisibility());
        assertEquals(View.INVISIBLE, policies.view2.getVisibility());
    }
}
