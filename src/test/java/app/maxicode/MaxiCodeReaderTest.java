/*
 * Builds a MaxiCode image by hand and checks that the app's MaxiCodeReader decodes it back to the
 * same text in pure-barcode mode. codewords() produces the 144 symbol codewords with Reed-Solomon
 * error correction from the library's encoder. The test reads the library decoder's private BITNR
 * table by reflection so that each drawn module maps to the same codeword bit the parser will
 * read. It then paints the 33 x 30 module grid as 6 px cells.
 */
package app.maxicode;

import static org.junit.Assert.assertEquals;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.common.reedsolomon.GenericGF;
import com.google.zxing.common.reedsolomon.ReedSolomonEncoder;

import java.lang.reflect.Field;
import java.util.Collections;

import org.junit.Test;

public class MaxiCodeReaderTest {

    /** Mode 4 codewords for text of capitals, digits and spaces (code set A), padded and with error correction. */
    private static int[] codewords(String text) {
        // 144 codewords in all: 20 primary (10 data, 10 check), 84 secondary data, then 40
        // secondary check codewords.
        int[] cw = new int[144];
        // 94 data slots: 10 primary and 84 secondary. Text longer than 93 characters would
        // overflow this array.
        int[] data = new int[94];
        java.util.Arrays.fill(data, 33); // PAD
        data[0] = 4;
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            // Code set A values: space gives 32, a digit gives 48 plus its value, and any other
            // character is treated as a capital, so 'M' gives 13 and '1' gives 49.
            data[i + 1] = c == ' ' ? 32 : c <= '9' ? c - '0' + 48 : c - 'A' + 1;
        }
        System.arraycopy(data, 0, cw, 0, 10);
        System.arraycopy(data, 10, cw, 20, 84);
        ReedSolomonEncoder rs = new ReedSolomonEncoder(GenericGF.MAXICODE_FIELD_64);
        int[] primary = new int[20];
        System.arraycopy(cw, 0, primary, 0, 10);
        // encode() fills the last 10 entries of primary with check codewords computed over the
        // first 10.
        rs.encode(primary, 10);
        System.arraycopy(primary, 10, cw, 10, 10);
        // The secondary message is split into two interleaved blocks, each with 42 data and 20
        // check codewords. For example, half 1 takes cw[21], cw[23], and so on, and its first
        // check codeword goes to cw[105].
        for (int half = 0; half < 2; half++) {
            int[] block = new int[62];
            for (int k = 0; k < 42; k++) {
                block[k] = cw[20 + 2 * k + half];
            }
            rs.encode(block, 20);
            for (int k = 0; k < 20; k++) {
                cw[104 + 2 * k + half] = block[42 + k];
            }
        }
        return cw;
    }

    @Test
    public void decodesPureSymbol() throws Exception {
        // BITNR gives, for each module, a bit number, or a negative marker. The shown code draws
        // -2 as always black and any other negative value as white.
        Field f = Class.forName("com.google.zxing.maxicode.decoder.BitMatrixParser").getDeclaredField("BITNR");
        f.setAccessible(true);
        int[][] bitnr = (int[][]) f.get(null);
        int[] cw = codewords("MAXICODE TEST 12345");
        // 6x6 px cells, odd rows shifted by half a cell, 10 px white border.
        int w = 200;
        int h = 218;
        int[] pixels = new int[w * h];
        java.util.Arrays.fill(pixels, 0xFFFFFFFF);
        for (int y = 0; y < 33; y++) {
            for (int x = 0; x < 30; x++) {
                int bit = bitnr[y][x];
                // Bit n belongs to codeword n / 6, counted from its high bit. For example, bit 13
                // tests cw[2] against mask 16.
                boolean black = bit == -2 || bit >= 0 && (cw[bit / 6] & (1 << (5 - bit % 6))) != 0;
                for (int py = 0; black && py < 6; py++) {
                    for (int px = 0; px < 6; px++) {
                        // The 3 * (y & 1) term shifts odd rows right by half a cell, which gives
                        // the hexagonal layout.
                        pixels[(10 + 6 * y + py) * w + 10 + 6 * x + 3 * (y & 1) + px] = 0xFF000000;
                    }
                }
            }
        }
        BinaryBitmap image = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, h, pixels)));

        // PURE_BARCODE tells the reader the image holds only the symbol, so no locating pass is
        // needed.
        Result result = new MaxiCodeReader().decode(image, Collections.singletonMap(DecodeHintType.PURE_BARCODE, Boolean.TRUE));

        assertEquals("MAXICODE TEST 12345", result.getText());
    }
}
