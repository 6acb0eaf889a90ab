/*
 * Checks the app's Pdf417Detector against the library's own detector on a symbol drawn by
 * PDF417Writer. The writer's matrix is copied into an ARGB pixel array with a 20 px white margin
 * on each side. The detector must find exactly one symbol, report the same points as the library
 * detector, and place the first and fourth points at fixed coordinates.
 */
package app.pdf417;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.ResultPoint;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.pdf417.PDF417Writer;

import java.util.List;

import org.junit.Test;

public class Pdf417DetectorTest {

    @Test
    public void findsCornersOfWrittenSymbol() throws Exception {
        BitMatrix code = new PDF417Writer().encode("PDF417 TEST 0123456789", BarcodeFormat.PDF_417, 400, 120);
        int w = code.getWidth() + 40;
        int h = code.getHeight() + 40;
        int[] pixels = new int[w * h];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                // A pixel is black only inside the margin and where the encoded matrix is set. The
                // minus-20 offset maps image pixels back to matrix coordinates.
                boolean black = x >= 20 && y >= 20 && x < w - 20 && y < h - 20 && code.get(x - 20, y - 20);
                pixels[y * w + x] = black ? 0xFF000000 : 0xFFFFFFFF;
            }
        }
        BinaryBitmap image = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, h, pixels)));

        List<ResultPoint[]> found = Pdf417Detector.detect(image, null, false).getPoints();

        assertEquals(1, found.size());
        // The first result of the library's detector is the reference, so the two detectors must
        // agree point for point.
        assertArrayEquals(com.google.zxing.pdf417.detector.Detector.detect(image, null, false).getPoints().get(0),
                found.get(0));
        assertEquals(new ResultPoint(50, 50), found.get(0)[0]);
        assertEquals(new ResultPoint(410, 145), found.get(0)[3]);
    }
}
