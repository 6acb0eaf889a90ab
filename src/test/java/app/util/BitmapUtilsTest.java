/*
 * Round-trips a 40 x 30 red bitmap through BitmapUtils' base64 JPEG form and checks that the
 * decoded size matches. A null bitmap encodes to null. Only the dimensions are compared, since
 * JPEG is lossy.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.graphics.Bitmap;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BitmapUtilsTest {

    @Test
    public void bitmapGoesToBase64JpegAndBack() {
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        String base64 = BitmapUtils.bitmapToBase64(bitmap);
        Bitmap decoded = BitmapUtils.decodeBase64Bitmap(base64);
        assertEquals(40, decoded.getWidth());
        assertEquals(30, decoded.getHeight());
        assertNull(BitmapUtils.bitmapToBase64(null));
    }
}
