/*
 * Robolectric tests for the poster share board. Each test starts a local GatewayServer, logs a
 * user in and grants storage permissions, then stops the gateway afterwards. openBoard() opens
 * PosterPreviewActivity with the poster extras, presses its share button and waits until a new
 * dialog is showing. One test taps a share label and expects an ACTION_SEND intent for a PNG,
 * addressed to a fixed package and carrying a stream. The other taps the download label and
 * expects exactly one more saved JPEG.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;


import com.valvovo.app.life.R;
import com.valvovo.app.life.TestSupport;
import com.valvovo.app.life.ui.activity.PosterPreviewActivity;
import com.valvovo.app.life.ui.activity.WebJobsTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;


import app.net.ApiConfig;
import gateway.GatewayServer;

/** W3: the poster share board (ShareUtil.share2) as the poster preview opens it. */
@RunWith(RobolectricTestRunner.class)
public class ShareUtilTest {

    /**
     * A new gateway is started for each test in setUp and stopped in tearDown, so no server
     * outlives a test.
     */
    private GatewayServer gateway;

    @Before
    public void setUp() throws Exception {
        WebJobsTest.forgetFileRoots();
        // The gateway is started before logIn runs.
        gateway = TestSupport.startGateway();
        TestSupport.logIn("zhangsan", "Abc12345");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    @After
    public void tearDown() {
        gateway.stop();
    }

    /** The preview as PosterEditActivity opens it, its share button pressed: the board of share2 once the gateway says the poster is online. */
    private Dialog openBoard() {
        // The image URL points at the test gateway, and the promotion and poster config ids are
        // the extras the preview reads.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PosterPreviewActivity.class)
                .putExtra("imageUrl", ApiConfig.getGatewayUrl() + "poster/PC01.png")
                .putExtra("promotionId", "PM1")
                .putExtra("posterConfigId", "PC01");
        PosterPreviewActivity preview = Robolectric.buildActivity(PosterPreviewActivity.class, intent).setup().get();
        // Captured before the click so that the wait can tell the board apart from a dialog that
        // was already the latest one.
        Dialog before = ShadowDialog.getLatestDialog();
        preview.findViewById(R.id.poster_share).performClick();
        // The board appears asynchronously, so the test polls until a different dialog is both
        // latest and showing.
        assertTrue(TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().isShowing()));
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void weChatSharesThePosterImage() {
        Dialog board = openBoard();
        assertTrue(WebJobsTest.clickText(board.getWindow().getDecorView(), "微信"));
        // Polls with peek so the intent is not consumed until it exists. The intent is then taken
        // once on the next line.
        assertTrue(TestSupport.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null));
        Intent sent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("image/png", sent.getType());
        assertEquals("com.tencent.mm", sent.getPackage());
        // EXTRA_STREAM must carry the poster image's URI, which is the shared content.
        assertNotNull(sent.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void downloadSavesThePosterImage() {
        // Counting first makes the check relative, so JPEGs saved earlier do not affect the
        // expected total of one more.
        int before = WebJobsTest.savedJpegs().length;
        Dialog board = openBoard();
        assertTrue(WebJobsTest.clickText(board.getWindow().getDecorView(), "下载"));
        assertTrue(TestSupport.waitFor(() -> WebJobsTest.savedJpegs().length == before + 1));
    }
}
